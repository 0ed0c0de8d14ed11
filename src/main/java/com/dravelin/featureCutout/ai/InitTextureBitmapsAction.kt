/*
 * Prepares the result fetcher for the selected layer's texture and reports a NoConnection network
 * error when setup returns false.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse

internal class InitTextureBitmapsAction(
    private val viewModel: AiBackgroundReplacementFeatureViewModel
) {
    suspend operator fun invoke() {
        val success = viewModel.resultFetcher.setup(viewModel.selectedLayer.textureUuid)
        if (!success) {
            viewModel.handleNetworkError(NetworkResponse.Error(AiNetworkError.NoConnection))
        }
    }
}
