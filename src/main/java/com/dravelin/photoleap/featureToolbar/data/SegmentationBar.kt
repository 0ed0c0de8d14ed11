/*
 * Pairs a Flow of pill item lists with the selected Segmentation, which is null if none is
 * selected, and a selection callback.
 */
package com.dravelin.photoleap.featureToolbar.data

import com.dravelin.libSegmentation.model.Segmentation

import kotlinx.coroutines.flow.Flow

data class SegmentationBar(
    val items: Flow<List<PillToolbarItem>>,
    val selectedSegmentation: Segmentation?,
    val onSelectSegmentation: (Segmentation, Boolean) -> Unit
)
