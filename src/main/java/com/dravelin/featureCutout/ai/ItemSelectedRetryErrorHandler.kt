/*
 * Passes each network error straight to the view model's handleNetworkError, giving the retry path
 * its own error callback type.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libAiNetwork.network.NetworkResponse

internal class ItemSelectedRetryErrorHandler(
    private val receiver: AiBackgroundReplacementFeatureViewModel,
) : ((NetworkResponse.Error) -> Unit) {
    override fun invoke(networkError: NetworkResponse.Error) {
        receiver.handleNetworkError(networkError)
    }
}
