/*
 * Sends a bitmap to the super resolution service and turns the reply into a local uri plus a
 * decoded bitmap. fetchSuperRes compresses the image, calls the repository, then checks and loads
 * the returned file. A missing or unreadable result file comes back as a FileError instead of a
 * thrown exception.
 */
package com.dravelin.featureSuperRes.usecase

import android.graphics.Bitmap
import android.net.Uri
import com.dravelin.libAiNetwork.model.Mask
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.bitmap.BitmapUseCase
import com.dravelin.libUtil.extensions.compressToBytes
import javax.inject.Inject
import timber.log.Timber

/**
 * Handles the fetch of data for the super res screen.
 */
class SuperResFetchUseCase @Inject constructor(
    private val repository: PredictAsyncRepository,
    val bitmapUseCase: BitmapUseCase,
    private val bitmapRetriever: BitmapRetriever
) {

    data class Result(
        val uri: Uri,
        val bitmap: Bitmap
    )

    suspend fun fetchSuperRes(bitmap: Bitmap): NetworkResponse<Result> {
        /**
         * The image is sent as JPEG at quality 90, so any alpha is lost before upload.
         */
        val imageBytes = bitmap.compressToBytes(Bitmap.CompressFormat.JPEG, 90)
        val superResNetworkResponse = repository.fetchSuperRes(imageBytes)
        /**
         * Repository errors are returned unchanged.
         */
        return when (superResNetworkResponse) {
            is NetworkResponse.Error -> superResNetworkResponse
            is NetworkResponse.Success -> {
                val supeRes = superResNetworkResponse.value
                // Only a Mask whose uri has a path is accepted, and any other value yields
                // FileError.
                if (supeRes is Mask && supeRes.uri.path != null) {
                    try {
                        val superResBitmap = bitmapRetriever.retrieveFromUri(supeRes.uri)
                        NetworkResponse.Success(Result(supeRes.uri, superResBitmap))
                    } catch (e: Exception) {
                        Timber.d(e)
                        NetworkResponse.Error(AiNetworkError.FileError())
                    }
                } else {
                    NetworkResponse.Error(AiNetworkError.FileError())
                }
            }
        }
    }
}
