package com.dravelin.featureAvatar.ui.export.video

import android.net.Uri
import com.dravelin.featureAvatar.ui.bundle.data.FileType
import com.dravelin.featureAvatar.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack.PackType
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libVideo.MovieParams
import com.dravelin.libVideo.VideoExporterUseCase
import com.dravelin.photoleap.analytics.youniverse.AvatarExportAnalytics
import javax.inject.Inject

class AvatarVideoExporterUseCase @Inject constructor(
    private val videoExporterUseCase: VideoExporterUseCase,
    private val exportAnalytics: AvatarExportAnalytics,
    private val analyticsMapper: YouniverseExportAnalyticsMapper
) {

    suspend fun createVideo(
        videoParams: AvatarVideoParams,
        onProgress: (Int) -> Unit
    ): Result<Uri> {
        // tmpMovieFileName is the same prefix the cache use case looks up as "<prefix>.mp4".
        // Images use the fixed "feedAsset" prefix; the empty assets prefix lets any missing
        // template asset be copied out, and the template's own canvas size is kept.
        val movieParams = MovieParams(
            tmpMovieFileName = videoParams.fileNamePrefix,
            templateJsonFileNameInAssets = videoParams.jsonPath,
            uriToImages = videoParams.userImageFilePaths,
            imagesPrefix = videoParams.assetType,
            assetsPrefix = "",
            canvasSize = null
        )
        // The exporter's result, failures included, is returned unchanged.
        return videoExporterUseCase.exportMovie(movieParams, onProgress)
    }

    suspend fun saveVideoToGallery(
        movieUri: Uri,
        packType: PackType
    ): Result<Uri> {
        val trackName = analyticsMapper.buildFileName(
            packType,
            FileType.Video,
            null,
            null
        )
        // Tracked before saving, so a start is logged even when the save fails. Width and height
        // are passed as 0.
        exportAnalytics.trackExportStarted(
            trackName, width = 0, height = 0, type = FileHandler.MediaType.MP4
        )
        return videoExporterUseCase.saveMovieToGallery(movieUri)
    }
}
