/*
 * Tracks one job's ids, index and status flags; packs may be null.
 */
package com.dravelin.featureYouniverse.model

data class JobModel(
    val jobId: String,
    val conceptId: String,
    val index: Int,
    val packs: List<PackModel>?,
    val isInProgress: Boolean,
    val isFailed: Boolean
)
