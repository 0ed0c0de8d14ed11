/*
 * Carousel state: hidden, or visible with its items and the current page.
 */
package com.dravelin.featureAvatar.ui.bundle.data

sealed interface AvatarCarouselUiModel {
    data class Visible(
        val items: List<AvatarCarouselItemUiModel>, val currentPage: Int
    ) : AvatarCarouselUiModel

    object Hidden : AvatarCarouselUiModel
}
