package com.dravelin.libUtil.bitmap

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.util.concurrent.ExecutionException

/**
 * Loads bitmaps. Each method suspends until the bitmap is decoded and throws when it can't be.
 */
interface BitmapRetriever {

    /**
     * Retrieves a bitmap from the given url.
     * @param url to retrieve the bitmap from
     */
    @Throws(ExecutionException::class)
    suspend fun retrieveFromUrl(url: String): Bitmap

    suspend fun retrieveFromUri(uri: Uri): Bitmap

    suspend fun retrieveFromFile(file: File): Bitmap
}
