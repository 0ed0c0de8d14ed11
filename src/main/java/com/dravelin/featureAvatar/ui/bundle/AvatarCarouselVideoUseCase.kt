/*
 * Turns a set of confirmed avatar image URIs into a carousel video and publishes its state through
 * videoState. onImagesConfirmed resolves the URIs to file paths and builds video parameters from
 * those paths and the pack. It reuses a cached video when the cache reports one. Otherwise it runs
 * the exporter, pushes each progress value as Loading and ends in Ready or Error.
 */
package com.dravelin.featureAvatar.ui.bundle

import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselItemUiModel
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.export.AvatarVideoCacheUseCase
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoExporterUseCase
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoParamsMapper
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.files.FileHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class AvatarCarouselVideoUseCase @Inject constructor(
    val fileHandler: FileHandler,
    val videoExporterUseCase: AvatarVideoExporterUseCase,
    val paramsMapper: AvatarVideoParamsMapper,
    val cacheUseCase: AvatarVideoCacheUseCase,
    val dispatchers: InjectedDispatchers
) {

    var pack: AvatarPack? = null
    /**
     * Starts as Loading(0), so collectors see a loading state before onImagesConfirmed has run.
     */
    val videoState = MutableStateFlow<AvatarCarouselItemUiModel.Video>(
        AvatarCarouselItemUiModel.Video.Loading(0)
    )

    suspend fun onImagesConfirmed(imageUris: Array<String>, pack: AvatarPack) {
        // URIs the file handler can't resolve, or that have no path, are dropped without notice,
        // so the video can have fewer images than were passed.
        val paths = imageUris.mapNotNull {
            fileHandler.getUri(it)?.path
        }
        val videoParams = paramsMapper.createVideoParams(
            avatarPack = pack,
            images = paths
        )
        val uri = when (val params = cacheUseCase.getCachedVideoUri(videoParams)) {
            is AvatarVideoCacheUseCase.CachedVideo.Exists -> {
                videoState.value = AvatarCarouselItemUiModel.Video.Ready(params.uri)
                // Returning here skips the result handling below, so a cache hit ends in Ready and
                // is not logged.
                return
            }

            else -> {
                // Resets to Loading(0) so a Ready or Error left by an earlier call is cleared
                // before the export starts.
                videoState.value = AvatarCarouselItemUiModel.Video.Loading(0)
                videoExporterUseCase.createVideo(videoParams) {
                    videoState.value = AvatarCarouselItemUiModel.Video.Loading(it)
                }
            }
        }
        uri.onSuccess {
            videoState.value = AvatarCarouselItemUiModel.Video.Ready(it)
        }
        uri.onFailure {
            Timber.tag(TAG).e(it, "error while creating avatar movie")
            videoState.value = AvatarCarouselItemUiModel.Video.Error
        }
    }

    companion object {
        private const val TAG = "AvatarCarouselVideoUseCase"
    }
}
