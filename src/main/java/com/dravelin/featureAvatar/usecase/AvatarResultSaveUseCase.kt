/*
 * Saves generated avatar images as JPGs: it writes bitmaps to temporary files for editing or
 * sharing, downloads images by URL, and stores them in the device gallery. saveAll flattens every
 * image URL across the given categories and processes them concurrently, with each task
 * downloading, saving, sending an export-started analytics event and reporting progress through a
 * callback. Most helpers return failures as Result values, but exceptions from writing the temp
 * file in createTempFileToShare and saveToGallery are not caught.
 */
package com.dravelin.featureAvatar.usecase

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import com.dravelin.analytics.delta_events.ExportStartedEvent
import com.dravelin.featureAvatar.ui.bundle.data.FileType
import com.dravelin.featureAvatar.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.bundleList.CategoryItem
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.photoleap.analytics.editor.ExportAnalyticsV2
import com.dravelin.photoleap.analytics.youniverse.AvatarBundleAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarExportAnalytics
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import timber.log.Timber

class AvatarResultSaveUseCase @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val bitmapRetriever: BitmapRetriever,
    private val fileHandler: FileHandler,
    private val billing: PhotoleapBilling,
    private val analytics: AvatarBundleAnalytics,
    private val exportAnalytics: AvatarExportAnalytics,
    private val youniverseExportAnalyticsMapper: YouniverseExportAnalyticsMapper
) {
    /**
     * A failed billing lookup is treated as not premium instead of being raised.
     */
    private suspend fun isPremium(): PremiumStatus {
        return billing.premiumStatus2(false).getOrElse { PremiumStatus.NotPremium }
    }

    /**
     * Any exception from writing the temp file is logged and returned as a failure.
     */
    suspend fun createTempFileToEdit(bitmap: Bitmap): Result<Uri> {
        return try {
            Result.success(fileHandler.writeToTempFile(bitmap, FileHandler.MediaType.JPG))
        } catch (e: Exception) {
            Timber.tag("YouniverseSaveUseCase").e(e, "couldn't create temp file for editor")
            Result.failure(e)
        }
    }

    /**
     * Only a null shareable URI becomes a failure here; an exception from writing the temp file
     * propagates to the caller.
     */
    suspend fun createTempFileToShare(bitmap: Bitmap): Result<Uri> {
        val tempFile = fileHandler.writeToTempFile(bitmap, FileHandler.MediaType.JPG).toFile()
        return fileHandler.createShareableUri(tempFile)?.let { Result.success(it) }
            ?: Result.failure(Exception("Couldn't create shareable file the bitmap"))
    }

    suspend fun downloadResourceAsBitmap(url: String): Result<Bitmap> {
        return try {
            Result.success(bitmapRetriever.retrieveFromUrl(url))
        } catch (e: Exception) {
            Timber.tag("YouniverseSaveUseCase").e(e, "failed to download avatar")
            Result.failure(e)
        }
    }

    /**
     * onProgress gets the fraction of finished tasks, for example 3 of 12 gives 0.25, and then
     * null once all tasks end. It is called from the worker coroutines. With empty categories it
     * is only called with null.
     */
    suspend fun saveAll(categories: List<CategoryItem>, packType: AvatarPack.PackType, onProgress: (Float?) -> Unit) {
        // At most four download-and-save tasks run at once on the IO dispatcher.
        withContext(dispatchers.getIoDispatcher().limitedParallelism(4)) {
            val ids = categories.flatMap { it.images }.map { it.url }
            // Atomic because several tasks increment it concurrently.
            val progress = AtomicInteger(0)
            val result = ids.map { id ->
                async {
                    // A failed download ends this task with its failure, so it sends no event and
                    // makes no progress update. Progress may therefore never reach 1.
                    val bitmap = downloadResourceAsBitmap(id)
                        .getOrElse { return@async Result.failure(it) }

                    // A failed gallery save still sends the event and counts toward progress, and
                    // its failure Result is what the task returns.
                    val uri = saveToGallery(bitmap)
                    val exportFormat = ExportAnalyticsV2.run { FileHandler.MediaType.JPG.toFormatName() }
                    val isPremium = isPremium().let { it is PremiumStatus.Premium }

                    val event = ExportStartedEvent(
                        null,
                        bitmap.height,
                        "image",
                        bitmap.width,
                        null,
                        packType.analyticsName,
                        "camera_roll",
                        exportFormat,
                        null,
                        isPremium,
                        null,
                        null,
                        false,
                        null,
                        null,
                        analytics.uuidProvider.provideUuid(),
                        analytics.flowId?.toString(),
                        null,
                        null
                    )
                    analytics.analytics.sendDeltaEvent(event)

                    val saved = progress.incrementAndGet().toFloat()
                    // Divides by the total URL count, including tasks that failed or are still
                    // running.
                    val p = saved / ids.count()
                    Timber.tag("YouniverseSaveUseCase").d("Saving images, progress: $saved/${ids.count()}")
                    onProgress(p)
                    uri
                }
            }.awaitAll()
            // Null marks completion after every task has been awaited.
            onProgress(null)
            Timber.tag("YouniverseSaveUseCase").d("Saved all, success rate: ${result.count { it.isSuccess }}/${result.count()}")
        }
    }

    suspend fun saveSingleToGallery(bitmap: Bitmap, name: String?, index: Int?, type: AvatarPack.PackType): Result<Uri> {
        // Shadows the parameter; the built name is used only for analytics, since saveToGallery
        // receives just the bitmap.
        val name = youniverseExportAnalyticsMapper.buildFileName(type, FileType.Image, name, index)
        exportAnalytics.trackExportStarted(name, bitmap.width, bitmap.height, FileHandler.MediaType.JPG)

        return saveToGallery(bitmap)
    }

    /**
     * Writes the bitmap to a temp JPG, then stores that file in the gallery. A null result URI
     * becomes a FileNotFoundException failure.
     */
    private suspend fun saveToGallery(bitmap: Bitmap): Result<Uri> {
        val tempFilePath = fileHandler.writeToTempFile(bitmap, FileHandler.MediaType.JPG).toFile()

        val savedUri =
            fileHandler.saveToGallery(tempFilePath, FileHandler.MediaType.JPG)

        return savedUri?.let { Result.success(it) }
            ?: Result.failure(FileNotFoundException("Couldn't save the bitmap"))
    }

    companion object
}
