package com.dravelin.featureBrushes

/**
 * Stroke handlers; down and move each receive two Float values.
 */
data class BrushCallbacks(
    val onBrushDown: (Float, Float) -> Unit,
    val onBrushMove: (Float, Float) -> Unit,
    val onBrushUp: () -> Unit,
)
