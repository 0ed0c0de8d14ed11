/*
 * Turns avatar bitmaps into JPG files: temporary files for editing or sharing, and copies in the
 * device gallery. Single saves log an export-start event, then hand off to saveToGallery. saveAll
 * gathers every image URL from the categories and starts one coroutine per URL to download and
 * save it. Each successful download also tracks its own export event and reports progress through
 * the callback. Most failures come back as Result values; exceptions from the file handler in
 * createTempFileToShare and saveToGallery are not caught and reach the caller.
 */
package com.dravelin.featureYouniverse.usecase

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import com.dravelin.analytics.delta_events.ExportStartedEvent
import com.dravelin.featureYouniverse.ui.bundle.data.FileType
import com.dravelin.featureYouniverse.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.bundleList.CategoryItem
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.photoleap.analytics.editor.ExportAnalyticsV2
import com.dravelin.photoleap.analytics.youniverse.YouniverseBundleAnalytics
import com.dravelin.photoleap.analytics.youniverse.YouniverseExportAnalytics
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import timber.log.Timber

class YouniverseResultSaveUseCase @Inject constructor(
    val dispatchers: InjectedDispatchers,
    val bitmapRetriever: BitmapRetriever,
    val fileHandler: FileHandler,
    val billing: PhotoleapBilling,
    val analytics: YouniverseBundleAnalytics,
    val exportAnalytics: YouniverseExportAnalytics,
    val exportAnalyticsMapper: YouniverseExportAnalyticsMapper,
) {

    /**
     * Any exception from writing the temp file is logged and turned into a failed Result instead
     * of being thrown.
     */
    suspend fun createTempFileToEdit(bitmap: Bitmap): Result<Uri> {
        try {
            return Result.success(fileHandler.saveBitmapToTempFile(bitmap, FileHandler.MediaType.JPG))
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "couldn't create temp file for editor")
            return Result.failure(e)
        }
    }

    suspend fun createTempFileToShare(bitmap: Bitmap): Result<Uri> {
        val savedFile = fileHandler.saveBitmapToTempFile(bitmap, FileHandler.MediaType.JPG).toFile()
        // A null from toShareableFile becomes a failed Result. The temp file written on the line
        // above stays in place.
        val shareableFile = fileHandler.toShareableFile(savedFile) ?: return Result.failure(
            Exception("Couldn't create shareable file the bitmap"))
        return Result.success(shareableFile)
    }

    /**
     * Download errors are logged and wrapped, so saveAll can skip one URL without cancelling the
     * others.
     */
    suspend fun downloadResourceAsBitmap(url: String): Result<Bitmap> {
        try {
            return Result.success(bitmapRetriever.retrieve(url))
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "failed to download avatar")
            return Result.failure(e)
        }
    }

    suspend fun saveSingleToGallery(
        bitmap: Bitmap,
        itemName: String?,
        index: Int?,
        type: AvatarPack.PackType
    ): Result<Uri> {
        // The event is tracked before saving, so it is recorded even when the gallery copy then
        // fails.
        exportAnalytics.trackExportStarted(
            exportAnalyticsMapper.buildEventName(type, FileType.Image, itemName, index),
            bitmap.width, bitmap.height, FileHandler.MediaType.JPG
        )
        return saveToGallery(bitmap)
    }

    suspend fun saveToGallery(bitmap: Bitmap): Result<Uri> {
        val tempFile = fileHandler.saveBitmapToTempFile(bitmap, FileHandler.MediaType.JPG).toFile()
        // copyToGallery returning null is the only failure path turned into a Result here.
        fileHandler.copyToGallery(tempFile, FileHandler.MediaType.JPG)?.let {
            return Result.success(it)
        }
        return Result.failure(FileNotFoundException("Couldn't save the bitmap"))
    }

    /**
     * If the billing lookup fails, the user is treated as NotPremium.
     */
    private suspend fun isPremium() =
        billing.getPremiumStatus(false).getOrDefault(PremiumStatus.NotPremium)

    // Downloads and saves every image concurrently; onProgress gets null once all are done.
    suspend fun saveAll(
        categories: List<CategoryItem>,
        type: AvatarPack.PackType,
        onProgress: (Float?) -> Unit
    ) {
        // At most four save coroutines run at once on the IO dispatcher, even though one coroutine
        // is started per URL.
        withContext(dispatchers.io.limitedParallelism(4)) {
            val urls = mutableListOf<String>()
            categories.forEach {
                urls.addAll(it.images.map { it.url })
            }
            // The counter is shared by concurrent coroutines, so it is atomic to keep increments
            // from being lost.
            val progress = AtomicInteger(0)
            val results = urls.map {
                async {
                    // A failed download returns early. It skips the gallery save, the analytics
                    // event and the progress update, so the reported rate can stay below 1 when
                    // any URL fails.
                    val bitmap = downloadResourceAsBitmap(it).getOrElse { err -> return@async Result.failure(err) }
                    val result = saveToGallery(bitmap)
                    analytics.analytics.track(
                         ExportStartedEvent(
                             fileSizeBytes = null,
                             canvasHeight = bitmap.height,
                             fileMediaType = "image",
                             canvasWidth = bitmap.width,
                             customExportName = null,
                             source = type.exportSource,
                             destination = "camera_roll",
                             fileFormat = ExportAnalyticsV2.fileFormatName(FileHandler.MediaType.JPG),
                             framesPerSecond = null,
                             hasLogo = isPremium() is PremiumStatus.Premium,
                             isCustomEvent = null,
                             originSource = null,
                             paywallWasShown = false,
                             publishExportOption = null,
                             sceneId = null,
                             sessionId = analytics.sessionStore.sessionId(),
                             workspaceId = analytics.youniverseAnalytics.flowId?.toString(),
                             videoResolutionHeight = null,
                             videoResolutionWidth = null,
                         )
                    )
                    val completed = progress.incrementAndGet().toFloat()
                    // Example: with 12 URLs, the third save to finish reports 3 / 12 = 0.25. The
                    // order depends on completion, not on list position. Division by zero cannot
                    // happen because this runs only when at least one URL exists.
                    val completionRate = completed / urls.size
                    Timber.tag(TAG).d("Saving images, progress: $completed/${urls.size}")
                    onProgress(completionRate)
                    return@async result
                }
            }.awaitAll()
            // With an empty category list, no coroutines start and this is the only progress call.
            onProgress(null)
            // Counts successful Results. Failed downloads and failed gallery copies are both
            // counted as failures.
            val successRate = results.count { it.isSuccess }
            Timber.tag(TAG).d("Saved all, success rate: $successRate/${results.count()}")
        }
    }

    companion object {
        private const val TAG = "YouniverseSaveUseCase"
    }

}
