package com.dravelin.export.store

import android.graphics.Bitmap
import android.net.Uri
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.navigation.export.ExportScreenArgs
import com.dravelin.navigation.export.SharableMediaInput
import javax.inject.Inject
import timber.log.Timber

/**
 * This use case is responsible for preparing the before and after bitmaps for export.
 */
class PrepareForBeforeAfterExportUseCase @Inject constructor(
    private val fileHandler: FileHandler,
    private val exportBitmapStore: ExportMediaStore,
    private val uuidProvider: UUIDProvider,
    private val shareableMediaFactory: ShareableMediaFactory
) {

    /**
     * Creates a temporary JPG file, without bitmap content, for the editor.
     */
    suspend fun createTempFileToEdit(): Result<Uri> {
       // Any exception while creating the file is logged and returned as a failure instead of
       // being thrown.
       return try {
            Result.success(
                fileHandler.saveBitmapToTempFile(
                   bitmap = null,
                   mediaType = FileHandler.MediaType.JPG
                )
            )
        } catch (error: Exception) {
            Timber.tag("PrepareForExportUseCase").e(error, "couldn't create temp file for editor")
            Result.failure(error)
        }
    }


    /**
     * Saves both bitmaps to temp files, stores them in the [ExportMediaStore] and builds the
     * [ExportScreenArgs] for the before-after export.
     */
    suspend fun prepareForExport(
        previewBitmap: Bitmap?,
        bitmapToSendToAnalytics: Bitmap?,
        exportSource: String,
        presetType: String?,
        taskUuidForAnalytics: String?,
        hasForwardTransition: Boolean = false,
        analyticsSessionId: String? = null,
        isUserGenerated: Boolean = false,
    ): Result<ExportScreenArgs> {

        // Both bitmaps are required. If either is null, nothing is written or stored and a failure
        // is returned.
        if (previewBitmap == null || bitmapToSendToAnalytics == null) {
            return Result.failure(
                IllegalStateException("No bitmaps found when preparing for export")
            )
        }
        // Each bitmap gets its own fresh random key. The same keys name the store entries and the
        // export inputs built below.
        val afterBitmapKey = uuidProvider.randomUUID().toString()
        val beforeBitmapKey = uuidProvider.randomUUID().toString()

        // These saves are not wrapped in a try, so their exceptions reach the caller. Each result
        // must have a non-null path, or the !! below throws.
        val afterBitmapPrepareResult = fileHandler.saveBitmapToTempFile(
            bitmap = previewBitmap, mediaType = FileHandler.MediaType.JPG
        )

        val beforeBitmapPrepareResult = fileHandler.saveBitmapToTempFile(
            bitmap = bitmapToSendToAnalytics, mediaType = FileHandler.MediaType.JPG
        )

        // Each bitmap is stored at full size together with a resized display copy, without a
        // caption.
        exportBitmapStore.putMedia(
            afterBitmapKey,
            shareableMediaFactory.createSharableBitmap(previewBitmap, false)
        )
        exportBitmapStore.putMedia(
            beforeBitmapKey,
            shareableMediaFactory.createSharableBitmap(bitmapToSendToAnalytics, false)
        )

         // The plain input comes first and uses beforeBitmapKey. The before-after input then
         // refers to both keys and both temp file paths.
         val shareableMediaInputList = listOf(
            SharableMediaInput.BitmapInput.PlainBitmapInput(
                key = beforeBitmapKey,
            ),
            SharableMediaInput.BeforeAfterInput(
                videoType = null,
                keyToBeforeBitmap = afterBitmapKey,
                uriToBeforeBitmap = afterBitmapPrepareResult.path!!,
                keyToAfterBitmap = beforeBitmapKey,
                uriToAfterBitmap = beforeBitmapPrepareResult.path!!,
                generatedVideoFileName = "Before_after_Movie_"
            )
        )
        // The screen's key is beforeBitmapKey, the same key as the plain bitmap input. A forward
        // transition means the export goes on to the editor; the save section always shows.
        val result =  ExportScreenArgs(
            key = beforeBitmapKey,
            analyticsSource = exportSource,
            analyticsPresetName = presetType,
            continueToEditor = hasForwardTransition,
            showSaveSection = true,
            mediaGeneratorList = shareableMediaInputList,
            analyticsSourceFlowId = taskUuidForAnalytics
        )
        return Result.success(result)
    }

}
