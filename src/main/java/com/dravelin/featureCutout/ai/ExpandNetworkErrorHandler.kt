/*
 * Wraps the view model's handleNetworkError as a function value, passed as the error callback of
 * expand requests.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libAiNetwork.network.NetworkResponse

internal class ExpandNetworkErrorHandler(
    private val receiver: AiBackgroundReplacementFeatureViewModel,
) : ((NetworkResponse.Error) -> Unit) {
    override fun invoke(networkError: NetworkResponse.Error) {
        receiver.handleNetworkError(networkError)
    }
}
