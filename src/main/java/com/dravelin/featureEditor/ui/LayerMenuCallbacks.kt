/*
 * Bundles the layer menu's click handlers into one object; each defaults to a no-op, so callers
 * pass only the ones they need.
 */
package com.dravelin.featureEditor.ui

class LayerMenuCallbacks(
    val onDeleteClick: () -> Unit = {},
    val onDuplicateClick: () -> Unit = {},
    val onReplaceClick: () -> Unit = {},
    val onForward: () -> Unit = {},
    val onBackward: () -> Unit = {},
    val onRotateClick: () -> Unit = {}
)
