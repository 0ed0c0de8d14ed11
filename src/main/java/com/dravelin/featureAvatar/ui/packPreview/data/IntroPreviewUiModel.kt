/*
 * Intro screen content, which is either nothing to show or a title, a description and gallery
 * image URLs.
 */
package com.dravelin.featureAvatar.ui.packPreview.data

sealed interface IntroPreviewUiModel {
    object None : IntroPreviewUiModel
    data class Model(
        val title: String,
        val description: String,
        val galleryImageUrls: List<String>
    ) : IntroPreviewUiModel
}
