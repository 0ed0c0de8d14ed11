/*
 * Moshi-serializable snapshot of a Leanplum variable's actual value, its fetched flag, optional
 * experiment info and reported strings.
 */
package com.dravelin.common.experiments2

import com.dravelin.common.leanplum.ExperimentInfo
import com.dravelin.common.leanplum.LeanplumVariableActualValue
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter; a missing reported field decodes as an empty list.
 */
@JsonClass(generateAdapter = true)
data class LeanplumExperimentState<T>(
    val leanplumVariableActualValue: LeanplumVariableActualValue<T>,
    val wasFetched : Boolean,
    val experimentInfo: ExperimentInfo?,
    val reported : List<String> = emptyList()
)
