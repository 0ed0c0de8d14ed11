/*
 * Chooses a before/after template, builds its parameters from two image URIs and passes them to
 * the video exporter. It returns the exporter's result, and progress is reported through the
 * callback.
 */
package com.dravelin.libVideo

import android.net.Uri
import android.util.Size
import javax.inject.Inject

class BeforeAfterExporterUseCase @Inject constructor(
    private val videoExporter: VideoExporterUseCase,
) {
    suspend fun createBeforeAfterMovie(
        templateName: String?,
        imagesUris: List<String>,
        canvasSize: Size,
        addWatermark: Boolean,
        progressCallback: (Int) -> Unit,
    ): Result<Uri> {
        // Only the exact name "aquaman" picks that template; null or any other name falls back to
        // the classic one. Fewer than two URIs throws IndexOutOfBoundsException, and any URIs
        // beyond the first two are ignored.
        val beforeAfterParams =
            if (templateName == "aquaman") BeforeAfterParams.AquamanBeforeAfter(
                canvasSize, imagesUris[0], imagesUris[1]
            ) else {
                BeforeAfterParams.ClassicBeforeAfter(
                    canvasSize,
                    imagesUris[0],
                    imagesUris[1],
                    addWatermark
                )
            }

        // The template name also serves as the assets prefix, for example "BeforeAfterAquaman".
        return videoExporter.exportMovie(
            MovieParams(
                "ai_scene_Movie_", beforeAfterParams.templateJsonPath, beforeAfterParams.imageUris,
                assetsPrefix = beforeAfterParams.templateName, canvasSize = beforeAfterParams.canvasSize
            ),
            progressCallback
        )
    }
}
