/*
 * One Leanplum variable value for an experiment variant, tagged with its EventState.
 */
package com.dravelin.common.experiments2

data class LeanplumExperimentEvent<T> (
    val experiment : ExperimentNameAndVariant,
    val variant : Int,
    val variableKey : String,
    val value: T,
    val state: EventState
) : ExperimentEvent()
