/*
 * Builds the sky-replacement toolbar: one grouped row of sky thumbnails and one row of two
 * brush-mode tools. create casts its params to SkyToolbarParams and returns a toolbar only when
 * the selected tool is a sky type. Thumbnails load lazily through a per-factory bitmap cache. The
 * brush row's active flag follows brushState.brushEnabledFlow and the sky row's is its negation,
 * so exactly one row is active at any moment.
 */
package com.dravelin.featureSkyReplacement.toolbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureSkyReplacement.R
import com.dravelin.featureSkyReplacement.SkyReplacementState
import com.dravelin.featureSkyReplacement.SkyUiItem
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

/**
 * One instance owns one bitmap cache, so decoded icons are kept for as long as the instance lives.
 */
class SkyToolbarItemFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val brushState: BrushState,
    private val skyReplacementState: SkyReplacementState,
) : ActiveToolFactory<ActiveToolbarParams> {

    /**
     * Keyed by SkyUiItem.code and never cleared here. Each code is decoded at most once, and items
     * sharing a code get the same bitmap.
     */
    private val bitmapCache: MutableMap<String, Bitmap> = mutableMapOf()

    /**
     * The returned row order is the brush row first, then the sky items row.
     */
    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // The cast throws if another params type is passed. It also smart-casts params for the
        // reads below.
        params as SkyToolbarParams

        val selectedTool = params.selectedTool
        val shouldShowProBadges = params.shouldShowProBadges
        val onSelectTool = params.onSelectTool

        // Any non-sky selection yields null, so this factory contributes no toolbar.
        if (selectedTool !is SkyItemToolbarType) return null

        // Grouping into a LinkedHashMap keeps categories in the order their first items appear in
        // SkyUiItem.values().
        // One group per category, in the order of SkyUiItem. isSelected marks the sky on the
        // layer; isEnabled greys out the pro skies while pro badges are shown.
        val items = SkyUiItem.values().map { item ->
            val code = item.code
            // Each sky thumbnail carries its SkyUiItem as payload, which the grouping below reads
            // back to find the item's category.
            ImageItem(
                contentDescription = item.category,
                type = SkyItemToolbarType(item),
                payload = item,
                isEnabled = item.isAvailable && shouldShowProBadges,
                onClick = { imageItem ->
                    brushState.reset()
                    onSelectTool(imageItem, false)
                },
                source = ImageItem.ImageSource.Loader({
                    // The loader runs only when the image is requested, so icons are decoded on
                    // demand rather than while the toolbar is built.
                    bitmapCache.getOrPut(code) {
                        BitmapFactory.decodeResource(context.resources, item.iconRes)
                    }
                }),
                isSelected = skyReplacementState.selectedItemId == item.name
            )
        }
            .groupByTo(LinkedHashMap()) { (it.payload as SkyUiItem).category }
            .map { (_, categoryItems) ->
                ToolGroup(categoryItems.toGroupedItems())
            }

        // While the brush is on, the sky row is inactive and the brush row active.
        val itemsGroupedToolRow = ToolRow.Grouped(
            groups = items,
            separatorType = ToolRow.Grouped.SeparatorType.ROUNDED_RECT,
            active = brushState.brushEnabledFlow.map { !it },
            testTag = "sky_items_toolbar"
        )

        // The sky whose name matches skyReplacementState.selectedItemId is used. If that id is
        // null or matches no entry, the fallback is the sky carried by the selected tool. The
        // resulting type tags both brush tools.
        val item = SkyUiItem.values().firstOrNull { it.name == skyReplacementState.selectedItemId }
            ?: selectedTool.sky
        val type = SkyItemToolbarType(item)
        // This row holds no separators and a single group of the two brush modes.
        val toolRow = ToolRow.Grouped(
            separatorType = ToolRow.Grouped.SeparatorType.NONE,
            groups = listOf(
                ToolGroup(
                    listOf(
                        ToolItem(
                            R.string.sky_brush_remove,
                            R.drawable.ic_sky_brush_remove,
                            type,
                            brushState.brushModeFlow.map { it == BrushState.BrushMode.Remove },
                            { toolItem ->
                                if (brushState.brushMode != BrushState.BrushMode.Remove) {
                                    // The guard makes a tap on the already active mode a no-op, so
                                    // onSelectTool fires only on a real mode change.
                                    brushState.setBrushMode(BrushState.BrushMode.Remove)
                                    onSelectTool(toolItem, false)
                                }
                            },
                        ),
                        ToolItem(
                            R.string.sky_brush_expand,
                            R.drawable.ic_sky_brush_expand,
                            type,
                            brushState.brushModeFlow.map { it == BrushState.BrushMode.Expand },
                            { toolItem ->
                                if (brushState.brushMode != BrushState.BrushMode.Expand) {
                                    // Mirrors the Remove tool: the mode is set and selection is
                                    // reported only when the mode differs from the current one.
                                    brushState.setBrushMode(BrushState.BrushMode.Expand)
                                    onSelectTool(toolItem, false)
                                }
                            },
                        ),
                    )
                )
            ),
            active = brushState.brushEnabledFlow,
            testTag = "sky_brush_toolbar"
        )

        // Both rows are always returned. Which one is active is decided at runtime by the
        // brush-enabled flow.
        return ActiveToolToolbar(listOf(toolRow, itemsGroupedToolRow))
    }
}
