/*
 * Lets a network error response be handled as a plain function value by passing it to the use
 * case's network error display.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libAiNetwork.network.NetworkResponse

internal class NetworkErrorFetchHandler(
    private val useCase: AiFilterToolbarUseCase,
) : (NetworkResponse.Error) -> Unit {
    override fun invoke(response: NetworkResponse.Error) {
        useCase.showNetworkError(response)
    }
}
