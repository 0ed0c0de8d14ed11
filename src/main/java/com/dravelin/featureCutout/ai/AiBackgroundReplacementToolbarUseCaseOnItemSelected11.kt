/*
 * Lets handleNetworkError be passed wherever a (NetworkResponse.Error) -> Unit callback is
 * expected, keeping the use case it calls.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libAiNetwork.network.NetworkResponse

/**
 * Forwards network errors to the use case.
 */
internal class AiBackgroundReplacementToolbarUseCaseOnItemSelected11(
    private val useCase: AiBackgroundReplacementToolbarUseCase
) : (NetworkResponse.Error) -> Unit {

    override fun invoke(it: NetworkResponse.Error) {
        useCase.handleNetworkError(it)
    }
}
