/*
 * Draws the editor's overlay composables inside the app theme and wires the layer menu to the view
 * model. Each part collects a use-case flow as Compose state. Most use collectAsStateWithLifecycle
 * tied to the fragment's view lifecycle, so they stop collecting while that view is below STARTED.
 * The menu callbacks are passed by position: delete, duplicate, replace, order change by +1, order
 * change by -1, then rotate. Delete and duplicate read the selected layer, log the start of the
 * action, rewrite the layer list and then record the option.
 */
package com.dravelin.featureEditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravelin.featureAiTransform.hints.Hints
import com.dravelin.featureEditor.ui.LayerMenuCallbacks
import com.dravelin.featureEditor.ui.Overlay
import com.dravelin.featureEditor.ui.SnapLines
import com.dravelin.featureEditor.uimodel.OverlayUiModel
import com.dravelin.libLoading.Loading
import com.dravelin.libStyle.AppTheme

class OverlayThemeContent constructor(
        private val fragment: EditorFragment) {
    /**
     * Contains the layer menu, snap lines, loading indicator and hints
     */
    @Composable
    operator fun invoke() {
        AppTheme {
            // OverlayUiModel.None is shown until the first emission arrives.
            val overlay = fragment.viewModel.overlayUseCase.overlayUiModels()
                    .collectAsStateWithLifecycle(OverlayUiModel.None, fragment.viewLifecycleOwner)
            Overlay(overlay, LayerMenuCallbacks({
                val layerOptionUseCase = fragment.viewModel.layerOptionUseCase
                val projectState = layerOptionUseCase.projectState
                // With no selected layer this throws IllegalStateException from the click handler
                // instead of ignoring the press.
                val layer = projectState.selectedLayer
                        ?: error("user press remove layer, but no selected layer")
                // The analytics index is the layer's position in currentLayers, which need not
                // equal its order property.
                layerOptionUseCase.editorAnalytics.startLayerMenuAction(layer.uuid, "delete", projectState.currentLayers.indexOf(layer))
                // The order is read before filtering, because the shift below compares every other
                // layer against it.
                val removedOrder = layer.properties.order
                // Layers above the removed one move down by one
                val remainingLayers = projectState.currentLayers
                        .filter { it.uuid != layer.uuid }
                        .map { other ->
                            val properties = other.properties
                            // Example: removing order 1 from layers at 0,1,2,3 leaves 0,1,2.
                            if (properties.order > removedOrder) {
                                // Only the order changes; every other field of the layer is kept
                                // through copy.
                                other.copy(properties = properties.copy(order = properties.order - 1))
                            } else {
                                other
                            }
                        }
                // The removed layer must not stay selected once the list is replaced; the top
                // remaining layer is selected instead.
                projectState.replaceLayers(remainingLayers, "delete layer", remainingLayers.lastOrNull())
                layerOptionUseCase.trackLayerOption("delete", "layer_menu", "accept", "")
            }, {
                val layerOptionUseCase = fragment.viewModel.layerOptionUseCase
                val projectState = layerOptionUseCase.projectState
                val layer = projectState.selectedLayer
                        ?: error("try to duplicate layer, but no selected layer")
                // This logs the same start event as delete, with the action name "duplicate".
                layerOptionUseCase.editorAnalytics.startLayerMenuAction(layer.uuid, "duplicate", projectState.currentLayers.indexOf(layer))
                // The copy gets a new id and is placed on top of all layers
                val duplicate = layer.copy(
                        uuid = layerOptionUseCase.uuidProvider.randomUUID().toString(),
                        properties = layer.properties.copy(order = projectState.currentLayers.size))
                // The copy's order equals the old layer count, e.g. 3 layers at 0..2 give the
                // copy 3.
                projectState.addLayer(duplicate, "duplicate layer")
                layerOptionUseCase.trackLayerOption("duplicate", "layer_menu", "accept", "")
            }, {
                // Replacing is left entirely to the view model.
                fragment.viewModel.onReplaceLayerPressed()
            }, {
                // The move is a relative step of +1 here and -1 below; the use case applies it.
                fragment.viewModel
                        .layerOptionUseCase
                        .changeLayerOrder(1)
            }, {
                fragment.viewModel.layerOptionUseCase.changeLayerOrder(-1)
            }, fragment.viewModel.layerOptionUseCase::rotateLayer))
            // With null as the initial value, no snap lines are shown until the detector emits.
            SnapLines(fragment.viewModel.touchUseCase.snapLinesDetector.snappingStateFlow
                    .collectAsStateWithLifecycle(null, fragment.viewLifecycleOwner))
            // Loading stays hidden until isLoading first emits. Its attributes use plain
            // collectAsState, which keeps collecting for as long as this composable stays in the
            // composition.
            Loading(fragment.viewModel.loadingUseCase.isLoading
                    .collectAsStateWithLifecycle(false, fragment.viewLifecycleOwner),
                    fragment.viewModel.loadingUseCase.attributes.collectAsState())
            // With no initial value or owner given, this needs a StateFlow and uses the
            // composition's local lifecycle owner.
            Hints(fragment.viewModel.hintsBus.uiModelFlow.collectAsStateWithLifecycle())
        }
    }
}
