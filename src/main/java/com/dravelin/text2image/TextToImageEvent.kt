/*
 * Closed set of screen events; each ToSubscribe subtype pairs a request key from
 * TextToImageFragment's companion with a fixed source string.
 */
package com.dravelin.text2image

import android.net.Uri

sealed interface TextToImageEvent {

    object ToHome : TextToImageEvent
    data class ToEditor(val uri: Uri) : TextToImageEvent
    object SavedToGallery : TextToImageEvent
    data class ToImagePicker(val flowId: String) : TextToImageEvent
    data class ToBipaConsent(val flowId: String) : TextToImageEvent

    /**
     * Sealed class rather than interface, so every subtype must pass feature and source through
     * the constructor.
     */
    sealed class ToSubscribe(val feature: String, val source: String) : TextToImageEvent {
        object Upscale : ToSubscribe(
            feature = TextToImageFragment.upscaleRequestKey,
            source = "tti_2.4K"
        )

        object RateLimit : ToSubscribe(
            feature = TextToImageFragment.rateLimitRequestKey,
            source = "tti_2.rate_limited"
        )

        /**
         * The only data class among the subscribe events, so two instances with the same style
         * compare equal.
         */
        data class ProStyle(val style: String) : ToSubscribe(
            feature = TextToImageFragment.proStyleRequestKey,
            source = "tti_2.pro_style"
        )
    }

}
