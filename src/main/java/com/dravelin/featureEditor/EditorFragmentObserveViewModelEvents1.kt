/*
 * Collects the editor view model's events on the fragment's view lifecycle. The outer lambda
 * starts repeatOnLifecycle, which runs CollectEvents each time the view reaches STARTED and
 * cancels it when the view drops below STARTED. A new collector is then created on every restart.
 */
package com.dravelin.featureEditor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class EditorFragmentObserveViewModelEvents1(
    private val fragment: EditorFragment
) : suspend (CoroutineScope) -> Unit {

    // Collects the view model events only while the view lifecycle is at least STARTED.
    override suspend fun invoke(scope: CoroutineScope) {
        // viewLifecycleOwner throws if it is read while the fragment has no view, so this must run
        // after the view is created.
        val lifecycleOwner = fragment.viewLifecycleOwner
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, CollectEvents(fragment))
    }

    internal class CollectEvents(
        private val fragment: EditorFragment
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            fragment.viewModel.eventFlow.collect(EditorFragmentObserveViewModelEventsCollector(fragment))
        }
    }
}
