/*
 * Wraps the view model's handleNetworkError as a function value, used as the error callback when
 * an item is selected.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libAiNetwork.network.NetworkResponse

internal class ItemSelectedErrorHandler(
    private val receiver: AiBackgroundReplacementFeatureViewModel,
) : ((NetworkResponse.Error) -> Unit) {
    override fun invoke(networkError: NetworkResponse.Error) {
        receiver.handleNetworkError(networkError)
    }
}
