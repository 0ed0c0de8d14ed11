/*
 * A variant id with the list of variable values that the variant sets.
 */
package com.dravelin.common.leanplum

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeanplumVariant(
    val variantId: Long,
    val leanplumVariables: List<LeanplumVariableActualValue<*>>
)
