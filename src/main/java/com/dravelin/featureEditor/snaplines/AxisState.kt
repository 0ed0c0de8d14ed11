package com.dravelin.featureEditor.snaplines

/**
 * Holds the snapping state for a single axis (vertical / horizontal).
 *
 * @param activated axis is currently held to snapping point.
 * @param showVisualLines a visual indicator should be shown on canvas.
 * @param haptic an haptic indicator should be performed. Note that only started haptics are held in
 *  state.
 */
data class AxisState(
    val activated: Boolean = false,
    val showVisualLines: Boolean = false,
    val haptic: Boolean = false
)
