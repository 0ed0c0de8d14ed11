/*
 * A base class whose coroutine scope is replaced by initWithDispatcher, which then calls the
 * onInitialState hook. onCleared cancels whichever scope is current, so work launched before
 * initialisation never runs.
 */
package com.dravelin.photoleap.featureToolbar.action

import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class FeatureViewModel {
    // Starts cancelled until initWithDispatcher supplies a live scope
    var scope: CoroutineScope = MainScope().apply { cancel() }
        private set

    open fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        // do nothing
    }

    open fun onCleared() {
        scope.cancel()
    }

    fun initWithDispatcher(
        initialState: ToolbarStateManager.ToolbarArgs,
        dispatcher: CoroutineDispatcher
    ) {
        // The previous scope is cancelled first, so coroutines from an earlier initialisation stop
        // before the new scope replaces it.
        scope.cancel()
        scope = CoroutineScope(Job().plus(dispatcher))
        onInitialState(initialState)
    }
}
