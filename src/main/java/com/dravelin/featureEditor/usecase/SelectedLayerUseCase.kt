package com.dravelin.featureEditor.usecase

import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libZoom.ZoomState
import javax.inject.Inject

/**
 * projectState is internal, so code in this module can reach it through this class.
 */
class SelectedLayerUseCase @Inject constructor(
    internal val projectState: ProjectState,
    private val zoomState: ZoomState,
    private val activeFeature: ActiveFeature
) {
    /**
     * [layer] becomes the selection (null clears it). The editor's own feature follows it (CANVAS
     * with none, LAYER with one); a tool's feature (crop, brush, faces) stays while the tool is open.
     */
    fun selectLayer(layer: Layer?) {
        projectState.setSelectedLayer(layer)
        if (activeFeature.currentFeature == Feature.LAYER || activeFeature.currentFeature == Feature.CANVAS) {
            activeFeature.selectDefaultFeature()
        }
        projectState.requestRefresh()
    }
}
