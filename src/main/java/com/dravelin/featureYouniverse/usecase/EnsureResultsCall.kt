/*
 * Loads completed results on demand, writing any NetworkResponse.Error into errorRef as well as
 * returning it.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.network.NetworkResponse
import kotlin.jvm.internal.Ref

internal class EnsureResultsCall(
    private val useCase: YouniverseResultUseCase,
    private val forceRefresh: Boolean,
    private val errorRef: Ref.ObjectRef<NetworkResponse<*>?>,
) {
    suspend operator fun invoke(): NetworkResponse<*>? {
        // A null return means the fetch was skipped: completedJobs already holds entries and
        // forceRefresh is false.
        if (useCase.completedJobs.isNotEmpty() && !forceRefresh) { return null }

        return useCase.fetchResults(forceRefresh).also {
            if (it is NetworkResponse.Error) {
                errorRef.element = it
            }
        }
    }
}
