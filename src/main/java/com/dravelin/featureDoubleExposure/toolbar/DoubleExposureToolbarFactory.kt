/*
 * Builds the double exposure tool's toolbar from toolbar params. When the selected tool is an
 * overlay item, it returns a mask row and an overlay row, and their active and selected states
 * follow BrushState flows. Any other selection clears DoubleExposureState and yields no toolbar.
 * Overlay icons are decoded lazily into a map that lives as long as the factory, so every create
 * call reuses them.
 */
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
     * Keyed by overlay item code and shared by the loaders from every create call, so decoded
     * icons survive toolbar rebuilds.
     */
    private val bitmapCache = mutableMapOf<String, Bitmap>()

    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // Callers must pass DoubleExposureToolbarParams; any other ActiveToolbarParams subtype
        // makes this cast throw ClassCastException.
        params as DoubleExposureToolbarParams
        val selectedTool = params.selectedTool
        val onSelectTool = params.onSelectTool
        if (selectedTool is DoubleExposureItemToolbarType) {
            // The overlay recorded in state by its code takes precedence over the one carried by
            // the selected tool; the tool's own item is used only when no item's code matches
            // lastSnapshotId.
            val doubleExposureItem = DoubleExposureItem.values()
                .firstOrNull { it.code == doubleExposureState.lastSnapshotId }
                ?: selectedTool.doubleExposureItem
            // Both mask items share this type, so selecting either reports the current overlay
            // rather than a separate brush tool.
            val itemType = DoubleExposureItemToolbarType(doubleExposureItem)

            // The mask row: remove or restore the photo over the overlay with the brush.
            val maskRemoveItem = ToolItem(
                R.string.tool_name_brush_erase,
                R.drawable.ic_mask_remove,
                itemType,
                brushState.brushModeFlow.map { it == BrushState.BrushMode.Remove },
                { item ->
                    val mode = BrushState.BrushMode.Remove
                    // Tapping the mode that is already active does nothing, so onSelectTool is not
                    // fired again for a repeat tap.
                    if (brushState.brushMode != mode) {
                        brushState.setBrushMode(mode)
                        onSelectTool(item, false)
                    }
                }
            )

            val maskExpandItem = ToolItem(
                R.string.tool_name_brush_expand,
                R.drawable.ic_mask_expand,
                itemType,
                brushState.brushModeFlow.map { it == BrushState.BrushMode.Expand },
                { item ->
                    val mode = BrushState.BrushMode.Expand
                    // Same guard as the remove item: onSelectTool fires only when the mode
                    // actually changes to Expand.
                    if (brushState.brushMode != mode) {
                        brushState.setBrushMode(mode)
                        onSelectTool(item, false)
                    }
                }
            )

            // While the brush is on, the mask row is active and the overlay row inactive.
            val maskRow = ToolRow.Grouped(
                groups = listOf(ToolGroup(listOf(maskRemoveItem, maskExpandItem))),
                separatorType = ToolRow.Grouped.SeparatorType.NONE,
                active = brushState.brushEnabledFlow
            )

            // The overlays, one group per overlay group; each carries its toolbar index.
            val collageTools = DoubleExposureItem.values().toList()
                .mapIndexed { index, item ->
                    ImageItem(
                        contentDescription = item.code,
                        type = DoubleExposureItemToolbarType(item),
                        payload = DoubleExposureUseCaseData(index),
                        isEnabled = false,
                        onClick = { view -> onSelectTool(view, false) },
                        source = getImageSource(context, item, bitmapCache),
                        isSelected = doubleExposureState.lastSnapshotId == item.code
                    )
                }

            // groupBy keeps groups in the order their first item appears in values(), and items
            // keep enum order inside each group. The payload index still counts positions across
            // the whole values() array, not within a group.
            val collageToolRows = ToolRow.Grouped(
                groups = collageTools
                    .groupBy { (it.type as DoubleExposureItemToolbarType).doubleExposureItem.group }
                    .values
                    .map { group -> ToolGroup(group.toGroupedItems()) },
                separatorType = ToolRow.Grouped.SeparatorType.ROUNDED_RECT,
                active = brushState.brushEnabledFlow.map { !it }
            )

            // The mask row comes first and the overlay row second; their active flows are
            // opposites, so exactly one row is active at a time.
            return ActiveToolToolbar(listOf(maskRow, collageToolRows))
        } else {
            // Leaving the tool forgets the chosen overlay and the photo's kept placement.
            doubleExposureState.lastSnapshotId = ""
            // A fresh LayoutInstructions replaces the stored one, so the next session starts with
            // the default placement.
            doubleExposureState.layoutInstructions = LayoutInstructions()
        }

        // Reached only for non-overlay selections, after the state has been cleared.
        return null
    }

    private fun getImageSource(
        context: Context,
        item: DoubleExposureItem,
        bitmapCache: MutableMap<String, Bitmap>
    ): ImageItem.ImageSource {
        // The loader may yield null when the resource cannot be decoded.
        return ImageItem.ImageSource.Loader({
            // Decoding is deferred until the loader runs and happens once per item code. If
            // decodeResource returns null, nothing is stored, so the next load tries again.
            bitmapCache[item.code] ?: BitmapFactory.decodeResource(context.resources, item.iconResId)
                ?.also { bitmapCache[item.code] = it }
        })
    }
}
