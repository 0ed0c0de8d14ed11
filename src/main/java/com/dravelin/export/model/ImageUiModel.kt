package com.dravelin.export.model

import com.dravelin.export.store.SharableMedia

/**
 * Exactly one of these states describes the media at a time, and the error state carries its
 * dialog.
 */
sealed interface ImageUiModel {
    /**
     * the media to display to the user.
     */
    data class MediaLoaded(val media: List<SharableMedia>) : ImageUiModel

    /**
     * the models are currently being loaded.
     */
    object Loading : ImageUiModel

    /**
     * loading of the models encountered an error
     */
    data class MediaLoadingError(val errorMessage: DialogErrorMessage) : ImageUiModel
}
