package com.dravelin.featureEditor.snaplines

import android.util.Size

/**
 * Holds the snapping states for both axises. Note that snapping states can be different, allowing a
 * snapping only on one axis for example.
 *
 * @param viewPortSize of the canvas.
 * @param verticalSnapping snapping state for the vertical axis.
 * @param horizontalSnapping snapping state for the horizontal axis.
 * @param haptic an haptic indication should be performed.
 */
data class SnappingState(
    val viewPortSize: Size,
    val verticalSnapping: AxisState = AxisState(),
    val horizontalSnapping: AxisState = AxisState(),
    val haptic: Boolean = false
)
