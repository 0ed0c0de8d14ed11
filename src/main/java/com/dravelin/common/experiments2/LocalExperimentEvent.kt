/*
 * Pairs a local experiment and its optional variant with its state.
 */
package com.dravelin.common.experiments2

data class LocalExperimentEvent(
  val experiment: LocalExperiment<*>,
  val variant: String?,
  val state: LocalExperimentState
) : ExperimentEvent()
