/*
 * Compresses a bitmap to JPEG and posts it through ZazzleApi as a single multipart file.
 * Redirect-link creation is passed straight on to ZazzleUrlBuilder.
 */
package com.dravelin.featurePrint.zazzle.repositories

import android.graphics.Bitmap
import android.net.Uri

import com.dravelin.featurePrint.zazzle.models.ZazzleResponseDto
import com.dravelin.featurePrint.zazzle.network.ZazzleApi
import com.dravelin.featurePrint.zazzle.network.ZazzleUrlBuilder

import java.io.ByteArrayOutputStream

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ZazzleRepositoryImpl @Inject constructor(
      private val api: ZazzleApi,
      private val urlBuilder: ZazzleUrlBuilder
) : ZazzleRepository {

   override suspend fun uploadBitmap(bitmap: Bitmap): ZazzleResponseDto {
      val outputStream = ByteArrayOutputStream()
      // JPEG at quality 95 of 100, held entirely in memory before the request is built.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
      val bytes = outputStream.toByteArray()

      val requestBody = bytes.toRequestBody("image/*".toMediaTypeOrNull(), 0, bytes.size)
      // Sent as form field "image" with file name input_image.jpg.
      val file = MultipartBody.Part.createFormData("image", "input_image.jpg", requestBody)

      return api.uploadDesign("service", "upload", "js", listOf(file))
   }

   /**
    * The imageUrl value becomes the t_coverimage_iid parameter of the redirect URI.
    */
   override fun fetchCategory(imageUrl: String, trackingId: String): Uri {
      return urlBuilder.buildRedirectUrl(imageUrl, trackingId)
   }
}
