package com.dravelin.featureEditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravelin.featureAiTransform.hints.Hints
import com.dravelin.featureEditor.ui.LayerMenuCallbacks
import com.dravelin.featureEditor.ui.Overlay
import com.dravelin.featureEditor.ui.snapLines
import com.dravelin.featureEditor.uimodel.OverlayUiModel
import com.dravelin.libLoading.Loading
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libStyle.AppTheme
import kotlin.collections.CollectionsKt
import kotlinx.coroutines.flow.FlowKt

class OverlayThemeContent constructor(
        private val fragment: EditorFragment) {
    /**
     * Contains the layer menu, snap lines, loading indicator and hints
     */
    @Composable
    operator fun invoke() {
        // Flows are collected against the fragment's view lifecycle, so collection pauses while
        // the view is stopped.
        AppTheme {
            val overlay = fragment.viewModel.overlayUseCase.overlayUiModels()
                    .collectAsStateWithLifecycle(OverlayUiModel.None, fragment.viewLifecycleOwner)
            // Callbacks in order: delete, duplicate, replace, change order by 1, move backward,
            // rotate.
            Overlay(overlay, LayerMenuCallbacks({
                val layerOptionUseCase = fragment.viewModel.layerOptionUseCase
                val projectState = layerOptionUseCase.projectState
                val layer = projectState.selectedLayer
                        ?: error("user press remove layer, but no selected layer")
                layerOptionUseCase.analytics.reportLayerActionStarted(layer.id, "delete", projectState.currentLayers.indexOf(layer))
                val removedZIndex = layer.properties.zIndex
                // Layers above the removed one move down by one
                val remainingLayers = projectState.currentLayers
                        .filter { it.id != layer.id }
                        .map { other ->
                            val properties = other.properties
                            // Example: removing zIndex 1 from layers at 0,1,2,3 leaves 0,1,2.
                            if (properties.zIndex > removedZIndex) {
                                other.copy(properties = properties.copy(zIndex = properties.zIndex - 1))
                            } else {
                                other
                            }
                        }
                // The snapshot is taken before any change, so undo restores the layers as they
                // were before the delete.
                projectState.switchReason(SnapshotReason.LAYER_REPLACE)
                // The removed layer must not stay selected once the list is replaced.
                projectState.clearSelection()
                projectState.setLayers(remainingLayers, selectedLayer = CollectionsKt.y(remainingLayers), description = null)
                // Nothing is committed until the snapshot and the new list are both in place.
                projectState.squashBranchAndMergeToParent()
                layerOptionUseCase.analytics.reportLayerActionCompleted(layer.id, null, "delete",
                        projectState.currentLayers.indexOf(layer), -1, projectState.currentLayers.size, projectState.currentLayers.size)
            }, {
                val layerOptionUseCase = fragment.viewModel.layerOptionUseCase
                val projectState = layerOptionUseCase.projectState
                val layer = projectState.selectedLayer
                        ?: error("try to duplicate layer, but no selected layer")
                layerOptionUseCase.analytics.reportLayerActionStarted(layer.id, "duplicate", projectState.currentLayers.indexOf(layer))
                // The copy gets a new id and is placed on top of all layers
                val duplicate = layer.copy(
                        id = layerOptionUseCase.uuidProvider.randomUUID().toString(),
                        properties = layer.properties.copy(zIndex = projectState.currentLayers.size))
                // The copy's zIndex equals the old layer count, e.g. 3 layers at 0..2 give the
                // copy 3. The snapshot comes before addLayer so undo drops the copy.
                projectState.switchReason(SnapshotReason.LAYER_DUPLICATE)
                projectState.addLayer(duplicate, "duplicate layer")
                projectState.squashBranchAndMergeToParent()
                // After the add, size - 1 is the layer count before duplication.
                layerOptionUseCase.analytics.reportLayerActionCompleted(layer.id, duplicate.id, "duplicate",
                        projectState.currentLayers.indexOf(layer), projectState.currentLayers.indexOf(duplicate),
                        projectState.currentLayers.size, projectState.currentLayers.size - 1)
            }, {
                fragment.viewModel.onReplaceLayerPressed()
            }, {
                fragment.viewModel
                        .layerOptionUseCase
                        .doChangeLayerOrder(1)
            }, fragment.viewModel::onUserMoveSelectedLayerBackward,
                    fragment.viewModel::onUserRotateLayer))
            // A null initial value shows no snap lines until the detector emits.
            snapLines(fragment.viewModel.touchUseCase.snapLinesDetector.snappingState
                    .collectAsStateWithLifecycle(null, fragment.viewLifecycleOwner))
            Loading(FlowKt.i(fragment.viewModel.loadingUseCase.loading)
                    .collectAsStateWithLifecycle(false, fragment.viewLifecycleOwner),
                    fragment.viewModel.loadingUseCase.errorSheet.collectAsState())
            Hints(fragment.viewModel.hintsBus.hints.collectAsStateWithLifecycle())
        }
    }
}
