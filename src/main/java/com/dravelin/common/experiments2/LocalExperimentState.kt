/*
 * Moshi serializes this state; wasFetched and reported default to false and empty.
 */
package com.dravelin.common.experiments2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalExperimentState(
  val variantName: String?,
  val inExperiment: Boolean,
  val wasFetched: Boolean = false,
  val reported: List<String> = listOf()
)
