package com.dravelin.featureDoubleExposure.toolbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureDoubleExposure.DoubleExposureItem
import com.dravelin.featureDoubleExposure.DoubleExposureState
import com.dravelin.featureDoubleExposure.R
import com.dravelin.libState.LayoutInstructions
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.ImageItem
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.data.toGroupedItems

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.map

class DoubleExposureToolbarFactory @Inject constructor(
    @ApplicationContext val context: Context,
    private val doubleExposureState: DoubleExposureState,
    private val brushState: BrushState
) : ActiveToolFactory<ActiveToolbarParams> {

    /**
     * Lives as long as this factory, so decoded thumbnails are reused across create calls.
     */
    private val bitmapCache = mutableMapOf<String, Bitmap>()

    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // Throws ClassCastException if any other params type is passed; this factory accepts only
        // DoubleExposureToolbarParams.
        params as DoubleExposureToolbarParams
        val selectedTool = params.selectedTool
        val onSelectTool = params.onSelectTool
        if (selectedTool is DoubleExposureItemToolbarType) {
            // lastSnapshotId must hold an item name here; the else branch resets it to an empty
            // string.
            val doubleExposureItem = DoubleExposureItem.valueOf(doubleExposureState.lastSnapshotId)
            val itemType = DoubleExposureItemToolbarType(doubleExposureItem)

            val maskRemoveItem = ToolItem(
                R.string.tool_name_brush_erase,
                R.drawable.ic_mask_remove,
                type = itemType,
                onSelect = { item ->
                    val mode = BrushState.BrushMode.Remove
                    if (brushState.getBrushMode() != mode) {
                        // The mode changes only when it differs, so tapping the current mode does
                        // not call onSelectTool again.
                        brushState.setBrushMode(mode)
                        onSelectTool(item, false)
                    }
                },
                chosen = brushState.brushModeFlow.map { it == BrushState.BrushMode.Remove }
            )

            val maskExpandItem = ToolItem(
                R.string.tool_name_brush_expand,
                R.drawable.ic_mask_expand,
                type = itemType,
                onSelect = { item ->
                    val mode = BrushState.BrushMode.Expand
                    if (brushState.getBrushMode() != mode) {
                        brushState.setBrushMode(mode)
                        onSelectTool(item, false)
                    }
                },
                chosen = brushState.brushModeFlow.map { it == BrushState.BrushMode.Expand }
            )

            val maskTools = listOf(maskRemoveItem, maskExpandItem)

            val maskRow = listOf(ToolGroup(maskTools))
                .let { ToolRow.Grouped(it, ToolRow.Grouped.SeparatorType.NONE) }
                .copy(active = brushState.brushEnabledFlow)

            val collageTools = DoubleExposureItem.items()
                .mapIndexed { index, item ->
                    val toolbarItemType = DoubleExposureItemToolbarType(item)
                    // The index is the item's position in the full items() list, not within its
                    // group.
                    val useCaseData = DoubleExposureUseCaseData(index)

                    val selected =
                        doubleExposureState.lastSnapshotId == item.name

                    ImageItem(
                        optionIdString = item.id,
                        type = toolbarItemType,
                        data = useCaseData,
                        chosen = selected,
                        onSelect = { view -> onSelectTool(view, false) },
                        imageSource = getImageSource(context, item, bitmapCache)
                    )
                }

            // groupBy keeps groups in first-appearance order, and items keep their original order
            // within each group.
            val collageToolRows = collageTools
                .groupBy { (it.type as DoubleExposureItemToolbarType).item.group }
                .values
                .map { group ->
                    val groupedItems = group.toGroupedItems()
                    ToolGroup(groupedItems)
                }.let { ToolRow.Grouped(it, ToolRow.Grouped.SeparatorType.ROUNDED_RECT) }
                .copy(active = brushState.brushEnabledFlow.map { !it })

            val toolbar = listOf(maskRow, collageToolRows)
            return ActiveToolToolbar(toolbar)
        } else {
            // Leaving the tool clears the double exposure session state.
            doubleExposureState.isInitialized = false
            doubleExposureState.lastSnapshotId = ""
            doubleExposureState.lastSnapshot = null
            doubleExposureState.layoutInstructions = LayoutInstructions()
            doubleExposureState.isModified = false
            doubleExposureState.isApplyingFlow.value = false
        }

        // Only reached for tools other than DoubleExposureItemToolbarType, after the session state
        // is reset.
        return null
    }

    private fun getImageSource(
        context: Context,
        item: DoubleExposureItem,
        bitmapCache: MutableMap<String, Bitmap>
    ): ImageItem.ImageSource {
        return ImageItem.ImageSource.Loader {
            // Decoding is deferred until the loader runs and happens once per item id. If
            // decodeResource returns null, nothing is stored, so the next load tries again.
            bitmapCache.computeIfAbsent(item.id) {
                BitmapFactory.decodeResource(context.resources, item.imageResId)
            }
        }
    }
}
