/*
 * Error states for text-to-image: None means no error, and each Error variant carries title and
 * description string resource ids plus the feature that failed.
 */
package com.dravelin.text2image.state

import com.dravelin.text2image.R
import com.dravelin.text2image.network.TextToImageFeature

sealed class TextToImageError {
    object None : TextToImageError()

    // title and description are string resource ids
    sealed class Error(
        open val title: Int,
        open val description: Int,
        open val feature: TextToImageFeature,
    ) : TextToImageError() {
        /**
         * Title and description default to fixed resources, so only the feature is required; the
         * same values are forwarded to the base constructor.
         */
        data class HeavyTraffic(
            override val title: Int = R.string.t2i_error_title,
            override val description: Int = R.string.t2i_error_message,
            override val feature: TextToImageFeature,
        ) :
            Error(title, description, feature)

        /**
         * Description is not overridden here, so it reads the 0 passed to the base, which is not a
         * valid resource id.
         */
        data class Nsfw(
            override val title: Int = R.string.t2i_error_nsfw_title,
            override val feature: TextToImageFeature,
        ) :
            Error(title, 0, feature)

        /**
         * Like Nsfw, its description is 0.
         */
        data class Other(
            override val title: Int = R.string.error_oops_title,
            override val feature: TextToImageFeature,
        ) :
            Error(title, 0, feature)

        data class NoConnection(
            override val title: Int = R.string.error_no_connection_title,
            override val description: Int = R.string.error_no_connection_message,
            override val feature: TextToImageFeature,
        ) :
            Error(title, description, feature)
    }
}
