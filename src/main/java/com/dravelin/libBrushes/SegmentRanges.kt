/*
 * Holds one call's split of segment indices into already drawn and new.
 */
package com.dravelin.libBrushes

internal data class SegmentRanges(
    val pathJustStarted: Boolean,
    val oldSegmentIndices: List<Int>,
    val newSegmentIndices: List<Int>
)
