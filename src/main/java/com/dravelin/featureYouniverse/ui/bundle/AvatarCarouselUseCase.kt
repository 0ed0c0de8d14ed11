/*
 * Builds the avatar carousel for a pack: it publishes the pack's images as carousel items and,
 * when the pack changes, resolves the pack's video into the state held by
 * AvatarCarouselVideoUseCase. updateCarousel writes carouselItemsFlow and selectedImage, which
 * GetCarouselItemsLambda later reads and clears. Video progress, readiness and errors go to
 * videoState, so a collector sees Loading updates while an export runs.
 */
package com.dravelin.featureYouniverse.ui.bundle

import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselItemUiModel
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.bundleList.ImageItem
import com.dravelin.featureYouniverse.ui.export.AvatarVideoCacheUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class AvatarCarouselUseCase @Inject constructor(
    val videoUseCase: AvatarCarouselVideoUseCase
) {
    val carouselItemsFlow: MutableStateFlow<List<AvatarCarouselItemUiModel>> =
        MutableStateFlow(emptyList())
    /**
     * Held only until GetCarouselItemsLambda turns it into an index and resets it to null.
     */
    var selectedImage: ImageItem? = null

    suspend fun updateCarousel(
        pack: AvatarPack,
        image: ImageItem?
    ) {
        val carouselType = pack.config.carouselType
        // A pack without a carousel clears the items and returns before the video step, so
        // videoState and currentPack keep their previous values.
        if (carouselType == AvatarPack.CarouselType.None) {
            carouselItemsFlow.value = emptyList()
            return
        }

        // Any carousel type other than None is treated as Carousel here; the cast throws
        // ClassCastException for any other subtype.
        carouselType as AvatarPack.CarouselType.Carousel
        val newCarouselItems = carouselType.imagesProvider.getImages(pack)
            .map { AvatarCarouselItemUiModel.Image(it) }
        // The selection is stored before the new list is emitted, so a collector reacting to the
        // emission can already read it.
        selectedImage = image
        carouselItemsFlow.value = newCarouselItems

        // The video is only rebuilt when the pack changes
        if (pack != videoUseCase.currentPack) {
            // currentPack is stored before the video is built, so a later call with an equal pack
            // skips this block even if that build ended in Error.
            videoUseCase.currentPack = pack
            when (val videoType = pack.config.videoType) {
                is AvatarPack.VideoType.None,
                is AvatarPack.VideoType.UserSelectsInput ->
                    videoUseCase.videoState.value = AvatarCarouselItemUiModel.Video.None

                is AvatarPack.VideoType.FirstImageFromEachCategory -> {
                    val firstImagesIds = videoUseCase.paramsMapper.getFirstImageIds(pack)
                    // For example, with minImageCount 3 and only two first-image ids, the state
                    // becomes Error and no export runs.
                    if (firstImagesIds.size < videoType.minImageCount) {
                        videoUseCase.videoState.value = AvatarCarouselItemUiModel.Video.Error
                        return
                    }

                    withContext(videoUseCase.dispatchers.io()) {
                        // Ids whose URI cannot be resolved are dropped, so paths may be shorter
                        // than firstImagesIds; the count check above counts ids, not paths.
                        val paths = firstImagesIds.mapNotNull {
                            videoUseCase.fileHandler.getUri(it)?.path
                        }

                        val paramsToCreateVideo = videoUseCase.paramsMapper.createVideoParams(
                            pack, paths
                        )
                        // A cached video is used directly; otherwise the video is exported,
                        // reporting progress as Loading before ending in Ready or Error.
                        when (val cachedVideo =
                            videoUseCase.cacheUseCase.getCachedVideoUri(paramsToCreateVideo)) {
                            is AvatarVideoCacheUseCase.CachedVideo.Exists -> videoUseCase.videoState.value =
                                AvatarCarouselItemUiModel.Video.Ready(cachedVideo.uri)

                            else -> {
                                videoUseCase.videoState.value = AvatarCarouselItemUiModel.Video.Loading(0)
                                videoUseCase.videoExporter.exportVideo(paramsToCreateVideo) { progress ->
                                    videoUseCase.videoState.value =
                                        AvatarCarouselItemUiModel.Video.Loading(progress)
                                }.onSuccess { uri ->
                                    videoUseCase.videoState.value = AvatarCarouselItemUiModel.Video.Ready(uri)
                                }.onFailure { e ->
                                    Timber.tag("AvatarCarouselVideoUseCase")
                                        .e(e, "error while creating avatar movie")
                                    videoUseCase.videoState.value = AvatarCarouselItemUiModel.Video.Error
                                }
                            }
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}
