/*
 * Builds the vanish tool's secondary toolbar: one row with a paint item and an eraser item that
 * switch the shared BrushState mode. create returns it only when the selected tool's hierarchy
 * includes VanishToolbarType. Each item reports an actual mode change through the onSelectTool
 * callback from the params.
 */
package com.dravelin.featureAiVanish.toolbar

import com.dravelin.featureAiVanish.R
import com.dravelin.featureAiVanish.usecase.AiVanishFeatureViewModel
import com.dravelin.featureBrushes.BrushState
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import javax.inject.Inject
import javax.inject.Provider

class AiVanishToolbarActiveToolFactory @Inject constructor(
    private val brushState: BrushState,
    val useCaseProvider: Provider<AiVanishFeatureViewModel>
) : ActiveToolFactory<ActiveToolbarParams> {

    var viewModel: AiVanishFeatureViewModel? = null

    /**
     * Returns null unless the selected tool's hierarchy contains `VanishToolbarType`.
     */
    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        var result: ActiveToolToolbar? = null
        // A hard cast, so any other ActiveToolbarParams type throws ClassCastException here.
        val requireParams = params as AiVanishToolbarParams
        val selectedTool = requireParams.selectedTool
        val onToolSelected = requireParams.onSelectTool
        // A null selectedTool counts as an empty hierarchy, so the result stays null.
        if ((selectedTool?.hierarchy() ?: emptyList())
                .contains(VanishToolbarType)
        ) {
            // Both items carry VanishToolbarType and differ only in which brush mode they show as
            // selected and switch to.
            val brushModeTools =
                listOf(
                    ToolItem(
                        stringRes = R.string.common_delete,
                        drawableRes = R.drawable.ic_outlined_brush,
                        type = VanishToolbarType,
                        isEnabled = false,
                        selected = brushState.brushMode == BrushState.BrushMode.Paint,
                        onItemClick = { t ->
                                if (brushState.brushMode == BrushState.BrushMode.Erase) {
                                    // Tapping the item that is already active does nothing; a real
                                    // switch calls onToolSelected with isSameItemSelected set to
                                    // false.
                                    brushState.setBrushMode(BrushState.BrushMode.Paint)
                                    onToolSelected(t, false)
                                }
                        }
                    ),
                    ToolItem(
                        stringRes = R.string.def_eraser,
                        drawableRes = R.drawable.ic_outlined_eraser,
                        type = VanishToolbarType,
                        isEnabled = false,
                        selected = brushState.brushMode == BrushState.BrushMode.Erase,
                        onItemClick = { t ->
                            if (brushState.brushMode == BrushState.BrushMode.Paint) {
                                // Mirrors the paint item and acts only while the brush is in Paint
                                // mode.
                                brushState.setBrushMode(BrushState.BrushMode.Erase)
                                onToolSelected(t, false)
                            }
                        }
                    )
                )
            // A single grouped row with one group holding both items and no separator.
            result =
                ActiveToolToolbar(
                    listOf(
                        ToolRow.Grouped(
                            listOf(ToolGroup(brushModeTools)),
                            ToolRow.Grouped.SeparatorType.NONE
                        )
                    )
                )
        }
        return result
    }
}
