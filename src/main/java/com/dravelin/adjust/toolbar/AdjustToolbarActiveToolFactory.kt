package com.dravelin.adjust.toolbar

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
        val showAdjustToolbar = (selectedTool?.hierarchy() ?: emptyList()).contains(AdjustToolItemType.Adjust.INSTANCE)


        // A null selectedTool falls back to an empty parent list, so no tool selected also ends
        // here with no toolbar.
        if (!showAdjustToolbar) {
            return null
        }

        // The facetScore values run 0 through 13 in the same order as the list, from Brightness at
        // 0 to Fine at 13. Keep that pairing when inserting, removing or reordering items. Every
        // item forwards its own type with false as the second argument to the callback. An item is
        // marked selected only when selectedTool equals its own type. If selectedTool is under
        // Adjust but matches none of these types, the toolbar still shows with nothing selected.
        return ActiveToolToolbar(
            mainToolbar = listOf(
                ToolRow.Grouped(
                    toolbar = listOf(
                        ToolGroup(
                            tools = listOf(
                                ToolItem(
                                    labelStringID = R.string.adjust_brightness_button,
                                    iconResID = R.drawable.ic_effects_brightness_10_36,
                                    type = AdjustToolItemType.Brightness,
                                    useCaseData = AdjustUseCaseData(facetScore = 0),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Brightness,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_exposure_button,
                                    iconResID = R.drawable.ic_adjust_exposure_10_36,
                                    type = AdjustToolItemType.Exposure,
                                    useCaseData = AdjustUseCaseData(facetScore = 1),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Exposure,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_contrast_button,
                                    iconResID = R.drawable.ic_adjust_contrast_10_36,
                                    type = AdjustToolItemType.Contrast,
                                    useCaseData = AdjustUseCaseData(facetScore = 2),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Contrast,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_sharpen_button,
                                    iconResID = R.drawable.ic_adjust_sharpen_10_36,
                                    type = AdjustToolItemType.Sharpen,
                                    useCaseData = AdjustUseCaseData(facetScore = 3),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Sharpen,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_hue_button,
                                    iconResID = R.drawable.ic_adjust_hue_10_36,
                                    type = AdjustToolItemType.Hue,
                                    useCaseData = AdjustUseCaseData(facetScore = 4),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Hue,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_saturation_button,
                                    iconResID = R.drawable.ic_adjust_saturate_10_36,
                                    type = AdjustToolItemType.Saturation,
                                    useCaseData = AdjustUseCaseData(facetScore = 5),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Saturation,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.filter_shadows_button,
                                    iconResID = R.drawable.ic_adjust_shadows_10_36,
                                    type = AdjustToolItemType.Shadows,
                                    useCaseData = AdjustUseCaseData(facetScore = 6),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Shadows,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_highlights_button,
                                    iconResID = R.drawable.ic_adjust_highlights_10_36,
                                    type = AdjustToolItemType.Highlights,
                                    useCaseData = AdjustUseCaseData(facetScore = 7),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Highlights,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_temperature_button,
                                    iconResID = R.drawable.ic_adjust_temprature_10_36,
                                    type = AdjustToolItemType.Temperature,
                                    useCaseData = AdjustUseCaseData(facetScore = 8),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Temperature,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_tint_button,
                                    iconResID = R.drawable.ic_adjust_tint_10_36,
                                    type = AdjustToolItemType.Tint,
                                    useCaseData = AdjustUseCaseData(facetScore = 9),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Tint,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_grain_button,
                                    iconResID = R.drawable.ic_adjust_grain_10_36,
                                    type = AdjustToolItemType.Grain,
                                    useCaseData = AdjustUseCaseData(facetScore = 10),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Grain,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_fade_button,
                                    iconResID = R.drawable.ic_adjust_fade_10_36,
                                    type = AdjustToolItemType.Fade,
                                    useCaseData = AdjustUseCaseData(facetScore = 11),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Fade,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_structure_button,
                                    iconResID = R.drawable.ic_adjust_structure_10_36,
                                    type = AdjustToolItemType.Structure,
                                    useCaseData = AdjustUseCaseData(facetScore = 12),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Structure,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                ),
                                ToolItem(
                                    labelStringID = R.string.adjust_fine_button,
                                    iconResID = R.drawable.ic_adjust_add_remove_10_36,
                                    type = AdjustToolItemType.Fine,
                                    useCaseData = AdjustUseCaseData(facetScore = 13),
                                    isPro = false,
                                    selected = selectedTool == AdjustToolItemType.Fine,
                                    actionCallback = { itemType -> onSelectToolCallback(itemType, false) }
                                )
                            )
                        )
                    ),
                    trailingSeparator = ToolRow.Grouped.SeparatorType.NONE
                )
            )
        )
    }
}
