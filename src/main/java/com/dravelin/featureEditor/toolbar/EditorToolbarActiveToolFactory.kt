/*
 * Chooses the active toolbar for a selected tool by offering tool-specific params to each
 * registered factory in turn. create walks FactoryType from first to last and looks each type up
 * in factories. It passes the factory every params object that paramsFor builds for that type from
 * one shared ActiveToolbarManagerParams, and returns the first non-null toolbar. A type with no
 * entry in factories is skipped, so a factory not put into the map before create runs is never
 * asked.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.adjust.toolbar.AdjustToolbarParams
import com.dravelin.featureAiTransform.toolbar.AiTransformResultsToolbarParams
import com.dravelin.featureAiTransform.toolbar.AiTransformToolbarParams
import com.dravelin.featureAiVanish.toolbar.AiVanishToolbarParams
import com.dravelin.featureAutoAdjust.AutoAdjustToolbarParams
import com.dravelin.featureBrushes.toolbar.BrushesToolbarParams
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarParams
import com.dravelin.featureCutout.cutout.CutoutToolbarParams
import com.dravelin.featureDoubleExposure.toolbar.DoubleExposureToolbarParams
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchToolbarParams
import com.dravelin.featurePresetsAiCommon.factory.AiFilterToolbarParams
import com.dravelin.featureSkyReplacement.toolbar.SkyToolbarParams
import com.dravelin.featureUncrop.toolbar.UncropToolbarParams
import com.dravelin.filter.FilterToolbarParams
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import javax.inject.Inject

/**
 * Holds the active-tool factory of each tool. Every factory builds a toolbar only for its own
 * tool types and answers null otherwise, so the first toolbar built, in [FactoryType] order, is
 * the one shown.
 */
class EditorToolbarActiveToolFactory @Inject constructor() {

    /**
     * Declaration order here is the order in which create asks the factories, so moving an entry
     * changes which toolbar wins when two factories would both answer.
     */
    enum class FactoryType {
        CANVAS, FILTER, ADJUST, AUTO_ADJUST, SKY, DOUBLE_EXPOSURE, CUTOUT, BACKGROUND_REPLACEMENT,
        AI_FILTER, BRUSHES, AI_TRANSFORM, AI_VANISH, UNCROP, FACE_SWITCH
    }

    /**
     * Keyed by FactoryType. Its insertion order plays no part in lookup, since create walks the
     * enum rather than the map.
     */
    val factories = LinkedHashMap<FactoryType, ActiveToolFactory<*>>()

    fun create(params: ActiveToolbarManagerParams): ActiveToolToolbar? {
        for (type in FactoryType.values()) {
            // Generic arguments are erased, so this cast checks only that the value is an
            // ActiveToolFactory. Matching the factory to its params type rests on paramsFor
            // building the right params for each FactoryType.
            @Suppress("UNCHECKED_CAST")
            val factory = factories[type] as? ActiveToolFactory<ActiveToolbarParams> ?: continue
            // Most types give one params object. AI_TRANSFORM gives two, so its factory is asked
            // first with the main params and then with the results params.
            for (toolParams in paramsFor(type, params)) {
                factory.create(toolParams)?.let { return it }
            }
        }
        // Reached when no factory is registered or every factory answered null for the selected
        // tool.
        return null
    }

    /**
     * Each branch takes from the shared manager params only the fields its tool needs. The when
     * has no else, so adding a FactoryType entry does not compile until a branch is added here.
     */
    private fun paramsFor(type: FactoryType, p: ActiveToolbarManagerParams): List<ActiveToolbarParams> =
        when (type) {
            FactoryType.CANVAS -> listOf(
                CanvasToolbarParams(p.selectedTool, p.onSetActiveToolState, p.activeToolState, p.onCanvasAction)
            )
            FactoryType.FILTER -> listOf(FilterToolbarParams(p.activeLayer, p.selectedTool, p.onSelectTool))
            FactoryType.ADJUST -> listOf(AdjustToolbarParams(p.selectedTool, p.onSelectTool))
            FactoryType.AUTO_ADJUST -> listOf(AutoAdjustToolbarParams(p.selectedTool))
            FactoryType.SKY -> listOf(SkyToolbarParams(p.selectedTool, p.shouldShowProBadges, p.onSelectTool))
            FactoryType.DOUBLE_EXPOSURE -> listOf(DoubleExposureToolbarParams(p.selectedTool, p.onSelectTool))
            FactoryType.CUTOUT -> listOf(CutoutToolbarParams(p.selectedTool, p.onSelectTool))
            // The background and uncrop params wrap onSetActiveToolState so that a null state is
            // dropped and only non-null states are forwarded.
            FactoryType.BACKGROUND_REPLACEMENT -> listOf(
                BackgroundReplacementToolbarParams(p.selectedTool, p.activeToolState) { state ->
                    state?.let(p.onSetActiveToolState)
                }
            )
            FactoryType.AI_FILTER -> listOf(AiFilterToolbarParams(p.selectedTool))
            FactoryType.BRUSHES -> listOf(BrushesToolbarParams(p.selectedTool, p.onSelectTool))
            FactoryType.AI_TRANSFORM -> listOf(
                AiTransformToolbarParams(p.selectedTool, p.onSelectTool),
                AiTransformResultsToolbarParams(p.selectedTool, p.onSetActiveToolState)
            )
            FactoryType.AI_VANISH -> listOf(AiVanishToolbarParams(p.selectedTool, p.onSelectTool))
            FactoryType.UNCROP -> listOf(
                UncropToolbarParams(p.selectedTool, { state -> state?.let(p.onSetActiveToolState) }, p.activeToolState, p.onSelectTool)
            )
            FactoryType.FACE_SWITCH -> listOf(
                FaceSwitchToolbarParams(p.activeLayer, p.selectedTool, p.onSelectTool, p.onSetActiveToolState)
            )
        }
}
