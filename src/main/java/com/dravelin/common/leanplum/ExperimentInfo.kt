/*
 * An experiment record holding a name, a numeric id and the chosen variant, serialized through
 * Moshi.
 */
package com.dravelin.common.leanplum

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperimentInfo(
    val experimentName: String,
    val experimentId: Long,
    val variant: LeanplumVariant
)
