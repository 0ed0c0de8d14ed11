package com.dravelin.photoleap.featureToolbar.action

import com.dravelin.photoleap.featureToolbar.ToolbarStateManager.ToolbarArgs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * base class with an [onCleared] hook for clean-up logic
 * use [initialize] to initialize instance of its subclass
 */
open class ToolbarItemUseCase {
    // starts out cancelled until [initialize] sets up a live scope
    var coroutineScope: CoroutineScope = MainScope().also { it.cancel() }

    fun initialize(initialState: ToolbarArgs, dispatcher: CoroutineDispatcher) {
        // a fresh Job replaces the cancelled placeholder scope; being a plain Job, one failing
        // child cancels its siblings
        coroutineScope = CoroutineScope(Job() + dispatcher)

        // runs after the scope is live so subclasses can launch coroutines from onInitialState
        onInitialState(initialState)
    }

    open fun onCleared() {
        // this method is open to do some clean-up logic if necessary in subclasses
    }

    open fun onInitialState(initialState: ToolbarArgs) {
        // this method is open to pass [initialState] to subclasses
    }
}
