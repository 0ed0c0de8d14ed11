/*
 * Chooses which editing overlay to draw from the current overlay UI model: crop handles, the layer
 * option buttons, or selectable face items. Because uiState.value is read inside the composable,
 * the overlay recomposes whenever the model changes.
 */
package com.dravelin.featureEditor.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.dravelin.featureCrop.CropControl
import com.dravelin.featureEditor.uimodel.OverlayUiModel
import com.dravelin.featureFaceSwitch.intro.ui.components.SelectableItems

@Composable
fun Overlay(
    uiState: State<OverlayUiModel>,
    layerMenuCallbacks: LayerMenuCallbacks,
    modifier: Modifier = Modifier,
) {
    // Only the crop control receives modifier. The layer options and the face items use their own
    // defaults.
    when (val uiModel = uiState.value) {
        is OverlayUiModel.Crop -> CropControl(quad = uiModel.quad, modifier = modifier)
        is OverlayUiModel.LayerOption -> LayerOptions(
            positionQuad = uiModel.quad,
            callbacks = layerMenuCallbacks,
            state = LayerOptionState(
                canMoveForward = uiModel.canMoveForward,
                canMoveBackward = uiModel.canMoveBackward
            )
        )

        is OverlayUiModel.SelectableFaces -> SelectableItems(
            uiModel.selectedQuad,
            uiModel.highlightAnimationKey,
            uiModel.allQuads,
            uiModel.animateFaceSwappedKey
        )
        // None, and any other model, draw nothing.
        OverlayUiModel.None -> { }
        else -> { }
    }
}
