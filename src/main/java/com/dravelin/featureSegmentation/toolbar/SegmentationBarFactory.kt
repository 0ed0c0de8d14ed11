package com.dravelin.featureSegmentation.toolbar

import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightUseCase
import com.dravelin.libSegmentation.model.Segmentation
import com.dravelin.libSegmentation.model.SegmentationItemModel
import com.dravelin.photoleap.featureToolbar.data.PillToolbarItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * A class that creates Flow of [List] of [PillToolbarItem] from a Flow of [List] of
 * [SegmentationItemModel]
 */
class SegmentationBarFactory @Inject constructor(
        val segmentationUseCase: SegmentationUseCase,
        private val segmentationHighlightsUseCase: SegmentationHighlightUseCase) {

    /**
     * Maps the given flow and returns a flow that contains a list of [PillToolbarItem] that represents
     * the list of [SegmentationItemModel] that the given flow contains. The segmentations are
     * filtered and sorted by the common segmentation categories.
     *
     * @param segmentationItems flow of the segmentation items to show
     * @param currentSegmentation segmentation shown as selected
     * @param applySegmentation triggered when a segmentation clicked
     */
    fun createSegmentationBar(
            segmentationItems: Flow<List<SegmentationItemModel>>,
            currentSegmentation: Segmentation?,
            applySegmentation: (Segmentation?, Boolean) -> Unit
    ): Flow<List<PillToolbarItem>> {
        return segmentationItems.map { items ->
            val commonSegmentations = arrayOf(null, Segmentation.PEOPLE, Segmentation.BACKGROUND,
                    Segmentation.OBJECTS, Segmentation.SKY, Segmentation.GREENERY, Segmentation.VEHICLES,
                    Segmentation.ANIMALS, Segmentation.WATER)
            // Items whose segmentation is not in commonSegmentations are dropped. The rest take
            // that array's order, with a null segmentation first. For example, [SKY, PEOPLE, null]
            // becomes [null, PEOPLE, SKY].
            items.filter { it.type in commonSegmentations }
                    .sortedBy { commonSegmentations.indexOf(it.type) }
                    .map { item ->
                        // String resource of the item's label, chosen by the segmentation's ordinal
                        val labelRes = when (item.type?.ordinal) {
                            // A null segmentation has no ordinal and, like any ordinal not listed,
                            // takes the else resource.
                            0 -> 2131887237
                            1 -> 2131888274
                            3 -> 2131886217
                            4 -> 2131887148
                            5 -> 2131888294
                            6 -> 2131886837
                            7 -> 2131888016
                            8 -> 2131886289
                            else -> 2131886191
                        }
                        // Drawable resource of the item's icon, chosen by the segmentation's ordinal
                        val drawableRes = when (item.type?.ordinal) {
                            0 -> 2131231307
                            1 -> 2131231271
                            3 -> 2131231292
                            4 -> 2131231214
                            5 -> 2131231391
                            6 -> 2131231380
                            7 -> 2131231357
                            8 -> 2131231191
                            else -> 2131231173
                        }
                        // The three arguments before the state are the drawable, the label and
                        // null. The trailing lambda is the click action.
                        PillToolbarItem(
                                drawableRes,
                                labelRes,
                                null,
                                if (currentSegmentation == item.type) PillToolbarItem.State.Selected
                                else when (item.state.ordinal) {
                                    0 -> PillToolbarItem.State.Enabled
                                    1 -> PillToolbarItem.State.Disabled
                                    2 -> PillToolbarItem.State.Loading
                                    else -> throw NoWhenBranchMatchedException()
                                }) {
                            // The segmentation is always applied, with false as the flag. The
                            // highlight starts only when the segmentation and its label are
                            // non-null, and the label becomes the highlight category.
                            applySegmentation(item.type, false)
                            item.type?.label?.let {
                                segmentationHighlightsUseCase.startHighlight(it)
                            }
                        }
                    }
        }
    }
}
