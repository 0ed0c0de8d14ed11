package com.dravelin.featureBrushes.toolbar

import androidx.compose.ui.graphics.Color as ComposeColor
import com.dravelin.featureBrushes.BrushFeatureViewModel
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.R
import com.dravelin.libRender.color.Color
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.ColorItem
import com.dravelin.photoleap.featureToolbar.data.PatchItem
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the active-tool toolbar for the brushes feature from the current BrushState. Each call
 * reads the state once, so a toolbar shows the values as they were when it was built.
 */
class BrushesToolbarActiveToolFactory @Inject constructor(
    private val brushState: BrushState,
    val useCaseProvider: Provider<BrushFeatureViewModel>
) : ActiveToolFactory<ActiveToolbarParams> {

    var brushViewModel: BrushFeatureViewModel? = null

    /**
     * Returns null unless the selected tool's hierarchy contains Brushes. Any other tool in that
     * hierarchy besides Brushes and BrushColor gets a toolbar with an empty group list.
     */
    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // The unchecked cast throws ClassCastException if this factory is handed params of any
        // other type.
        val brushParams = params as BrushesToolbarParams
        val (selectedTool, onSelectCallback) = brushParams
        // A null selected tool gives an empty hierarchy, so the method returns null.
        val supportedTools = selectedTool?.hierarchy() ?: emptyList()
        var toolToolbar: ActiveToolToolbar? = null

        // Only tools inside the brushes hierarchy get a toolbar from this factory.
        if (supportedTools.contains(ToolItemType.Brushes)) {
            val groups = when (selectedTool) {
                // The Paint, Erase and show-photo items pass false to onSelectCallback. The color
                // item passes true.
                ToolItemType.Brushes -> {
                    // isSelected is computed here, so the items only reflect a later mode change
                    // after create is called again.
                    listOf(
                        ToolGroup(
                            items = listOf(
                                ToolItem(
                                    titleId = R.string.brush_paint_tool_name_label_id,
                                    iconId = R.drawable.ic_brush_paint,
                                    toolType = ToolItemType.Brushes,
                                    isSelected = brushState.brushMode == BrushState.BrushMode.Paint,
                                    onSelect = { item ->
                                        brushState.setBrushMode(BrushState.BrushMode.Paint)
                                        onSelectCallback(item, false)
                                    }
                                ),
                                ToolItem(
                                    titleId = R.string.brush_erase_tool_name_label_id,
                                    iconId = R.drawable.ic_brush_eraser,
                                    toolType = ToolItemType.Brushes,
                                    isSelected = brushState.brushMode == BrushState.BrushMode.Erase,
                                    onSelect = { item ->
                                        brushState.setBrushMode(BrushState.BrushMode.Erase)
                                        onSelectCallback(item, false)
                                    }
                                ),
                                ToolItem(
                                    titleId = R.string.brush_show_photo_tool_name_label_id,
                                    iconId = R.drawable.ic_brush_show_photo,
                                    toolType = ToolItemType.Brushes,
                                    isSelected = brushState.isStrokeInProgress,
                                    onSelect = { item ->
                                        brushState.isStrokeInProgress = !brushState.isStrokeInProgress
                                        onSelectCallback(item, false)
                                    }
                                ),
                                ColorItem(
                                    toolType = ToolItemType.BrushColor,
                                    color = ComposeColor(
                                        brushState.brushColor.red,
                                        brushState.brushColor.green,
                                        brushState.brushColor.blue,
                                        brushState.brushColor.alpha
                                    ),
                                    onSelect = { item -> onSelectCallback(item, true) }
                                )
                            )
                        )
                    )
                }

                // The flags compare only the red, green and blue of brushState.brushColor with
                // each patch color. Alpha is ignored, so a brush color with a different alpha
                // still marks its patch as selected.
                ToolItemType.BrushColor -> {
                    // When the brush color matches none of the five patches, no patch is selected.
                    val isRed = brushState.brushColor.red == ComposeColor.h.red &&
                        brushState.brushColor.green == ComposeColor.h.green &&
                        brushState.brushColor.blue == ComposeColor.h.blue
                    val isBlack = brushState.brushColor.red == ComposeColor.g.red &&
                        brushState.brushColor.green == ComposeColor.g.green &&
                        brushState.brushColor.blue == ComposeColor.g.blue
                    val isBlue = brushState.brushColor.red == ComposeColor.c.red &&
                        brushState.brushColor.green == ComposeColor.c.green &&
                        brushState.brushColor.blue == ComposeColor.c.blue
                    val isPurple = brushState.brushColor.red == ComposeColor.i.red &&
                        brushState.brushColor.green == ComposeColor.i.green &&
                        brushState.brushColor.blue == ComposeColor.i.blue
                    val isYellow = brushState.brushColor.red == ComposeColor.f.red &&
                        brushState.brushColor.green == ComposeColor.f.green &&
                        brushState.brushColor.blue == ComposeColor.f.blue

                    // Each patch writes the tapped item's color into brushState, including its
                    // alpha. The patch order here fixes the order shown in the toolbar.
                    listOf(
                        ToolGroup(
                            items = listOf(
                                PatchItem(
                                    toolType = ToolItemType.BrushColor,
                                    color = ComposeColor.h,
                                    isSelected = isRed,
                                    onSelect = { item ->
                                        brushState.brushColor = Color(
                                            item.color.red,
                                            item.color.green,
                                            item.color.blue,
                                            item.color.alpha
                                        )
                                        onSelectCallback(item, false)
                                    }
                                ),
                                PatchItem(
                                    toolType = ToolItemType.BrushColor,
                                    color = ComposeColor.g,
                                    isSelected = isBlack,
                                    onSelect = { item ->
                                        brushState.brushColor = Color(
                                            item.color.red,
                                            item.color.green,
                                            item.color.blue,
                                            item.color.alpha
                                        )
                                        onSelectCallback(item, false)
                                    }
                                ),
                                PatchItem(
                                    toolType = ToolItemType.BrushColor,
                                    color = ComposeColor.c,
                                    isSelected = isBlue,
                                    onSelect = { item ->
                                        brushState.brushColor = Color(
                                            item.color.red,
                                            item.color.green,
                                            item.color.blue,
                                            item.color.alpha
                                        )
                                        onSelectCallback(item, false)
                                    }
                                ),
                                PatchItem(
                                    toolType = ToolItemType.BrushColor,
                                    color = ComposeColor.i,
                                    isSelected = isPurple,
                                    onSelect = { item ->
                                        brushState.brushColor = Color(
                                            item.color.red,
                                            item.color.green,
                                            item.color.blue,
                                            item.color.alpha
                                        )
                                        onSelectCallback(item, false)
                                    }
                                ),
                                PatchItem(
                                    toolType = ToolItemType.BrushColor,
                                    color = ComposeColor.f,
                                    isSelected = isYellow,
                                    onSelect = { item ->
                                        brushState.brushColor = Color(
                                            item.color.red,
                                            item.color.green,
                                            item.color.blue,
                                            item.color.alpha
                                        )
                                        onSelectCallback(item, false)
                                    }
                                )
                            )
                        )
                    )
                }

                else -> emptyList()
            }

            // All groups go into one grouped row with no separators, even when groups is empty.
            val row = listOf(
                ToolRow.Grouped(
                    groups = groups,
                    separatorType = ToolRow.Grouped.SeparatorType.NONE
                )
            )
            toolToolbar = ActiveToolToolbar(
                categories = row
            )
        }
        // Null when the selected tool is outside the brushes hierarchy. Otherwise always a
        // single-row toolbar.
        return toolToolbar
    }
}
