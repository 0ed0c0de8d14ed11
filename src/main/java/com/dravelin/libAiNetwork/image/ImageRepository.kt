/*
 * Downloads an image from the given URL through RemoteImageApi and decodes the response bytes into
 * a Bitmap.
 */
package com.dravelin.libAiNetwork.image

import android.graphics.Bitmap
import com.dravelin.libUtil.bitmap.toBitmap
import javax.inject.Inject

class ImageRepository @Inject constructor(
    private val api: RemoteImageApi
) {

    suspend fun fetchBitmap(backendUrl: String): Bitmap? {
        val body = api.downloadImage(backendUrl)
        // use closes the stream after reading all bytes, and a missing body makes the whole chain
        // return null.
        return body.body()?.byteStream()?.use { it.readBytes() }?.toBitmap()
    }
}
