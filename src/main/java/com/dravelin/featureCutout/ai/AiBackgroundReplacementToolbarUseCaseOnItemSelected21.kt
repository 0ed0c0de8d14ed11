/*
 * Wraps the use case so its handleNetworkError can serve as a (NetworkResponse.Error) -> Unit
 * callback, passing each error unchanged.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libAiNetwork.network.NetworkResponse

/**
 * Invokes use case.
 */
internal class AiBackgroundReplacementToolbarUseCaseOnItemSelected21(
    private val useCase: AiBackgroundReplacementToolbarUseCase
) : (NetworkResponse.Error) -> Unit {

    override fun invoke(it: NetworkResponse.Error) {
        useCase.handleNetworkError(it)
    }
}
