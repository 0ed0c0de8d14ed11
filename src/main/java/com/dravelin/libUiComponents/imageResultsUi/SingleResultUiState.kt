package com.dravelin.libUiComponents.imageResultsUi

import android.graphics.Bitmap

/**
 * Holds the results of network operation that might fail for any reason.
 */
sealed class SingleResultUiState {

    /**
     * State of having a result of the network operation - this is a URL of the image
     * that is successfully downloaded and presented on the UI.
     */
    data class Success(
        /**
         * The URL where the image can be requested to download
         */
        val imageUrl: String,
        /**
         * The image downloaded, can be loaded asynchronously and assigned only when it is decoded.
         */
        val image: Bitmap?,

        /**
         * Decoded image's aspect ratio (width/height). Can be loaded asynchronously and assigned only when the image is downloaded and decoded.
         */
        val imageAspectRatio: Float
    ) : SingleResultUiState()

    /**
     * The state of a failed operation that failed for some reason.
     */
    sealed class Error : SingleResultUiState() {

        /**
         * Did not succeed because of authentication error.
         */
        object AuthenticationError : Error()

        /**
         * These errors are singletons with no message or cause, so two occurrences of one case are
         * equal. Error is sealed, so a new case here breaks exhaustive when expressions until they
         * handle it.
         */
        object HeavyTrafficError : Error()

        object GenericError : Error()

        object InvalidInput : Error()

        object ProfanityInput : Error()
    }

    /**
     * The UI has requested an image from the back-end but still waiting for the response
     */
    object Loading : SingleResultUiState()
}
