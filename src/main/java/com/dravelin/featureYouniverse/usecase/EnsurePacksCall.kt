/*
 * Fetches packs on demand and also records a failed fetch in the shared errorRef, so a caller
 * running several steps can check one place for an error.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.network.NetworkResponse
import kotlin.jvm.internal.Ref

internal class EnsurePacksCall(
    private val useCase: YouniverseResultUseCase,
    private val forceRefresh: Boolean,
    private val errorRef: Ref.ObjectRef<NetworkResponse<*>?>,
) {
    suspend operator fun invoke(): NetworkResponse<*>? {
        // Skips the network when packs are cached and no refresh is forced; for example, cached
        // packs with forceRefresh false return null.
        if (useCase.packs.isNotEmpty() && !forceRefresh) { return null }

        return useCase.fetchPacks(forceRefresh).also { response ->
            if (response is NetworkResponse.Error) {
                errorRef.element = response
            }
        }
    }
}
