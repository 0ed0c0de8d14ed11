/*
 * Sends every drag delta to the onDelta callback, whether it comes from a raw dispatch or from a
 * drag block. isDragging is set while a drag block runs under a MutatorMutex, so a new drag of
 * equal or higher priority cancels the one running.
 */
package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

// DraggableState that also exposes whether a drag is currently in progress.
internal class SliderDraggableState(
    private val onDelta: (Float) -> Unit,
) : DraggableState {

    /**
     * Does not take the mutex, so the delta is applied at once even during a drag.
     */
    override fun dispatchRawDelta(delta: Float) {
        onDelta(delta)
    }

    /**
     * Backed by Compose state, so composition that reads it updates when a drag starts or ends.
     */
    internal val isDragging: MutableState<Boolean> = mutableStateOf(false)

    private val dragScope = object : DragScope {
        override fun dragBy(pixels: Float) {
            onDelta(pixels)
        }
    }

    private val mutatorMutex = MutatorMutex()

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit,
    ) {
        coroutineScope {
            isDragging.value = true
            mutatorMutex.mutateWith(dragScope, dragPriority, block)
            isDragging.value = false
        }
    }
}
