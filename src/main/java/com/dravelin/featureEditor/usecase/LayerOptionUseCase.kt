/*
 * Rotates the selected layer of the shared ProjectState, moves it forward or backward in the layer
 * list, and reports layer-menu actions to EditorAnalytics. Each method reads the selection and the
 * layer list from projectState. rotateLayer does nothing when no layer is selected, but
 * changeLayerOrder throws in that case. A reorder first sets the snapshot reason and starts an
 * analytics action. It then rewrites the list, squashes the branch and reports acceptance.
 */
package com.dravelin.featureEditor.usecase

import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import javax.inject.Inject

class LayerOptionUseCase @Inject constructor(
    val projectState: ProjectState,
    val uuidProvider: UUIDProvider,
    val editorAnalytics: EditorAnalytics
) {
    /** Turns the selected layer a quarter turn (rotationInDegrees + 90: counter-clockwise on the view). */
    fun rotateLayer() {
        val layer = projectState.selectedLayer ?: return
        val instructions = layer.properties.layoutInstructions
        // The modulo wraps a full turn back to zero, so 270 becomes 0.
        val rotated = instructions.copy(rotationInDegrees = (instructions.rotationInDegrees + 90f) % 360f)
        projectState.overwriteSelectedLayer(
            layer.copy(properties = layer.properties.laidOut(rotated, projectState.getCanvasSize())),
            "rotate layer"
        )
        projectState.requestRefresh()
    }


    fun trackLayerOption(
        action: String,
        source: String, acceptanceStatus: String, reason: String
    ) {
        val layer = projectState.selectedLayer
        val layerId = layer?.uuid
        // With no selected layer, layerId is null and indexOf returns -1.
        val layerIndex = projectState.currentLayers.indexOf(layer)
        val finalLayerCount = projectState.currentLayers.size

        // The initial and final counts both come from the same unchanged list, so they are always
        // equal here.
        editorAnalytics.endLayerMenuAction(
            layerId,
            null,
            action,
            source,
            layerIndex,
            -1,
            projectState.currentLayers.size,
            finalLayerCount,
            acceptanceStatus,
            reason
        )
    }

    fun trackReplace() {
        val layer = projectState.selectedLayer
        val layerId = layer?.uuid
        editorAnalytics.startLayerMenuAction(
            layerId, "replace",
            projectState.currentLayers.indexOf(layer)
        )
    }

    fun changeLayerOrder(indexOffset: Int) {
        // The reason is set before any layer is read or replaced.
        projectState.switchReason(SnapshotReason.LAYER_CHANGE_ORDER)
        val layers = projectState.currentLayers.toMutableList()
        val selectedLayer = projectState.selectedLayer
            ?: throw IllegalStateException("try to change layer index, but no selected layer")

        val originalLayerIndex = layers.indexOf(selectedLayer)

        // An offset of 0 is labelled backward, and nothing moves because the backward loop's range
        // is then empty.
        val layerActionCategory = if (indexOffset > 0) "forward" else "backward"

        editorAnalytics.startLayerMenuAction(
            selectedLayer.uuid,
            layerActionCategory,
            originalLayerIndex
        )

        // newLayerIndex must lie within the list's bounds, or the indexing below throws.
        val newLayerIndex = originalLayerIndex + indexOffset
        // Move the selected layer step by step, swapping neighbours and updating their order.
        if (indexOffset > 0) {
            // Each swap sets order to the new position. Offset 2 from index 1 swaps 1↔2, then 2↔3,
            // so the selected layer ends at 3 with order 3, and the layers it passed get orders 1
            // and 2.
            for (i in originalLayerIndex until newLayerIndex) {
                val currAlphaLayer = layers[i]
                val nextAlphaLayer = layers[i + 1]
                layers[i] = nextAlphaLayer.copy(
                    properties = nextAlphaLayer.properties.copy(order = i)
                )
                layers[i + 1] = currAlphaLayer.copy(
                    properties = currAlphaLayer.properties.copy(order = i + 1)
                )
            }
        } else {
            // This mirrors the forward case: offset -1 from index 3 makes a single 3↔2 swap.
            for (i in originalLayerIndex downTo newLayerIndex + 1) {
                val currAlphaLayer = layers[i]
                val nextAlphaLayer = layers[i - 1]
                layers[i - 1] = currAlphaLayer.copy(
                    properties = currAlphaLayer.properties.copy(order = i - 1)
                )
                layers[i] = nextAlphaLayer.copy(
                    properties = nextAlphaLayer.properties.copy(order = i)
                )
            }
        }
        // layers[newLayerIndex] is the moved copy with its new order, not the original
        // selectedLayer object.
        projectState.replaceLayers(layers, "change layer order", layers[newLayerIndex])
        projectState.squashBranchAndMergeToParent()
        // This is read after the replace and squash, so it reflects the list as committed.
        val finalLayerCount = projectState.currentLayers.size
        EditorAnalytics.acceptLayerComposition(
            editorAnalytics,
            selectedLayer.uuid,
            null,
            layerActionCategory,
            originalLayerIndex,
            newLayerIndex,
            projectState.currentLayers.size,
            finalLayerCount,
        )
    }
}
