/*
 * Records HistoryItem values on a FilterHistoryImpl undo stack and reports undo and redo
 * availability from its two stacks, locking on the history object.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.model.HistoryItem
import com.dravelin.libState.FilterHistoryImpl

import javax.inject.Inject

class HistoryUseCase @Inject constructor() {

    companion object

    val history = FilterHistoryImpl<HistoryItem>()
    var currentItem: HistoryItem? = null

    fun addItem(item: HistoryItem) {
        // An item equal to the current top of the history is ignored, so repeating a state adds no
        // entry.
        if (item != history.peek()) {
            // Drops the oldest entry when full and invalidates the redo entries.
            synchronized(history) {
                if (history.undoStack.size == history.maxSize) {
                    history.undoStack.removeAt(0)
                }
                history.undoStack.add(item)
                history.redoStack.clear()
            }
        }
    }

    /**
     * Undo needs at least two entries, so a single entry can't be undone.
     */
    fun canUndo() = synchronized(history) { history.undoStack.size > 1 }

    fun canRedo() = synchronized(history) { history.redoStack.lastOrNull() != null }

    fun currentItem(): HistoryItem? = history.peek()
}
