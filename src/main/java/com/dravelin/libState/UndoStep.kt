/*
 * Pairs a Snapshot with the selected layer, a description and tool UI data; describe formats these
 * into one log line.
 */
package com.dravelin.libState

data class UndoStep(
        val snapshot: Snapshot,
        val selectedLayer: Layer?,
        val description: String = "",
        val toolData: UiSnapshot = UiSnapshot.EmptyUiSnapshot.INSTANCE
) {
    /** One line of the undo stack's log. */
    fun describe(): String = "'$description' ${snapshot.uuid} #${snapshot.editingIndex}, " +
        "${snapshot.layers.size} layers, selected ${selectedLayer?.uuid}"
}
