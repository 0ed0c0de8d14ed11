/*
 * Builds the secondary toolbar shown for the canvas ratio, crop layer ratio and canvas size tools,
 * or returns null for any other tool. create casts its params, reads the selected tool, and picks
 * one of three layouts. The two ratio tools share createForFixedRatios; they differ only in the
 * click handler they pass and in which value counts as selected. Nothing here holds selection
 * state. The current choice arrives as activeToolState, and a tap reports back through
 * onSetActiveToolState or onCanvasAction.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.featureCrop.CropAspectRatioUseCase
import com.dravelin.featureEditor.toolbar.EditorToolbarFactory.AspectRatio
import com.dravelin.featureEditor.toolbar.EditorToolbarFactory.CanvasAction
import com.dravelin.featureEditor.toolbar.EditorToolbarFactory.CanvasSizePreset
import com.dravelin.featureEditor.toolbar.EditorToolbarFactory.ToolItemType
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.ImageItem
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import javax.inject.Inject

/**
 * Injected with the crop aspect-ratio use case and editor analytics, and only the CropLayer branch
 * uses either of them. The class keeps no fields of its own beyond these, so each create call
 * builds a new toolbar purely from the params it receives.
 */
class CanvasToolbarActiveToolFactory @Inject constructor(
    private val cropAspectRatioUseCase: CropAspectRatioUseCase,
    private val analytics: EditorAnalytics
) : ActiveToolFactory<ActiveToolbarParams> {

    /**
     * Returns the toolbar for params.selectedTool, or null when that tool has no toolbar here.
     * Every item's onClick lambda captures the callbacks and values read from this params
     * instance. A returned toolbar therefore keeps calling those callbacks until a new toolbar is
     * built from newer params.
     */
    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // Casts params to CanvasToolbarParams and smart-casts it for the rest of the method, which
        // lets the following lines read its canvas-specific properties. Passing any other
        // ActiveToolbarParams type throws ClassCastException here, before any branch or callback
        // runs.
        params as CanvasToolbarParams
        // Compared by equality with each ToolItemType's type value below, so the tool is
        // identified by that value rather than by the ToolItemType object.
        val selectedTool = params.selectedTool
        // Stores a tool's settings state. The crop and sizes branches call it, but the canvas
        // ratios branch does not.
        val onSettingsToolSelected = params.onSetActiveToolState
        // The current settings state, which may be null. The crop branch treats it as the selected
        // ratio and the sizes branch as a CanvasSizePreset. A null value means nothing has been
        // chosen yet, and each of those branches handles that case differently.
        val settingsTool = params.activeToolState
        // Used only by the CanvasFixedRatios branch. That branch sends the tapped ratio as a
        // canvas action instead of storing it as settings state.
        val onCanvasAction = params.onCanvasAction
        // Branches are checked in order and the first equal type value wins. A selectedTool
        // matching none of them falls through to null.
        return when (selectedTool) {
            // Canvas ratios pass null as the selected value, so this toolbar never shows a ratio
            // as selected, and the handler ignores the index. Tapping 4:3, for example, sends
            // ChangeAspectRatio(AspectRatio._4_3) and nothing else.
            ToolItemType.CanvasFixedRatios.type -> {
                // The handler comes first and the selection second. The handler receives the
                // tapped AspectRatio and its list index.
                createForFixedRatios({ ratio, _ ->
                    onCanvasAction(CanvasAction.ChangeAspectRatio(ratio))
                }, null)
            }
            // The selection is read from settingsTool and falls back to Free when that is null, so
            // Free shows as selected before any ratio has been stored. A settingsTool that is not
            // one of the AspectRatio values matches no item, and then nothing shows as selected.
            ToolItemType.CropLayer.type -> {
                // A tap runs four steps in this order. It starts an analytics sub-feature tagged
                // with the ratio's index, applies the ratio to the crop use case, stores the ratio
                // as settings state, and ends the sub-feature with the ratio's title. Tapping 3:2,
                // for example, reports index 6 and then applies AspectRatio._3_2.realValue.
                createForFixedRatios({ ratio, ratioIndex ->
                    analytics.startSubFeature("crop", "fixed ratios", ratioIndex, null, null)
                    // Only realValue reaches the crop use case. The AspectRatio object itself is
                    // what the next line stores as settings state.
                    cropAspectRatioUseCase.setAspectRatio(ratio.realValue)
                    // Storing the ratio is what lets a toolbar built from later params show it as
                    // selected, because this branch takes its selection from settingsTool.
                    onSettingsToolSelected(ratio)
                    // Called after both the crop update and the state update, so the start and end
                    // analytics calls bracket both of them.
                    analytics.endSubFeature(ratio.title, null)
                }, settingsTool ?: EditorToolbarFactory.AspectRatio.Free)
            }
            // Builds a fixed layout of fourteen presets in four groups: Original alone, then
            // groups of five, four and four. A tap only stores the preset through
            // onSettingsToolSelected, and this branch applies nothing to the canvas itself.
            ToolItemType.CanvasSizes.type -> {
                // The as? cast turns any settings value that is not a CanvasSizePreset into null,
                // so none of the items compared against this value shows as selected. The Original
                // item is compared against settingsTool directly instead.
                val activeSettingsTool = settingsTool as? CanvasSizePreset
                // With no stored state, Original is stored as the default. The local settingsTool
                // is still null for the rest of this call, so the toolbar returned now shows no
                // item as selected. Original appears selected only in a toolbar built from params
                // that already carry the stored value.
                if (settingsTool == null) {
                    // This runs inside create, so every create call with null state calls the
                    // callback again until a value has been stored.
                    onSettingsToolSelected(CanvasSizePreset.Original)
                }
                // Presets are split into four groups. Within each group the first item has
                // isFirst = true and the last has isLast = true; the single-item Original
                // group has both. A preset added to a group must keep this pattern.
                ActiveToolToolbar(
                    listOf(
                        ToolRow.Grouped(
                            groups = listOf(
                                ToolGroup(
                                    toolbarItems = listOf(
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_original,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_free),
                                                isSelected = settingsTool == CanvasSizePreset.Original,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.Original) }
                                            ),
                                            isFirst = true,
                                            isLast = true
                                        )
                                    )
                                ),
                                ToolGroup(
                                    toolbarItems = listOf(
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_instagram,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_1_1),
                                                isSelected = activeSettingsTool == CanvasSizePreset.Instagram,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.Instagram) }
                                            ),
                                            isFirst = true,
                                            isLast = false
                                        ),
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_story,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_5_4),
                                                isSelected = activeSettingsTool == CanvasSizePreset.Story,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.Story) }
                                            ),
                                            isFirst = false,
                                            isLast = false
                                        ),
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_fb_cover,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_4_3),
                                                isSelected = activeSettingsTool == CanvasSizePreset.FbCover,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.FbCover) }
                                            ),
                                            isFirst = false,
                                            isLast = false
                                        ),
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_fb_profile,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_4_3),
                                                isSelected = activeSettingsTool == CanvasSizePreset.FbProfile,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.FbProfile) }
                                            ),
                                            isFirst = false,
                                            isLast = false
                                        ),
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_twitter,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_4_3),
                                                isSelected = activeSettingsTool == CanvasSizePreset.Twitter,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.Twitter) }
                                            ),
                                            isFirst = false,
                                            isLast = true
                                        )
                                    )
                                ),
                                ToolGroup(
                                    toolbarItems = listOf(
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_a4,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_1_1),
                                                isSelected = activeSettingsTool == CanvasSizePreset.A4,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.A4) }
                                            ),
                                            isFirst = true,
                                            isLast = false
                                        ),
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_a5,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_5_4),
                                                isSelected = activeSettingsTool == CanvasSizePreset.A5,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.A5) }
                                            ),
                                            isFirst = false,
                                            isLast = false
                                        ),
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_card,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_4_3),
                                                isSelected = activeSettingsTool == CanvasSizePreset.Card,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.Card) }
                                            ),
                                            isFirst = false,
                                            isLast = false
                                        ),
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_postcard,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_4_3),
                                                isSelected = activeSettingsTool == CanvasSizePreset.Postcard,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.Postcard) }
                                            ),
                                            isFirst = false,
                                            isLast = true
                                        )
                                    )
                                ),
                                ToolGroup(
                                    toolbarItems = listOf(
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_tv_720,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_1_1),
                                                isSelected = activeSettingsTool == CanvasSizePreset.Tv720,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.Tv720) }
                                            ),
                                            isFirst = true,
                                            isLast = false
                                        ),
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_tv_1080,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_5_4),
                                                isSelected = activeSettingsTool == CanvasSizePreset.Tv1080,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.Tv1080) }
                                            ),
                                            isFirst = false,
                                            isLast = false
                                        ),
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_tv_4k,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_4_3),
                                                isSelected = activeSettingsTool == CanvasSizePreset.Tv4k,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.Tv4k) }
                                            ),
                                            isFirst = false,
                                            isLast = false
                                        ),
                                        GroupedImageItem(
                                            imageItem = ImageItem(
                                                textRes = R.string.canvas_sizes_preset_web_small,
                                                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_4_3),
                                                isSelected = activeSettingsTool == CanvasSizePreset.WebS,
                                                isEnabled = false,
                                                onClick = { onSettingsToolSelected(CanvasSizePreset.WebS) }
                                            ),
                                            isFirst = false,
                                            isLast = true
                                        )
                                    )
                                )
                            ),
                            separatorType = ToolRow.Grouped.SeparatorType.ROUNDED_RECT
                        )
                    )
                )
            }
            else -> {
                // Any other tool, including a value matching none of the branches above, gets no
                // toolbar here, and the caller receives null.
                null
            }
        }
    }

    /**
     * Builds the twelve-item ratio row used by both ratio tools. function receives the tapped
     * AspectRatio and its position, from 0 for Free through 11 for 9:16. selectedRatio is typed
     * Any? so the crop branch can pass settingsTool unchanged. Each item compares it with == to
     * its own AspectRatio, so null or a value that is not a ratio selects nothing.
     */
    private fun createForFixedRatios(function: (AspectRatio, Int) -> Unit, selectedRatio: Any?):
        ActiveToolToolbar {
        // List order sets the on-screen order of the items. Each onClick also hard-codes an index
        // equal to the item's position, and the crop tool sends that index to analytics. Inserting
        // or moving a ratio therefore needs the later hard-coded indexes renumbered, or the
        // reported index stops matching the item's position.
        val ratios = listOf(
            ImageItem(
                textRes = R.string.ratio_free,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_free),
                isSelected = selectedRatio == AspectRatio.Free,
                isEnabled = false,
                onClick = { function(AspectRatio.Free, 0) }
            ),
            ImageItem(
                textRes = R.string.ratio_1_1,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_1_1),
                isSelected = selectedRatio == AspectRatio.Square,
                isEnabled = false,
                onClick = { function(AspectRatio.Square, 1) }
            ),
            ImageItem(
                textRes = R.string.ratio_5_4,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_5_4),
                isSelected = selectedRatio == AspectRatio._5_4,
                isEnabled = false,
                onClick = { function(AspectRatio._5_4, 2) }
            ),
            ImageItem(
                textRes = R.string.ratio_4_5,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_4_5),
                isSelected = selectedRatio == AspectRatio._4_5,
                isEnabled = false,
                onClick = { function(AspectRatio._4_5, 3) }
            ),
            ImageItem(
                textRes = R.string.ratio_4_3,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_4_3),
                isSelected = selectedRatio == AspectRatio._4_3,
                isEnabled = false,
                onClick = { function(AspectRatio._4_3, 4) }
            ),
            ImageItem(
                textRes = R.string.ratio_3_4,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_3_4),
                isSelected = selectedRatio == AspectRatio._3_4,
                isEnabled = false,
                onClick = { function(AspectRatio._3_4, 5) }
            ),
            ImageItem(
                textRes = R.string.ratio_3_2,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_3_2),
                isSelected = selectedRatio == AspectRatio._3_2,
                isEnabled = false,
                onClick = { function(AspectRatio._3_2, 6) }
            ),
            ImageItem(
                textRes = R.string.ratio_2_3,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_2_3),
                isSelected = selectedRatio == AspectRatio._2_3,
                isEnabled = false,
                onClick = { function(AspectRatio._2_3, 7) }
            ),
            ImageItem(
                textRes = R.string.ratio_16_10,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_16_10),
                isSelected = selectedRatio == AspectRatio._16_10,
                isEnabled = false,
                onClick = { function(AspectRatio._16_10, 8) }
            ),
            ImageItem(
                textRes = R.string.ratio_10_16,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_10_16),
                isSelected = selectedRatio == AspectRatio._10_16,
                isEnabled = false,
                onClick = { function(AspectRatio._10_16, 9) }
            ),
            ImageItem(
                textRes = R.string.ratio_16_9,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_16_9),
                isSelected = selectedRatio == AspectRatio._16_9,
                isEnabled = false,
                onClick = { function(AspectRatio._16_9, 10) }
            ),
            ImageItem(
                textRes = R.string.ratio_9_16,
                source = ImageItem.ImageSource.Res(R.drawable.ic_frame_9_16),
                isSelected = selectedRatio == AspectRatio._9_16,
                isEnabled = false,
                onClick = { function(AspectRatio._9_16, 11) }
            ),
        )
        // All ratios go into one ToolGroup, with their grouping flags set by
        // GroupedImageItem.createGroups, unlike the sizes toolbar, which sets isFirst and
        // isLast on each item itself.
        return ActiveToolToolbar(
            listOf(
                ToolRow.Grouped(
                    groups = listOf(
                        ToolGroup(GroupedImageItem.createGroups(ratios))
                    ),
                    separatorType = ToolRow.Grouped.SeparatorType.ROUNDED_RECT
                )
            )
        )
    }
}
