/*
 * Keeps carousel state for an avatar pack: updateAvatarPack fills a StateFlow with the pack's
 * images and, for a pack new to the video use case, resets or starts its video. getCarouselItems
 * merges both flows through AvatarCarouselUseCaseGetCarouselItems1, which reads and clears
 * selectedImage.
 */
package com.dravelin.featureAvatar.ui.bundle

import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselItemUiModel
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.bundleList.ImageItem
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class AvatarCarouselUseCase @Inject constructor(
    val videoUseCase: AvatarCarouselVideoUseCase,
) {
    /**
     * Read and cleared by the combine function on its next emission, so it positions the carousel
     * only once.
     */
    var selectedImage: ImageItem? = null

    val carouselItemsState = MutableStateFlow<List<AvatarCarouselItemUiModel>>(listOf())

    /** The carousel shown over the results: the pack's images, after its video when it has one. */
    fun getCarouselItems() =
        carouselItemsState.combine(videoUseCase.videoState, AvatarCarouselUseCaseGetCarouselItems1(this))

    suspend fun updateAvatarPack(avatarPack: AvatarPack, selectedImage: ImageItem?) {
        if (avatarPack.packType.carouselType == AvatarPack.CarouselType.None) {
            carouselItemsState.value = listOf()
            return
        }

        // Assumes any carouselType other than None is Carousel; another subtype would throw
        // ClassCastException.
        val carousel = avatarPack.packType.carouselType as AvatarPack.CarouselType.Carousel
        val carouselUiModels = carousel.images.getImagesForPack(avatarPack)
            .map { AvatarCarouselItemUiModel.Image(it) }

        // Set before emitting the images so the combine function sees the matching selection.
        this.selectedImage = selectedImage
        this.carouselItemsState.value = carouselUiModels

        when {
            // Only a pack not equal to the stored one touches the video, so repeat calls with the
            // same pack keep its video state.
            avatarPack != videoUseCase.pack -> {
                handleAvatarPackChanged(avatarPack)
            }
        }
    }

    private suspend fun handleAvatarPackChanged(
        avatarPack: AvatarPack
    ) {
        videoUseCase.pack = avatarPack

        when (avatarPack.packType.videoType) {
            is AvatarPack.VideoType.None,is AvatarPack.VideoType.UserSelectsInput ->
                videoUseCase.videoState.value = AvatarCarouselItemUiModel.Video.None
            is AvatarPack.VideoType.FirstImageFromEachCategory -> {
                val params = videoUseCase.paramsMapper.getVideoImageNames(avatarPack)
                // Example: a required count of 3 with only 2 image names sets Error instead of
                // starting the video.
                if (params.size < (avatarPack.packType.videoType as AvatarPack.VideoType.FirstImageFromEachCategory).count) {
                    videoUseCase.videoState.value = AvatarCarouselItemUiModel.Video.Error

                } else {
                    withContext(videoUseCase.dispatchers.defaultDispatcher) {
                        videoUseCase.onImagesConfirmed(params, avatarPack)

                    }
                }
            }

        }
    }
}
