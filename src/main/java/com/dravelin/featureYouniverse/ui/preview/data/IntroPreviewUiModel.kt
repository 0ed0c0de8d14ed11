/*
 * Intro preview screen state: None when there is no content, or Model with title and description
 * resources and gallery items.
 */
package com.dravelin.featureYouniverse.ui.preview.data

import androidx.annotation.StringRes

internal sealed interface IntroPreviewUiModel {
    object None : IntroPreviewUiModel

    data class Model(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        val gallery: List<IntroPreviewItem>,
    ) : IntroPreviewUiModel
}
