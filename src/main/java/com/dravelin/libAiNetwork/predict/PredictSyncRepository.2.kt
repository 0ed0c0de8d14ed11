package com.dravelin.libAiNetwork.predict

import android.graphics.Bitmap
import com.google.gson.Gson
import com.dravelin.libAiNetwork.model.AiFeatureResult
import com.dravelin.libAiNetwork.model.Mask
import com.dravelin.libAiNetwork.model.PredictionResult
import com.dravelin.libAiNetwork.model.SafetyCheckerResponse
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libOpenCv.OpenCvCore
import com.dravelin.libOpenCv.OpenCvUtils
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.opencv.core.Mat

@Singleton
class PredictSyncRepository @Inject constructor(
    private val service: PredictSyncApi,
    private val gson: Gson,
    private val fileHandler: FileHandler,
    private val openCvCore: OpenCvCore,
    private val openCvUtils: OpenCvUtils,
    private val analytics: ServerAnalytics,
    private val featureIdState: FeatureIdState,
    private val networkService: NetworkResponseService
) {
    data class FetchAiParams(
        val endpoint: String,
        val inputKey: String = "input",
        val outputKey: String = "output",
        val inputImage: Bitmap,
        val inputId: String?,
        val sceneId: String?,
        val customQuery: String?,
        val backendProperties: String?,
        val processName: String,
        val featureUsageId: String?,
        val intensity: Int? = null,
        val seed: Int? = null,
        val outpaintingParams: OutpaintingParams? = null,
        val sequenceParams: SequenceParams? = null,
    )

    /**
     * The four corners are top-left, top-right, bottom-left and bottom-right, each given as an x
     * and y pair, together with an overall width and height.
     */
    data class OutpaintingParams(
        val width: Int,
        val height: Int,
        val xTL: Int,
        val yTL: Int,
        val xTR: Int,
        val yTR: Int,
        val xBL: Int,
        val yBL: Int,
        val xBR: Int,
        val yBR: Int,
    ) {
        /**
         * Writes ten integer keys straight into the given object rather than a nested one,
         * replacing any keys there with the same names.
         */
        fun toJson(json: JSONObject) {
            json.put("width", width)
            json.put("height", height)
            json.put("xTL", xTL)
            json.put("xTR", xTR)
            json.put("xBL", xBL)
            json.put("xBR", xBR)
            json.put("yTL", yTL)
            json.put("yTR", yTR)
            json.put("yBL", yBL)
            json.put("yBR", yBR)
        }
    }

    data class SequenceParams(
        val presetBackendProperties: String,
    )

    data class PanopticSegmentationFileIds(
        val maskFileId: String?,
        val legendFileId: String?
    )

    companion object

    // Renders the mask matrix into a bitmap, saves it and pairs the saved file with its legends.
    private suspend fun createMask(
        mat: Mat,
        maskLegends: List<Pair<String, UInt>>
    ): Mask {
        val photoQualityCategory = FileHandler.PhotoQualityCategory.fromFlags(false, true, true)
        // The bitmap takes the mat's width and height, so each matrix element maps to one pixel.
        val bitmap = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888)
        openCvUtils.matToBitmap(mat, bitmap)

        val maskUri = fileHandler.saveBitmap(
            bitmap, photoQualityCategory
        )

        return Mask(maskUri, maskLegends)
    }

    private suspend fun fetchAiFeatureResponse(
        params: FetchAiParams,
        imageJsonObject: JSONObject,
        imageBytes: ByteArray
    ) = service.fetchFeature(
        params.endpoint,
        MultipartBody.Part.createFormData(
            params.inputKey, "input_image.jpg",
            imageBytes.toRequestBody("image/*".toMediaType())
        ),
        MultipartBody.Part.createFormData("params", imageJsonObject.toString())
    )

    private suspend fun fetchAiBackgroundResponse(
        featureIdentifier: String?,
        json: JSONObject,
        inputId: String?,
        sceneId: String?,
        inputImage: Bitmap,
        inputMask: Bitmap
    ) = service.fetchBackgrounds(
        featureIdentifier,
        MultipartBody.Part.createFormData(
            "input_image", "input_image.jpg",
            inputImage.toJPEGByteArray().toRequestBody("image/*".toMediaType())
        ),
        MultipartBody.Part.createFormData("params", json.toString()),
        inputId,
        sceneId,
        inputMask.toJPEGByteArray().toRequestBody("image/*".toMediaType())
    )

    private suspend fun panopticSegmentationRequest(
        parts: List<MultipartBody.Part>,
        requestId: UUID
    ) = service.panopticSegmentation(requestId.toString(), *parts.toTypedArray())

    private suspend fun segmentationAndBackgroundRequest(imageBytes: ByteArray) =
        service.segmentationAndBackground(
            MultipartBody.Part.createFormData(
                "input", "input_image.jpg",
                imageBytes.toRequestBody("image/*".toMediaType())
            )
        )

    private suspend fun safetyCheckerRequest(
        imageBytes: ByteArray,
        sessionId: String,
        requestId: String
    ) = service.safetyChecker(
        MultipartBody.Part.createFormData(
            "Content-Type", "image/jpeg",
            imageBytes.toRequestBody("image/*".toMediaType())
        ),
        sessionId, requestId
    )

    suspend fun fetchAiFeature(
        params: FetchAiParams
    ) = coroutineScope {
        val imageJsonObject = JSONObject()
        // Null fields are skipped, so the key is absent rather than set to null.
        params.customQuery?.let { imageJsonObject.put("prompt", it) }
        params.seed?.let { imageJsonObject.put("seed", it) }
        params.backendProperties?.let { imageJsonObject.put("encrypted_preset", it) }
        // Outpainting fields end up at the same level as prompt and seed inside "params".
        params.outpaintingParams?.toJson(imageJsonObject)
        params.sequenceParams?.let {
            imageJsonObject.put("secondary_encrypted_preset", it.presetBackendProperties)
        }
        val stream = ByteArrayOutputStream()
        // The image is encoded once, before apiCall, so the block passed to apiCall reuses the
        // same bytes each time it runs.
        params.inputImage.compress(Bitmap.CompressFormat.JPEG, 95, stream)
        val imageBytes = stream.toByteArray()

        // The tag passed to apiCall depends on the endpoint: an endpoint "x" gives "fetchAix".
        networkService.apiCall({
            fetchAiFeatureResponse(params, imageJsonObject, imageBytes)
        }, "fetchAi${params.endpoint}")
    }

    suspend fun fetchAiBackground(
        inputImage: Bitmap,
        inputMask: Bitmap,
        inputId: String?,
        sceneId: String?,
        preset: String?,
        customQuery: String?,
        backendProperties: String?,
        outpaintingParams: OutpaintingParams?,
        featureIdentifier: String?
    ) = coroutineScope {
        val json = JSONObject()
        preset?.let { json.put("preset", it) }
        customQuery?.let { json.put("prompt", it) }
        backendProperties?.let { json.put("encrypted_preset", it) }
        outpaintingParams?.toJson(json)

        networkService.apiCall({
            fetchAiBackgroundResponse(featureIdentifier, json, inputId, sceneId, inputImage, inputMask)
        }, "fetchAiBackgrounds")
    }

    suspend fun panopticSegmentation(
        bitmap: Bitmap,
        sessionId: String
    ) = networkService.apiCall({
        // Unlike segmentationAndBackground, encoding happens inside the block given to apiCall, so
        // it runs again every time that block is invoked.
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)
        val imageData = stream.toByteArray()
        val jsonParams = JSONObject()
        jsonParams.put("output_m2f_only", true)
        val parts = listOf(
            MultipartBody.Part.createFormData(
                "input_image", "input_image.jpg",
                imageData.toRequestBody("image/*".toMediaType())
            ),
            MultipartBody.Part.createFormData("params", jsonParams.toString(0))
        )

        // The UUID handed in by reportRequestId is the one sent with the request, so the analytics
        // record and the server call share one request id.
        analytics.reportRequestId("segmentation", sessionId) { requestId ->
            panopticSegmentationRequest(parts, requestId)
        }
    }, "segmentation")

    /**
     * Compresses the image to JPEG at quality 95 before the call and sends it under the field
     * "input".
     */
    suspend fun segmentationAndBackground(bitmap: Bitmap): NetworkResponse<PredictionResult> {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)
        val imageBytes = stream.toByteArray()

        return networkService.apiCall({
            segmentationAndBackgroundRequest(imageBytes)
        }, "bgRemoval")
    }

    suspend fun safetyChecker(
        bitmap: Bitmap,
        sessionId: String,
        requestId: String
    ): NetworkResponse<SafetyCheckerResponse> {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)
        val imageBytes = stream.toByteArray()

        return networkService.apiCall({
            safetyCheckerRequest(imageBytes, sessionId, requestId)
        }, "safetyChecker")
    }

    suspend fun switchFace(image: Bitmap, faceImage: Bitmap, sessionId: String)
    = networkService.apiCall({
        // Both images are encoded inside the block passed to apiCall. The first one goes out as
        // "im1" and the face image as "im2".
        service.switchFace(
            MultipartBody.Part.createFormData(
                "im1", "im1.jpg",
                image.toJPEGByteArray().toRequestBody("image/*".toMediaType())
            ),
            MultipartBody.Part.createFormData(
                "im2", "im2.jpg",
                faceImage.toJPEGByteArray().toRequestBody("image/*".toMediaType())
            ),
            "faceswap.swap",
            sessionId
        )

    }, "faceSwitch")

    suspend fun vanishObject(
        image: Bitmap,
        mask: Bitmap
    ): NetworkResponse<AiFeatureResult> {
        val imageStream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 95, imageStream)
        val imageBytes = imageStream.toByteArray()

        val maskStream = ByteArrayOutputStream()
        // The quality argument has no effect for PNG. Encoding the mask losslessly keeps its exact
        // pixel values, which JPEG would blur at the edges.
        mask.compress(Bitmap.CompressFormat.PNG, 95, maskStream)
        val maskBytes = maskStream.toByteArray()

        return networkService.apiCall({
            vanishObjectRequest(imageBytes, maskBytes)
        }, "vanishObject")
    }

    private suspend fun vanishObjectRequest(
        imageBytes: ByteArray,
        maskBytes: ByteArray
    ) = service.vanishObject(
        MultipartBody.Part.createFormData(
            "im", "input_image.jpg",
            imageBytes.toRequestBody("image/*".toMediaType())
        ),
        MultipartBody.Part.createFormData(
            "m", "input_mask.png", maskBytes.toRequestBody("image/*".toMediaType())
        )
    )
}
