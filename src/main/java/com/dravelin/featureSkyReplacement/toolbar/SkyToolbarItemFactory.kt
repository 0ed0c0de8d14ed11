package com.dravelin.featureSkyReplacement.toolbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dravelin.featureBrushes.BrushState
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

class SkyToolbarItemFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val brushState: BrushState,
    private val skyReplacementState: SkyReplacementState,
) : ActiveToolFactory<ActiveToolbarParams> {

    private val bitmapCache: MutableMap<String, Bitmap> = mutableMapOf()

    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // Callers must pass SkyToolbarParams; any other ActiveToolbarParams makes this cast throw
        // ClassCastException.
        params as SkyToolbarParams

        val selectedTool = params.selectedTool
        val shouldShowProBadges = params.shouldShowProBadges
        val onSelectTool = params.onSelectTool

        if (selectedTool !is SkyItemToolbarType) return null

        // Grouping into a LinkedHashMap keeps categories in the order their first items appear in
        // SkyUiItem.values().
        val items = SkyUiItem.values().map { item ->
            val code = item.code
            val selected = skyReplacementState.selectedItemId == item.name
            val toolType = SkyItemToolbarType(item)
            ImageItem(
                shouldEnable = item.isAvailable && shouldShowProBadges,
                category = item.category,
                id = code,
                imageSource = ImageItem.ImageSource.Loader {
                    // Icons are decoded once per code and reused across create calls. If decoding
                    // yields null, nothing is stored and the next load decodes again.
                    bitmapCache.computeIfAbsent(code) {
                        BitmapFactory.decodeResource(context.resources, item.iconRes)
                    }
                },
                selected = selected,
                toolType = toolType,
                onClick = { toolType ->
                    brushState.reset()
                    onSelectTool(toolType, false)
                }
            )
        }
            .groupByTo(LinkedHashMap()) { it.category }
            .map { (_, categoryItems) ->
                ToolGroup(categoryItems.toGroupedItems())
            }

        // This row is active only while the brush is off, and the brush row only while it is on,
        // so at most one row is active at a time.
        val itemsGroupedToolRow = ToolRow.Grouped(
            id = "sky_items_toolbar",
            groups = items,
            separatorType = ToolRow.Grouped.SeparatorType.ROUNDED_RECT
        ).copy(active = brushState.brushEnabledFlow.map { !it })

        // valueOf throws IllegalArgumentException unless selectedItemId exactly matches a
        // SkyUiItem constant name, the same name compared against when marking items selected.
        val item = SkyUiItem.valueOf(skyReplacementState.selectedItemId)
        val type = SkyItemToolbarType(item)
        val toolRow = ToolRow.Grouped(
            id = "sky_brush_toolbar",
            separatorType = ToolRow.Grouped.SeparatorType.NONE,
            groups = listOf(
                ToolGroup(
                    items = listOf(
                        ToolItem(
                            id = 2131888240,
                            icon = 2131231198,
                            toolType = type,
                            selected = brushState.brushModeFlow.map { it == BrushState.BrushMode.Remove },
                            onClick = { toolType ->
                                if (brushState.brushMode != BrushState.BrushMode.Remove) {
                                    // The guard skips reselecting the current mode. The mode is
                                    // set before onSelectTool so the selection handler sees the
                                    // new mode.
                                    brushState.setBrushMode(BrushState.BrushMode.Remove)
                                    onSelectTool(toolType, false)
                                }
                            },
                        ),
                        ToolItem(
                            id = 2131886157,
                            icon = 2131231342,
                            toolType = type,
                            selected = brushState.brushModeFlow.map { it == BrushState.BrushMode.Expand },
                            onClick = { toolType ->
                                if (brushState.brushMode != BrushState.BrushMode.Expand) {
                                    brushState.setBrushMode(BrushState.BrushMode.Expand)
                                    onSelectTool(toolType, false)
                                }
                            },
                        ),
                    )
                )
            )
        ).copy(active = brushState.brushEnabledFlow)

        // The brush row comes first, then the sky items row.
        return ActiveToolToolbar(listOf(toolRow, itemsGroupedToolRow))
    }
}
