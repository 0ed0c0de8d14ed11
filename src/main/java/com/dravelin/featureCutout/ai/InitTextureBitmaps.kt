/*
 * Fetches assets keyed by the original photo layer's id and reports a missing connection when the
 * fetch returns false.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse

internal suspend fun AiBackgroundReplacementToolbarUseCase.initTextureBitmaps() {
    val networkResponse = assetsDownloader.fetch(originPhotoLayer.id)

    if (!networkResponse) {
        val error = NetworkResponse.Error(AiNetworkError.NoConnection)

        handleNetworkError(error, true)
    }
}
