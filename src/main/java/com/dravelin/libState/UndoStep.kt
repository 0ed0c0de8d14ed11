package com.dravelin.libState

/**
 * Omitted arguments default to an empty description and EmptyUiSnapshot.
 */
data class UndoStep(
        val snapshot: Snapshot,
        val selectedLayer: Layer?,
        val description: String = "",
        val toolData: UiSnapshot = UiSnapshot.EmptyUiSnapshot
)
