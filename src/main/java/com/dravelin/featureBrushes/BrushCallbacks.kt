package com.dravelin.featureBrushes

/**
 * Stroke handlers; down and move each receive the finger's point on the selected layer's texture.
 */
data class BrushCallbacks(
    val onBrushDown: (Float, Float) -> Unit,
    val onBrushMove: (Float, Float) -> Unit,
    val onBrushUp: () -> Unit,
)
