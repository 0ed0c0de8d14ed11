/*
 * Groups the collaborators that AvatarCarouselUseCase needs to build the carousel video, together
 * with the video state it publishes and the pack that state was last built for.
 */
package com.dravelin.featureYouniverse.ui.bundle

import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselItemUiModel
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.export.video.AvatarVideoExporterUseCase
import com.dravelin.featureYouniverse.ui.export.video.AvatarVideoParamsMapper
import com.dravelin.featureYouniverse.ui.export.AvatarVideoCacheUseCase
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.files.FileHandler
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class AvatarCarouselVideoUseCase @Inject constructor(
    val fileHandler: FileHandler,
    val videoExporter: AvatarVideoExporterUseCase,
    val paramsMapper: AvatarVideoParamsMapper,
    val cacheUseCase: AvatarVideoCacheUseCase,
    val dispatchers: InjectedDispatchers
) {
    /**
     * Starts as Loading(0), so collectors see loading until updateCarousel sets a real state.
     */
    val videoState: MutableStateFlow<AvatarCarouselItemUiModel.Video> =
        MutableStateFlow(AvatarCarouselItemUiModel.Video.Loading(0))
    /**
     * Null at start, so the first updateCarousel call with a carousel pack always goes on to the
     * video step.
     */
    var currentPack: AvatarPack? = null

    companion object
}
