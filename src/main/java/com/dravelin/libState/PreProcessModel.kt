package com.dravelin.libState

import com.dravelin.libProcessor.preprocess.SnapshotReason

/**
 * A model of the arguments passed to a pre-process call. In general,
 * this model communicates to the pre-processor why the pre-process is being called,
 * and what layer it is being applied on.
 */
data class PreProcessModel(
  /// The reason the pre-process is being triggered. See [SnapshotReason] for a list of the possible values.
  val reason: SnapshotReason,
  /// The layer's value _before_ the state update, or null if there is none.
  val previous: Layer?,
  /// The layer's value _after_ the state update.
  val current: Layer
)
