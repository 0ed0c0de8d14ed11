package com.dravelin.featureEditor.uimodel

import com.dravelin.libMaths.Quad

/**
 * A sealed interface representing the overlay options that should be presented on the UI
 */
sealed interface OverlayUiModel {

    /**
     * Means no overlay is drawn. It carries no data, so a single object serves every case.
     */
    object None : OverlayUiModel

    // holds the data needed to display the crop
    data class Crop(val quad: Quad) : OverlayUiModel

    // holds the data needed to display the layer options
    data class LayerOption(
        val quad: Quad,
        val canMoveForward: Boolean,
        val canMoveBackward: Boolean
    ) : OverlayUiModel

    /**
     * holds the data needed to display selectable faces.
     * [selectedQuad] is the face the user picked, if different from null.
     * [highlightAnimationKey] is a non null key when the picked face must display an "I was picked animation"
     * [allQuads] all possible face quads for the user to pick
     * [animateFaceSwappedKey] is a key of the face that was swapped, used to animate its swapping animation
     */
    data class SelectableFaces(
        val selectedQuad: Quad?,
        val highlightAnimationKey: Long?,
        val allQuads: List<Quad>,
        val animateFaceSwappedKey: Long?
    ) : OverlayUiModel
}
