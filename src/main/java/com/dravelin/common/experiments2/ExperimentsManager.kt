/*
 * Factory for ExperimentsManager: it creates one event flow, builds a Leanplum manager and then a
 * local manager on that same flow, and returns a new ExperimentsManagerImpl.
 */
package com.dravelin.common.experiments2

import kotlinx.coroutines.flow.MutableSharedFlow

interface ExperimentsManager {

    companion object {
        fun createExperimentsManager(
            tokenProvider: ExperimentTokenProvider
        ): ExperimentsManager {
            // With no replay or buffer, events emitted while nothing collects are dropped.
            val eventsFlow = MutableSharedFlow<ExperimentEvent>()

            val createLeanplum: (MutableSharedFlow<ExperimentEvent>) -> LeanplumExperimentsManager =
                { flow -> LeanplumExperimentsManager(flow) }
            val createLocal: (MutableSharedFlow<ExperimentEvent>, ExperimentTokenProvider) -> LocalExperimentsManager =
                { flow, tokenProvider -> LocalExperimentsManager(flow, tokenProvider) }

            // Both managers receive the same flow instance, so they share one event stream.
            createLeanplum(eventsFlow)
            createLocal(eventsFlow, tokenProvider)
            return ExperimentsManagerImpl()
        }
    }
}
