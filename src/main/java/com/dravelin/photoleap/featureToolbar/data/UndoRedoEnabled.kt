/*
 * Undo/redo visibility, enable flags and click callbacks; everything except visible defaults to
 * off.
 */
package com.dravelin.photoleap.featureToolbar.data

data class UndoRedoEnabled(
    val visible: Boolean,
    val undo: Boolean = false,
    val redo: Boolean = false,
    val onUndoClick: (() -> Unit)? = null,
    val onRedoClick: (() -> Unit)? = null,
    val bottomPadding: Int = 0
)
