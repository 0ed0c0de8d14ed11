/*
 * Turns avatar video parameters into a generic movie export request, and saves finished videos to
 * the gallery. createVideo copies the output name, JSON path, image paths and asset type into
 * MovieParams, passing null as the last argument. It hands the progress callback straight to the
 * video exporter. saveVideoToGallery records an analytics event for a video of the given pack
 * type, then passes the Uri to the exporter.
 */
package com.dravelin.featureYouniverse.ui.export.video

import android.net.Uri
import com.dravelin.featureYouniverse.ui.bundle.data.FileType
import com.dravelin.featureYouniverse.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libVideo.MovieParams
import com.dravelin.libVideo.VideoExporterUseCase
import com.dravelin.photoleap.analytics.youniverse.YouniverseExportAnalytics
import javax.inject.Inject

class AvatarVideoExporterUseCase @Inject constructor(
    private val videoExporterUseCase: VideoExporterUseCase,
    private val exportAnalytics: YouniverseExportAnalytics,
    private val analyticsMapper: YouniverseExportAnalyticsMapper
) {

    suspend fun createVideo(
        params: AvatarVideoParams,
        onProgress: (Int) -> Unit
    ): Result<Uri> {

        val movieParams = MovieParams(
            params.outputName,
            params.jsonPath,
            params.imagePaths,
            params.assetType,
            null
        )

        // The exporter's Result is returned as is; this method adds no error handling of its own.
        return videoExporterUseCase.a(movieParams, onProgress)
    }

    suspend fun saveVideoToGallery(uri: Uri, type: AvatarPack.PackType): Result<Uri> {
        val fileType = FileType.Video

        val props = analyticsMapper.a(type, fileType, null, null)
        // The analytics call comes before the save, so the event is recorded even when the save
        // then fails.
        exportAnalytics.d(props, 0, 0, FileHandler.MediaType.MP4)

        return videoExporterUseCase.e(uri)
    }
}
