/*
 * Turns a failed network response into a TextToImageError that carries the requesting feature.
 * NSFW, heavy-traffic and no-connection errors keep their own kinds.
 */
package com.dravelin.text2image.network

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.text2image.state.TextToImageError
import javax.inject.Inject

class TextToImageErrorMapper @Inject constructor() {

    fun toTextToImageError(
        result: NetworkResponse.Error,
        feature: TextToImageFeature,
    ): TextToImageError {
        // Server errors and any AiNetworkError type not listed here both become Other, so a new
        // error kind still maps to a result.
        return when (result.error) {
            is AiNetworkError.NSFW -> TextToImageError.Error.Nsfw(
                feature = feature,
            )
            is AiNetworkError.HeavyTrafficError -> TextToImageError.Error.HeavyTraffic(
                feature = feature,
            )
            is AiNetworkError.ServerError -> TextToImageError.Error.Other(
                feature = feature,
            )
            is AiNetworkError.NoConnection -> TextToImageError.Error.NoConnection(
                feature = feature,
            )
            else -> TextToImageError.Error.Other(
                feature = feature,
            )
        }
    }
}
