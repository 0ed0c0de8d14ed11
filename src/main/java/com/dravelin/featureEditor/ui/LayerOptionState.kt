/*
 * Holds whether moving a layer forward and backward is enabled; both default to allowed.
 */
package com.dravelin.featureEditor.ui

data class LayerOptionState(
    val canMoveForward: Boolean = true,
    val canMoveBackward: Boolean = true
)
