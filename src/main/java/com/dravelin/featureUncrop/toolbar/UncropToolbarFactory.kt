/*
 * Builds the active toolbar for the uncrop tool from the currently selected item. When a single
 * result or the results group is selected, it shows one preview per stored result and then a
 * get-more button. When the selected item's hierarchy contains the define item, it shows
 * aspect-ratio buttons instead. Any other selection returns null. Results are read once from the
 * flow's current value, so the row reflects later results only when create runs again.
 */
package com.dravelin.featureUncrop.toolbar

import com.dravelin.featureUncrop.R
import com.dravelin.featureUncrop.UncropAspectRatioUseCase
import com.dravelin.featureUncrop.UncropFeatureViewModel
import com.dravelin.featureUncrop.results.UncropResult
import com.dravelin.featureUncrop.results.UncropResultsFeatureViewModel
import com.dravelin.featureUncrop.results.UncropResultsState
import com.dravelin.featureUncrop.toolbar.UncropToolItemType.UncropGetMore
import com.dravelin.featureUncrop.toolbar.UncropToolItemType.UncropResultItem
import com.dravelin.featureUncrop.toolbar.UncropToolItemType.UncropResultsItem
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.ImageItem
import com.dravelin.photoleap.featureToolbar.data.PreviewItem
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import javax.inject.Inject
import javax.inject.Provider

class UncropToolbarFactory @Inject constructor(
    private val aspectRatioUseCase: UncropAspectRatioUseCase,
    val defineUseCaseProvider: Provider<UncropFeatureViewModel>,
    val resultsUseCaseProvider: Provider<UncropResultsFeatureViewModel>,
    private val resultsState: UncropResultsState
) : ActiveToolFactory<ActiveToolbarParams> {

    var defineViewModel: UncropFeatureViewModel? = null

    /**
     * Target of the get-more action: while it is null, tapping get-more does nothing.
     */
    var resultsViewModel: UncropResultsFeatureViewModel? = null

    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // The cast is unconditional, so params of any other type throw ClassCastException here.
        params as UncropToolbarParams
        val activeToolItem = params.selectedTool
        val setActiveToolState = params.onSetActiveToolState
        val activeToolState = params.activeToolState
        val onItemSelect: (ToolbarItem, Boolean) -> Unit = params.onSelectTool
        // Snapshot taken at call time. Results added to UncropResultsState afterwards do not
        // change this toolbar until create is called again.
        val results = resultsState.resultsFlow.value


        val resultItem = activeToolItem as? UncropResultItem
        val resultsItem = activeToolItem as? UncropResultsItem

        // This branch returns before the hierarchy check below, so result and results selections
        // never reach the aspect-ratio row.
        if (resultItem != null || resultsItem != null) {
            val previews = mutableListOf<PreviewItem>()
            for (result in results) {
                // Selection is forwarded only for Success results, so taps on Loading or Failed
                // previews are ignored. A preview is checked when it equals the selected item's
                // data, and for Success that means data-class equality on image, uuid and size.
                previews.add(
                    PreviewItem(
                        type = UncropResultItem(result),
                        isChecked = resultItem?.data == result,
                        bitmap = (result as? UncropResult.Success)?.image,
                        isProcessing = result is UncropResult.Loading,
                        action = { toolbarItem, selected ->
                            if (result is UncropResult.Success) onItemSelect(toolbarItem, selected)
                        }
                    )
                )
            }

            val items = buildList {
                addAll(previews)
                // Get-more appears only once at least one result exists. An empty results list
                // yields a row with no items at all.
                if (results.isNotEmpty()) {
                    add(
                        PreviewItem(
                            type = UncropGetMore,
                            resId = R.drawable.ic_get_more,
                            action = { _, _ -> resultsViewModel?.requestMoreResults() }
                        )
                    )
                }
            }

            return ActiveToolToolbar(
                listOf(
                    ToolRow.Grouped(
                        listOf(ToolGroup(items)),
                        separatorType = ToolRow.Grouped.SeparatorType.NONE
                    )
                )
            )
        }
        // With no selected item the hierarchy is empty, so the method falls through to null.
        val parents = activeToolItem?.hierarchy() ?: emptyList()
        if (parents.contains(UncropToolItemType.UncropDefine)) {
            // With no stored tool state, Original is shown as the selected ratio.
            val activeState: Any = activeToolState ?: AspectRatio.Original

            val items = buildList {
                for ((_, item) in AspectRatio.values().withIndex()) {
                    // A tap applies the ratio and stores the enum as the tool state. The next
                    // create call reads that state back through activeToolState to set isSelected.
                    add(
                        ImageItem(
                            textRes = item.labelRes,
                            isEnabled = false,
                            onClick = {
                                aspectRatioUseCase.applyAspectRatio(item)
                                setActiveToolState(item)
                            },
                            source = ImageItem.ImageSource.Res(item.iconRes),
                            isSelected = activeState == item
                        )
                    )
                }
            }

            val groupedItems = GroupedImageItem.createGroups(items)
            return ActiveToolToolbar(
                listOf(
                    ToolRow.Grouped(
                        listOf(ToolGroup(groupedItems)),
                        separatorType = ToolRow.Grouped.SeparatorType.ROUNDED_RECT
                    )
                )
            )
        }
        // Any other selection produces no uncrop toolbar.
        return null
    }

    /**
     * The declaration order sets the button order in the aspect-ratio row. ratioValue is the
     * label's first number divided by its second, e.g. AR_16_9 gives 16/9 ≈ 1.78 and AR_9_16 gives
     * 0.5625, while Original uses 0 instead of a ratio.
     */
    @Suppress("unused")
    enum class AspectRatio(val ratioValue: Float, val label: String, val iconRes: Int, val labelRes: Int) {
        Original(0f, "Original", R.drawable.ratio_original, R.string.ratio_original),
        Square(1f, "1:1", R.drawable.ratio_1_1, R.string.ratio_1_1),
        AR_5_4(5f / 4f, "5:4", R.drawable.ratio_5_4, R.string.ratio_5_4),
        AR_4_5(4f / 5f, "4:5", R.drawable.ratio_4_5, R.string.ratio_4_5),
        AR_4_3(4f / 3f, "4:3", R.drawable.ratio_4_3, R.string.ratio_4_3),
        AR_3_4(3f / 4f, "3:4", R.drawable.ratio_3_4, R.string.ratio_3_4),
        AR_3_2(3f / 2f, "3:2", R.drawable.ratio_3_2, R.string.ratio_3_2),
        AR_2_3(2f / 3f, "2:3", R.drawable.ratio_2_3, R.string.ratio_2_3),
        AR_16_10(16f / 10f, "16:10", R.drawable.ratio_16_10, R.string.ratio_16_10),
        AR_10_16(10f / 16f, "10:16", R.drawable.ratio_10_16, R.string.ratio_10_16),
        AR_16_9(16f / 9f, "16:9", R.drawable.ratio_16_9, R.string.ratio_16_9),
        AR_9_16(9f / 16f, "9:16", R.drawable.ratio_9_16, R.string.ratio_9_16),
    }
}
