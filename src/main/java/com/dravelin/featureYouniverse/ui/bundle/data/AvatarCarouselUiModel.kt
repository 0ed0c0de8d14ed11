/*
 * The carousel is either hidden or visible with its item list and a current page number.
 */
package com.dravelin.featureYouniverse.ui.bundle.data

sealed interface AvatarCarouselUiModel {

    object Hidden : AvatarCarouselUiModel

    data class Visible(
        val items: List<AvatarCarouselItemUiModel>,
        val currentPage: Int
    ) : AvatarCarouselUiModel
}
