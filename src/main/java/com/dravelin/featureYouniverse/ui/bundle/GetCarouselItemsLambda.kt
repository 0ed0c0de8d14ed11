/*
 * Combines the carousel image list and the video state into the model the carousel screen shows,
 * and turns the pending selectedImage into a position in that list.
 */
package com.dravelin.featureYouniverse.ui.bundle

import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselItemUiModel
import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselUiModel

internal class GetCarouselItemsLambda(private val useCase: AvatarCarouselUseCase) {
    operator fun invoke(
        carouselFlow: List<AvatarCarouselItemUiModel>,
        videoFlow: AvatarCarouselItemUiModel.Video
    ): AvatarCarouselUiModel {
        // An empty image list hides the carousel even when a video is ready.
        if (carouselFlow.isEmpty()) {
            return AvatarCarouselUiModel.Hidden
        }

        val items = mutableListOf<AvatarCarouselItemUiModel>().apply {
            // The video, unless None, comes first and shifts image positions by one; with a video
            // and three images where the second is selected, selectedIndex is 2.
            if (videoFlow != AvatarCarouselItemUiModel.Video.None) {
                add(videoFlow)
            }
            addAll(carouselFlow)
        }.toList()
        // indexOfFirst yields -1 when no image matches or none is selected.
        val selectedIndex = items.indexOfFirst {
            it is AvatarCarouselItemUiModel.Image && it.image == useCase.selectedImage
        }
        // Clearing it applies the selection once; later emissions get -1 until updateCarousel sets
        // a new image.
        useCase.selectedImage = null
        return AvatarCarouselUiModel.Visible(items, selectedIndex)
    }
}
