/*
 * Holds a separate singleton set of brush values with its own defaults: Remove mode and size 32,
 * where BrushState uses Paint and 24.
 */
package com.dravelin.featureBrushes

import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libUtil.extensions.toFloatSize
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalBrushState @Inject constructor(
    val snapshotReason: SnapshotReason
) {
    var brushId = ""
    var brushMode = BrushState.BrushMode.Remove
    val recentPaths = ArrayList<String>()
    var brushSize = 32.toFloatSize()
}
