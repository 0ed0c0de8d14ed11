/*
 * Merges the latest image list and video state into the carousel UI model, putting the video first
 * when present and computing the page of the pre-selected image.
 */
package com.dravelin.featureAvatar.ui.bundle

import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselItemUiModel
import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselUiModel

internal class AvatarCarouselUseCaseGetCarouselItems1(
    private val useCase: AvatarCarouselUseCase,
) : Function2<List<AvatarCarouselItemUiModel>, AvatarCarouselItemUiModel.Video,
        AvatarCarouselUiModel> {
    override operator fun invoke(
        images: List<AvatarCarouselItemUiModel>,
        video: AvatarCarouselItemUiModel.Video,
    ): AvatarCarouselUiModel {
        // if empty, carousel is not visible
        if (images.isEmpty()) return AvatarCarouselUiModel.Hidden

        val itemsList = ArrayList<AvatarCarouselItemUiModel>().apply {
            // With a video present, image i lands on page i + 1.
            if (video != AvatarCarouselItemUiModel.Video.None) add(video)
            addAll(images)
        }

        // indexOfFirst gives -1 when no image matches, for example after selectedImage was
        // cleared, so currentPage is then -1.
        val selectedIndex = itemsList.indexOfFirst {
            it is AvatarCarouselItemUiModel.Image && it.image == useCase.selectedImage
        }


        // nulling out the pre-selected image so it won't be used again
        useCase.selectedImage = null

        return AvatarCarouselUiModel.Visible(items = itemsList, currentPage = selectedIndex)
    }
}
