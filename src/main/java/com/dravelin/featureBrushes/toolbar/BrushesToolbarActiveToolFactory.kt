/*
 * Builds the brush editor's active toolbar from the current BrushState and wires each toolbar item
 * back to that state. create reads the selected tool from the params and returns a toolbar only
 * when that tool sits under Brushes in its hierarchy. The Brushes tool gets paint, erase,
 * show-photo and colour entries, and BrushColor gets a palette of five fixed patches. Every click
 * handler first changes the shared BrushState and then reports the clicked item through the
 * caller's callback. Selection flags are read once, while the toolbar is being built, so the
 * toolbar has to be created again for a changed state to show.
 */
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
 * Injected with the shared BrushState that every item's selection flag reads and every click
 * handler writes.
 */
class BrushesToolbarActiveToolFactory @Inject constructor(
    private val brushState: BrushState,
    val useCaseProvider: Provider<BrushFeatureViewModel>
) : ActiveToolFactory<ActiveToolbarParams> {

    var brushViewModel: BrushFeatureViewModel? = null

    /**
     * Returns null for any tool outside the brushes hierarchy; otherwise it returns a toolbar with
     * exactly one grouped row.
     */
    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // An unchecked cast: any other ActiveToolbarParams subtype throws ClassCastException here
        // instead of returning null.
        val brushParams = params as BrushesToolbarParams
        // Destructuring is by position, so the first component must be the selected tool and the
        // second the callback taking an item and a flag.
        val (selectedTool, onSelectCallback) = brushParams
        // A null selected tool becomes an empty hierarchy, which fails the Brushes check below, so
        // create returns null.
        val supportedTools = selectedTool?.hierarchy() ?: emptyList()
        // Stays null unless the hierarchy check passes, and that null is what create returns for
        // unsupported tools.
        var toolToolbar: ActiveToolToolbar? = null

        // Only tools inside the brushes hierarchy get a toolbar from this factory.
        if (supportedTools.contains(ToolItemType.Brushes)) {
            // A tool that passes the hierarchy check but is neither Brushes nor BrushColor falls
            // to the else branch, which still yields a toolbar whose row has no groups.
            val groups = when (selectedTool) {
                // Paint and Erase are marked selected by comparing against brushState.brushMode,
                // so at most one of them is highlighted. Show photo toggles isStrokeInProgress
                // instead of setting a mode. These three items call the callback with false, while
                // the colour item calls it with true.
                ToolItemType.Brushes -> {
                    listOf(
                        ToolGroup(
                            toolbarItems = listOf(
                                ToolItem(
                                    stringRes = R.string.brush_paint_tool_name_label_id,
                                    drawableRes = R.drawable.ic_brush_paint,
                                    type = ToolItemType.Brushes,
                                    selected = brushState.brushMode == BrushState.BrushMode.Paint,
                                    onItemClick = { item ->
                                        brushState.setBrushMode(BrushState.BrushMode.Paint)
                                        onSelectCallback(item, false)
                                    }
                                ),
                                ToolItem(
                                    stringRes = R.string.brush_erase_tool_name_label_id,
                                    drawableRes = R.drawable.ic_brush_eraser,
                                    type = ToolItemType.Brushes,
                                    selected = brushState.brushMode == BrushState.BrushMode.Erase,
                                    onItemClick = { item ->
                                        brushState.setBrushMode(BrushState.BrushMode.Erase)
                                        onSelectCallback(item, false)
                                    }
                                ),
                                ToolItem(
                                    stringRes = R.string.brush_show_photo_tool_name_label_id,
                                    drawableRes = R.drawable.ic_brush_show_photo,
                                    type = ToolItemType.Brushes,
                                    selected = brushState.isStrokeInProgress,
                                    onItemClick = { item ->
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

                // The palette highlights the patch whose colour matches the current brush colour,
                // and a click copies that patch's colour into BrushState.
                ToolItemType.BrushColor -> {
                    // Only red, green and blue are compared, so alpha is ignored. A brush colour
                    // of (1, 0, 0) with alpha 0.5 still marks the red patch enabled. The channels
                    // are compared with exact equality, so a colour that is only close to a
                    // patch's colour highlights nothing.
                    val isRed = brushState.brushColor.red == ComposeColor.Red.red &&
                        brushState.brushColor.green == ComposeColor.Red.green &&
                        brushState.brushColor.blue == ComposeColor.Red.blue
                    val isBlack = brushState.brushColor.red == ComposeColor.Black.red &&
                        brushState.brushColor.green == ComposeColor.Black.green &&
                        brushState.brushColor.blue == ComposeColor.Black.blue
                    val isBlue = brushState.brushColor.red == ComposeColor.Blue.red &&
                        brushState.brushColor.green == ComposeColor.Blue.green &&
                        brushState.brushColor.blue == ComposeColor.Blue.blue
                    // The purple flag is tested against Magenta, which is also the colour that the
                    // fourth patch sets.
                    val isPurple = brushState.brushColor.red == ComposeColor.Magenta.red &&
                        brushState.brushColor.green == ComposeColor.Magenta.green &&
                        brushState.brushColor.blue == ComposeColor.Magenta.blue
                    val isYellow = brushState.brushColor.red == ComposeColor.Yellow.red &&
                        brushState.brushColor.green == ComposeColor.Yellow.green &&
                        brushState.brushColor.blue == ComposeColor.Yellow.blue

                    // Each patch converts its ComposeColor into the render library's Color channel
                    // by channel, alpha included. Picking Black therefore writes (0, 0, 0, 1) into
                    // brushState.brushColor, and only after that is the callback told about the
                    // item.
                    listOf(
                        ToolGroup(
                            toolbarItems = listOf(
                                PatchItem(
                                    type = ToolItemType.BrushColor,
                                    amount = ComposeColor.Red,
                                    isEnabled = isRed,
                                    onClick = { item ->
                                        brushState.brushColor = Color(
                                            item.amount.red,
                                            item.amount.green,
                                            item.amount.blue,
                                            item.amount.alpha
                                        )
                                        onSelectCallback(item, false)
                                    }
                                ),
                                PatchItem(
                                    type = ToolItemType.BrushColor,
                                    amount = ComposeColor.Black,
                                    isEnabled = isBlack,
                                    onClick = { item ->
                                        brushState.brushColor = Color(
                                            item.amount.red,
                                            item.amount.green,
                                            item.amount.blue,
                                            item.amount.alpha
                                        )
                                        onSelectCallback(item, false)
                                    }
                                ),
                                PatchItem(
                                    type = ToolItemType.BrushColor,
                                    amount = ComposeColor.Blue,
                                    isEnabled = isBlue,
                                    onClick = { item ->
                                        brushState.brushColor = Color(
                                            item.amount.red,
                                            item.amount.green,
                                            item.amount.blue,
                                            item.amount.alpha
                                        )
                                        onSelectCallback(item, false)
                                    }
                                ),
                                PatchItem(
                                    type = ToolItemType.BrushColor,
                                    amount = ComposeColor.Magenta,
                                    isEnabled = isPurple,
                                    onClick = { item ->
                                        brushState.brushColor = Color(
                                            item.amount.red,
                                            item.amount.green,
                                            item.amount.blue,
                                            item.amount.alpha
                                        )
                                        onSelectCallback(item, false)
                                    }
                                ),
                                PatchItem(
                                    type = ToolItemType.BrushColor,
                                    amount = ComposeColor.Yellow,
                                    isEnabled = isYellow,
                                    onClick = { item ->
                                        brushState.brushColor = Color(
                                            item.amount.red,
                                            item.amount.green,
                                            item.amount.blue,
                                            item.amount.alpha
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

            // The groups are wrapped in one Grouped row with SeparatorType.NONE, so no separator
            // is drawn between them.
            val row = listOf(
                ToolRow.Grouped(
                    groups = groups,
                    separatorType = ToolRow.Grouped.SeparatorType.NONE
                )
            )
            // The toolbar is built here, inside the supported branch, even when the groups list is
            // empty.
            toolToolbar = ActiveToolToolbar(row)
        }
        // The result is null when the selected tool's hierarchy has no Brushes entry; otherwise it
        // is the toolbar built above.
        return toolToolbar
    }
}
