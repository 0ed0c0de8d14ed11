/*
 * Adds or replaces a HighlightModel processor on the selected layer of each intercepted
 * RenderModel. The processor is built from the intensity and category in the shared
 * SegmentationHighlightState, and interception runs only while that state is enabled.
 */
package com.dravelin.featureSegmentation.highlight

import com.dravelin.libIntercept.Interceptor
import com.dravelin.libSegmentation.highlight.HighlightModel
import com.dravelin.libState.ProjectState
import com.dravelin.libState.RenderModel
import javax.inject.Inject

/**
 * Render model interceptor for segmentation highlight that updates the proper [HighlightModel] model
 * based on the current [SegmentationHighlightState].
 */
class SegmentationHighlightInterceptor @Inject constructor(
        private val projectState: ProjectState, private val state: SegmentationHighlightState
) : Interceptor<RenderModel> {

    override fun isEnabled() = state.enabled

    override fun intercept(input: RenderModel): RenderModel {
        // A missing selected layer throws instead of returning the input unchanged.
        val selectedLayer = projectState.getSelectedLayer()
                ?: throw IllegalStateException("Can't highlight when no layer is selected")
        val result = HighlightModel(state.intensity, state.category)
        val oldProcessor = selectedLayer.processors.filterIsInstance<HighlightModel>().firstOrNull()

        val newProcessors = if (oldProcessor != null) {
            // The first HighlightModel is swapped in place so processor order is kept; without
            // one, the new model is appended last.
            selectedLayer.processors.map { if (it == oldProcessor) result else it }
        } else {
            selectedLayer.processors + result
        }
        val newLayer = selectedLayer.copy(processors = newProcessors)

        val newLayers = input.layersList.toMutableList().apply {
            // If no input layer has the selected layer's uuid, the index is -1 and set throws.
            val selectedLayerIndex = indexOfFirst { it.uuid == selectedLayer.uuid }
            set(selectedLayerIndex, newLayer)
        }
        return input.copy(layersList = newLayers)
    }
}
