/*
 * Runs an object-replacement prediction and returns the saved result files. It first resolves an
 * image id, uploading a compressed bitmap through the async repository when no id is given. It
 * then fires requestCount parallel synchronous prediction calls, and each call saves its returned
 * bytes to a file. The successful file results are gathered into one multi-result. A
 * RequestException is turned into the error response it carries, and a separate path uploads raw
 * bytes labelled as PNG.
 */
package com.dravelin.libAiNetwork.predict

import android.graphics.Bitmap
import com.google.gson.JsonObject
import com.dravelin.libAiNetwork.model.AiFeatureMultiResult
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libUtil.extensions.compressToBytes
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import retrofit2.Response

@Singleton
class PredictHybridRepository @Inject constructor(
    private val serviceSync: PredictSyncApi,
    private val predictAsyncRepository: PredictAsyncRepository,
    private val fileHandler: FileHandler,
    private val analytics: ServerAnalytics,
    private val networkService: NetworkResponseService,
) {
    /**
     * Succeeds if at least one of the parallel calls succeeds. For example, with requestCount 3
     * and two successes the result holds two uris. With requestCount 0 no calls run, so it returns
     * GenericError.
     */
    suspend fun replaceObject(
        maskId: String,
        bitmap: Bitmap?,
        imageId: String?,
        m2fMasksId: String,
        m2fInfoId: String,
        requestCount: Int,
        textPrompt: String?,
        preset: String?,
        tag: String?
    ): NetworkResponse<AiFeatureMultiResult> {
        try {
            val params = JsonObject()
            // Only non-null options are added, and the same params object is serialized into every
            // request.
            textPrompt?.let { params.addProperty("text_prompt", it) }
            preset?.let { params.addProperty("preset", it) }
            // A given imageId wins, and the bitmap is only uploaded when imageId is null. With
            // both null, uploadImage's non-null assertion throws a NullPointerException, which the
            // RequestException handler does not catch.
            val imageIdToUse = imageId ?: uploadImage(bitmap, FEATURE_NAME, tag)
            // coroutineScope waits for every async child. If one child throws, its siblings are
            // cancelled and the exception propagates.
            val responses =
                coroutineScope {
                    (0 until requestCount).map {
                        async {
                            val resp =
                                networkService.apiCall(
                                    call = {
                                        val parts =
                                            listOf(
                                                MultipartBody.Part.createFormData("image_id", imageIdToUse),
                                                MultipartBody.Part.createFormData("mask_id", maskId),
                                                MultipartBody.Part.createFormData("m2f_masks_id", m2fMasksId),
                                                MultipartBody.Part.createFormData("m2f_info_id", m2fInfoId),
                                                MultipartBody.Part.createFormData("params", params.toString())
                                            )
                                        val it =
                                            analytics.reportRequestId(FEATURE_NAME, tag) { requestId ->
                                                serviceSync.predictSyncObjectReplacement(requestId, parts)
                                            }
                                        if (!it.isSuccessful) {
                                            // Rebuilds the failure with the same code and body so
                                            // apiCall treats it as an error. The body is asserted
                                            // non-null.
                                            Response.error(it.code(), it.errorBody()!!)
                                        } else {
                                            // The whole response body is read into memory and
                                            // stored as a JPG. The returned uri becomes the
                                            // success value.
                                            val bytes = it.body()!!.bytes()
                                            val uri =
                                                fileHandler.saveToFile(
                                                    bytes,
                                                    FileHandler.MediaType.JPG
                                                )
                                            Response.success(uri)
                                        }
                                    },
                                    callName = "replaceObject"
                                )
                            resp
                        }
                    }.awaitAll()
                }

            // Failed requests are dropped, and awaitAll keeps the surviving uris in request order.
            val uris =
                responses.mapNotNull {
                    when (it) {
                        is NetworkResponse.Success -> it.value
                        is NetworkResponse.Error -> null
                    }
                }

            return when (uris.isNotEmpty()) {
                true -> NetworkResponse.Success(AiFeatureMultiResult(uris))
                false -> NetworkResponse.Error(AiNetworkError.GenericError(null))
            }
        } catch (e: RequestException) {
            // A RequestException thrown anywhere in the try block becomes the returned response
            // instead of propagating.
            return e.aiNetworkResponse
        }
    }

    /**
     * The bytes are labelled image/png whatever their actual encoding, and the uploaded file
     * descriptor is wrapped in Success.
     */
    suspend fun uploadFile(
        bytes: ByteArray,
        filename: String,
        tag: String?
    ): NetworkResponse<UploadedFile> {
        try {
            val mediaType = "image/png".toMediaType()
            val result = predictAsyncRepository.getUploadUrlWithUpload(bytes, mediaType, filename, tag)
            return NetworkResponse.Success(result)
        } catch (e: RequestException) {
            // Upload failures carried by RequestException are returned as their network response.
            return e.aiNetworkResponse
        }
    }

    suspend fun uploadImage(
        bitmap: Bitmap?,
        filename: String,
        tag: String?
    ): String {
        // Chooses an encoding with the HEIC and HEIF encoders switched off. Its compress format is
        // asserted non-null below.
        val jpgConfig =
            FileHandler.PhotoQualityCategory.forEncoders(
                true,
                shouldUseHeicEncoder = false,
                shouldUseHeifEncoder = false
            )

        val bytes =
            bitmap!!.compressToBytes(
                jpgConfig.encoding.compressFormat!!,
                jpgConfig.quality
            )

        // The media type is null when the encoding has no mime type.
        val mediaType = jpgConfig.encoding.mediaType.mimeType?.toMediaType()
        // Returns only the file id of the upload, and any exception propagates to the caller.
        return predictAsyncRepository.getUploadUrlWithUpload(bytes, mediaType, filename, tag).fileId
    }

    companion object {
        /**
         * Used both as the upload filename and as the analytics feature name.
         */
        private const val FEATURE_NAME = "ai_transform"
    }
}
