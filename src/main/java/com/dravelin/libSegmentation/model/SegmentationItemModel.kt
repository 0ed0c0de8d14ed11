/*
 * Pairs an optional Segmentation type with its SegmentationItemState.
 */
package com.dravelin.libSegmentation.model

data class SegmentationItemModel(
    val type: Segmentation?,
    val state: SegmentationItemState
)
