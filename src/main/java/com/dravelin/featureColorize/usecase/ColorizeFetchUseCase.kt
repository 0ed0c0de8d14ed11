/*
 * Sends a bitmap out for colorizing and loads the result, and separately downloads an image from a
 * URL and shrinks it. fetchColorize encodes the bitmap as JPEG at quality 90 and sends the bytes
 * through the repository. A Mask reply whose uri has a path is decoded into a Result. Any other
 * reply, or a decode failure, becomes a FileError. loadResizedBitmap saves to a temporary file
 * with a random UUID name, decodes it, fits it with 4096, and then deletes the file.
 */
package com.dravelin.featureColorize.usecase

import android.graphics.Bitmap
import android.net.Uri
import com.dravelin.libAiNetwork.model.Mask
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.uuid.UUIDProvider
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import timber.log.Timber

class ColorizeFetchUseCase @Inject constructor(
  private val repository: PredictAsyncRepository,
  private val fileHandler: FileHandler,
  private val bitmapRetriever: BitmapRetriever,
  private val uuidProvider: UUIDProvider,
  val resizerUseCase: ResizerUseCase
) {
  data class Result (
    val uri: Uri,
    val bitmap: Bitmap
  )

  suspend fun fetchColorize(bitmap: Bitmap): NetworkResponse<Result> {
    val jpegBytesStream = ByteArrayOutputStream()
    /**
     * Closing a ByteArrayOutputStream has no effect, so toByteArray still works after use.
     */
    jpegBytesStream.use {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    val jpegBytes = jpegBytesStream.toByteArray()

    /**
     * A network Error is passed on unchanged.
     */
    return when (val result = repository.fetchColorize(jpegBytes)) {
      is NetworkResponse.Error -> result
      is NetworkResponse.Success -> {
        val value = result.value
        // A reply that is not a Mask, or a Mask whose uri has no path, is turned into a FileError.
        if (value is Mask && value.uri.path != null) {
          try {
            val resultBitmap = bitmapRetriever.retrieveFromUri(value.uri)
            NetworkResponse.Success(Result(value.uri, resultBitmap))
          } catch (e: Exception) {
            Timber.Forest.d(e)
            NetworkResponse.Error(AiNetworkError.FileError())
          }
        } else {
          NetworkResponse.Error(AiNetworkError.FileError())
        }
      }
    }
  }

  suspend fun loadResizedBitmap(url: String): Bitmap {
    val tempFileName = uuidProvider.randomUUID().toString()
    val file = fileHandler.saveFile(url, tempFileName)
    try {
      val bitmap = bitmapRetriever.retrieveFromFile(file)
      return resizerUseCase.fitBitmap(bitmap, 4096).bitmap
    } finally {
      file.delete()
    }
  }

  companion object
}
