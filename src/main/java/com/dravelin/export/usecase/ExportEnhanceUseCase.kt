/*
 * Upscales bitmaps through a remote super-resolution call and decodes the returned image.
 * enhanceImage compresses the bitmap to JPEG bytes and sends them to the repository. It turns a
 * Mask result with a uri path into an EnhanceResult; network errors pass through, and any other
 * outcome becomes a FileError. enhance4K calls enhanceImage repeatedly, feeding each returned
 * bitmap back in, until the image is large enough.
 */
package com.dravelin.export.usecase

import android.graphics.Bitmap
import com.dravelin.libAiNetwork.model.Mask
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.extensions.compressToBytes
import javax.inject.Inject
import kotlin.math.max
import timber.log.Timber

class ExportEnhanceUseCase @Inject constructor(
    private val repository: PredictAsyncRepository,
    private val bitmapRetriever: BitmapRetriever
) {

    companion object {
        // Bitmaps whose longer side already reaches this size are returned unchanged
        const val ENHANCE_MIN_DIMENSION = 3264f
        const val ENHANCE_TARGET_DIMENSION_1 = 3840

        const val WEBP_QUALITY = 90
    }

    suspend fun enhance4K(bitmap: Bitmap): Bitmap {
        var cBitmap = bitmap
        // E.g. a bitmap whose longer side is 3500 pixels skips enhancement, while one at 2000
        // pixels is enhanced until its longer side is at least 3840.
        if (max(cBitmap.width, cBitmap.height) < ENHANCE_MIN_DIMENSION) {
            while (max(cBitmap.width, cBitmap.height) < ENHANCE_TARGET_DIMENSION_1) {
                // Any failed pass throws the response's error, discarding the results of earlier
                // passes.
                when (val response = enhanceImage(cBitmap)) {
                    is NetworkResponse.Error -> throw response.error
                    is NetworkResponse.Success -> {
                        cBitmap = response.value.bitmap
                    }
                }
            }
        }
        return cBitmap
    }

    suspend fun enhanceImage(bitmap: Bitmap): NetworkResponse<EnhanceResult> {
        // Encoded as JPEG at quality 90; the repository receives only these bytes.
        val compressed = bitmap.compressToBytes(Bitmap.CompressFormat.JPEG, WEBP_QUALITY)
        return when (val response = repository.fetchSuperRes(compressed)) {
            is NetworkResponse.Success -> {
                when (val result = response.value) {
                    is Mask -> {
                        val uri = result.uri
                        // Decoding is attempted only when the returned uri has a path; otherwise a
                        // FileError is reported.
                        if (uri.path != null) {
                            return try {
                                val resultBitmap = bitmapRetriever.retrieveFromUri(uri)
                                NetworkResponse.Success(
                                    EnhanceResult(
                                        uri,
                                        resultBitmap
                                    )
                                )
                            } catch (e: Exception) {
                                // Decode failures are logged and reported as FileError rather than
                                // thrown.
                                Timber.d(e)
                                NetworkResponse.Error(AiNetworkError.FileError())
                            }
                        } else {
                            NetworkResponse.Error(AiNetworkError.FileError())
                        }
                    }
                    else -> NetworkResponse.Error(AiNetworkError.FileError())
                }
            }
            is NetworkResponse.Error -> response
        }
    }
}
