package com.dravelin.adjust.toolbar

import com.dravelin.adjust.R
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow

import javax.inject.Inject

/**
 * Has no injected dependencies and keeps no state, so each call builds a fresh toolbar from its
 * params alone.
 */
class AdjustToolbarActiveToolFactory @Inject constructor() : ActiveToolFactory<ActiveToolbarParams> {
    /**
     * Returns null, meaning no active toolbar, unless the selected tool has Adjust among its
     * parents. Otherwise it returns a single grouped row holding one group of fourteen items with
     * no trailing separator.
     */
    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // This unchecked cast throws ClassCastException for any other ActiveToolbarParams type, so
        // this factory must only be called with AdjustToolbarParams. The smart cast it creates is
        // what allows the destructuring below.
        params as AdjustToolbarParams

        // Destructuring goes by component order, not by name: the first component must be the
        // selected tool and the second the selection callback. Reordering the properties of
        // AdjustToolbarParams changes what these two names receive.
        val (selectedTool, onSelectToolCallback) = params

        // The toolbar is shown only while the selected tool sits under the Adjust group
        val showAdjustToolbar = (selectedTool?.hierarchy() ?: emptyList()).contains(AdjustToolItemType.Adjust)


        // A null selectedTool falls back to an empty parent list, so no tool selected also ends
        // here with no toolbar.
        if (!showAdjustToolbar) {
            return null
        }

        // The toolbarIndex values run 0 through 13 in the order of the list, from Brightness at 0
        // to Fine at 13. Every item hands its own item to the callback with false as the second
        // argument, and is selected only when selectedTool is its own type. If selectedTool is
        // under Adjust but matches none of these types, the toolbar still shows with nothing
        // selected.
        val tools = ITEMS.mapIndexed { index, (label, icon, type) ->
            ToolItem(
                stringRes = label,
                drawableRes = icon,
                type = type,
                extra = AdjustUseCaseData(index),
                selected = selectedTool == type,
                onItemClick = { item -> onSelectToolCallback(item, false) }
            )
        }
        return ActiveToolToolbar(
            listOf(
                ToolRow.Grouped(
                    groups = listOf(ToolGroup(tools)),
                    separatorType = ToolRow.Grouped.SeparatorType.NONE
                )
            )
        )
    }

    private companion object {
        /** Label, icon and type of each slider, in toolbar order. */
        val ITEMS = listOf(
            Triple(R.string.adjust_brightness_button, R.drawable.ic_effects_brightness_10_36, AdjustToolItemType.Brightness),
            Triple(R.string.adjust_exposure_button, R.drawable.ic_adjust_exposure_10_36, AdjustToolItemType.Exposure),
            Triple(R.string.adjust_contrast_button, R.drawable.ic_adjust_contrast_10_36, AdjustToolItemType.Contrast),
            Triple(R.string.adjust_sharpen_button, R.drawable.ic_adjust_sharpen_10_36, AdjustToolItemType.Sharpen),
            Triple(R.string.adjust_hue_button, R.drawable.ic_adjust_hue_10_36, AdjustToolItemType.Hue),
            Triple(R.string.adjust_saturation_button, R.drawable.ic_adjust_saturate_10_36, AdjustToolItemType.Saturation),
            Triple(R.string.filter_shadows_button, R.drawable.ic_adjust_shadows_10_36, AdjustToolItemType.Shadows),
            Triple(R.string.adjust_highlights_button, R.drawable.ic_adjust_highlights_10_36, AdjustToolItemType.Highlights),
            Triple(R.string.adjust_temperature_button, R.drawable.ic_adjust_temprature_10_36, AdjustToolItemType.Temperature),
            Triple(R.string.adjust_tint_button, R.drawable.ic_adjust_tint_10_36, AdjustToolItemType.Tint),
            Triple(R.string.adjust_grain_button, R.drawable.ic_adjust_grain_10_36, AdjustToolItemType.Grain),
            Triple(R.string.adjust_fade_button, R.drawable.ic_adjust_fade_10_36, AdjustToolItemType.Fade),
            Triple(R.string.adjust_structure_button, R.drawable.ic_adjust_structure_10_36, AdjustToolItemType.Structure),
            Triple(R.string.adjust_fine_button, R.drawable.ic_adjust_add_remove_10_36, AdjustToolItemType.Fine)
        )
    }
}
