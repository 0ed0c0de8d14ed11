/*
 * Copies the file at a path to a new file, decodes it through BitmapRetriever and passes the
 * result to ResizerUseCase.fitBitmap with the requested maxSize. Existing bitmaps go through the
 * same resizer with a fixed 4096 limit.
 */
package com.dravelin.libUtil.bitmap

import android.graphics.Bitmap
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.uuid.UUIDProvider
import javax.inject.Inject

class BitmapUseCase @Inject constructor(
    private val fileHandler: FileHandler,
    private val bitmapRetriever: BitmapRetriever,
    private val uuidProvider: UUIDProvider,
    private val resizerUseCase: ResizerUseCase
) {

    suspend fun getBitmap(
        path: String,
        maxSize: Int
    ): Bitmap? {
        // A random UUID names the copy, so repeated calls do not share a target file name.
        val temp = fileHandler.copyToFile(path, uuidProvider.randomUUID().toString())
        val bitmap = bitmapRetriever.retrieveFromFile(temp)
        return resizerUseCase.fitBitmap(bitmap, maxSize).bitmap
    }

    fun downscaleBitmap(bitmap: Bitmap): Bitmap {
        val maxSize: Int = 4096
        return resizerUseCase.fitBitmap(bitmap, maxSize).bitmap
    }
}
