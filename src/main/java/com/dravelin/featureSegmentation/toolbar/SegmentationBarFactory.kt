package com.dravelin.featureSegmentation.toolbar

import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightUseCase
import com.dravelin.libSegmentation.model.Segmentation
import com.dravelin.libSegmentation.model.SegmentationItemModel
import com.dravelin.photoleap.R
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
                            0 -> R.string.segmentation_people
                            1 -> R.string.segmentation_vehicles
                            3 -> R.string.segmentation_animals
                            4 -> R.string.segmentation_objects
                            5 -> R.string.segmentation_water
                            6 -> R.string.segmentation_greenery
                            7 -> R.string.segmentation_sky
                            8 -> R.string.segmentation_background
                            else -> R.string.segmentation_all
                        }
                        // Drawable resource of the item's icon, chosen by the segmentation's ordinal
                        val drawableRes = when (item.type?.ordinal) {
                            0 -> R.drawable.ic_segmentation_people
                            1 -> R.drawable.ic_segmentation_vehicles
                            3 -> R.drawable.ic_segmentation_animals
                            4 -> R.drawable.ic_segmentation_objects
                            5 -> R.drawable.ic_segmentation_water
                            6 -> R.drawable.ic_segmentation_greenery
                            7 -> R.drawable.ic_segmentation_sky
                            8 -> R.drawable.ic_segmentation_background
                            else -> R.drawable.ic_segmentation_all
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
