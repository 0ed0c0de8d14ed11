/*
 * Turns export media into files for editing, sharing or saving to the device gallery, and most
 * methods wrap the outcome in Result. Media comes from the export store, either from its in-memory
 * cache by id or through getMedia. Bitmaps are first written to a temp file by the file handler
 * and then shared or copied to the gallery. A successful bitmap gallery save records the first
 * layer's texture id in export state and bumps an export counter kept in the default shared
 * preferences.
 */
package com.dravelin.export.usecase

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.preference.PreferenceManager
import androidx.core.content.edit
import androidx.core.net.toFile
import com.dravelin.export.store.ExportMediaStore
import com.dravelin.export.store.SharableMedia
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libState.ExportState
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.navigation.export.SharableMediaInput
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

class ExportUseCase @Inject constructor(
    @ApplicationContext context: Context,
    private val projectState: ProjectState,
    val fileHandler: FileHandler,
    private val exportState: ExportState,
    private val dispatchers: InjectedDispatchers,
    val exportBitmapStore: ExportMediaStore,
    photoleapBilling: PhotoleapBilling
) {

    /**
     * Emits true only when billing reports Premium, and false for any other status.
     */
    val premiumFlow = photoleapBilling.premiumStatusFlow.map { it is PremiumStatus.Premium }

    val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        private const val TAG = "ExportUseCase"
        // Preference key that counts successful bitmap saves to the gallery.
        const val EXPORT_COUNTER_KEY = "ExportCounter"
    }

    /**
     * Looks up media by id in the store's cache and writes a bitmap to a temp JPG. A missing id is
     * logged and returned as a failure, not thrown to the caller.
     */
    suspend fun createTempFileToEdit(id: String): Result<Uri> {
        return try {
            exportBitmapStore.mediaCache[id]?.let { cachedMedia ->
                when (cachedMedia) {
                    is SharableMedia.SharableBitmap -> {
                        val tempUri = fileHandler.saveBitmapToTempFile(
                            cachedMedia.bitmap,
                            FileHandler.MediaType.JPG
                        )
                        Result.success(tempUri)
                    }
                    is SharableMedia.SharableVideo -> {
                        throw NotImplementedError()
                    }
                }
            } ?: throw IllegalStateException("couldn't find media for:$id")
        } catch (t: Exception) {
            Timber.tag(TAG).e(t, "couldn't create temp file for editor")
            Result.failure(t)
        }
    }

    suspend fun createTempFileToShareBitmap(bitmap: Bitmap): Uri {
        val tempUri = fileHandler.saveBitmapToTempFile(
            bitmap,
            FileHandler.MediaType.JPG
        )
        // toFile works only on a file-scheme URI, so this depends on the temp file URI returned
        // above.
        return fileHandler.toShareableUri(tempUri.toFile())
    }

    suspend fun getExportMedia(
        mediaToExport: List<SharableMediaInput>,
        addWatermark: Boolean
    ): Result<List<SharableMedia>> {
        return try {
            // One failing item fails the whole call, so no partial list is ever returned.
            val toShare = mediaToExport.map {
                exportBitmapStore.getMedia(it, watermark = addWatermark.not())
            }
            Result.success(toShare)
        } catch (t: Exception) {
            Timber.tag(TAG).e(t, "failed to get export bitmaps")
            Result.failure(t)
        }
    }

    suspend fun saveBitmapToGallery(
        bitmap: Bitmap,
        mediaType: FileHandler.MediaType
    ): Result<Uri> {
        return try {
            val tempUri = fileHandler.saveBitmapToTempFile(bitmap, mediaType)
            val savedUri = fileHandler.saveToGallery(tempUri.toFile(), mediaType)
            // A null gallery URI becomes a failure, and only a non-null URI updates export state
            // and the counter.
            savedUri?.let { uri ->
                projectState.currentLayers.firstOrNull()?.let { layer ->
                    exportState.exportFilePath = layer.textureUuid
                }
                sharedPreferences.edit {
                    // Reads and increments the counter in a single edit. A missing key starts at
                    // 0, so the first save writes 1, and a stored 4 becomes 5.
                    val exportCounter = sharedPreferences.getInt(EXPORT_COUNTER_KEY, 0)
                    putInt(EXPORT_COUNTER_KEY, exportCounter + 1)
                }
                Result.success(uri)
            } ?: Result.failure(IllegalStateException("uri is null for bitmap"))
        } catch (t: Exception) {
            Result.failure(t)
        }
    }

    /**
     * Runs on the IO dispatcher. Exceptions from toFile or saveToGallery reach the caller, because
     * this method does not catch them as the bitmap version does.
     */
    suspend fun saveVideoToGallery(uri: Uri): Result<Uri> = withContext(dispatchers.ioDispatcher) {
        val savedUri = fileHandler.saveToGallery(uri.toFile(), FileHandler.MediaType.MP4)
        return@withContext if (savedUri != null) {
            Result.success(savedUri)
        } else Result.failure(IllegalStateException("can't save to gallery"))
    }
}
