/*
 * Sends images to prediction endpoints as multipart requests and turns the replies into typed
 * responses. Each public method encodes its bitmaps and builds a JSON "params" part, then hands a
 * lambda to networkService.apiCall under a label. Inside that lambda, analytics.reportRequestId
 * supplies a request id, which is passed to api.predictSyncFeature. A successful raw reply becomes
 * an AiFeatureResult through toAiFeatureResult, or is parsed per feature; a failed one keeps its
 * status code and error body. Segmentation with background, face switching and object removal are
 * delegated to request classes that are given the repository itself.
 */
package com.dravelin.libAiNetwork.predict

import android.graphics.Bitmap
import com.google.gson.Gson
import com.dravelin.libAiNetwork.model.AiFeatureResult
import com.dravelin.libAiNetwork.model.Mask
import com.dravelin.libAiNetwork.model.MaskLegend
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
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import okhttp3.ResponseBody
import org.opencv.core.Mat
import retrofit2.Response

/**
 * Holds no mutable state of its own, so concurrent calls share only the injected collaborators.
 */
@Singleton
class PredictSyncRepository @Inject constructor(
    val api: PredictSyncApi,
    val gson: Gson,
    private val fileHandler: FileHandler,
    val openCvCore: OpenCvCore,
    private val openCvUtils: OpenCvUtils,
    val analytics: ServerAnalytics,
    private val featureIdState: FeatureIdState,
    private val networkService: NetworkResponseService
) {
    /**
     * Only the nullable fields that are non-null reach the JSON. inputKey names the multipart
     * field carrying the image, and endpoint is both the path segment and part of the apiCall
     * label; for example, endpoint "x" gives the label "fetchAix".
     */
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
     * Each value is written to the params JSON under its own property name, so the server reads
     * them as ten separate integer keys.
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
         * Writes into the caller's object in place and returns nothing, overwriting any key of the
         * same name already present.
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

    /**
     * Sent as "secondary_encrypted_preset", next to backendProperties, which is sent as
     * "encrypted_preset".
     */
    data class SequenceParams(
        val presetBackendProperties: String,
    )

    /**
     * Filled from the "mask" and "legend" keys of the "outputs_ids" header.
     */
    data class PanopticSegmentationFileIds(
        val maskFileId: String?,
        val legendFileId: String?
    )

    companion object

    // Renders the mask matrix into a bitmap, saves it and pairs the saved file with its legends.
    internal suspend fun createMask(
        bitMatrixMask: Mat,
        legends: List<MaskLegend>?
    ): Mask {
        val photoQualityCategory = FileHandler.PhotoQualityCategory.fromFlags(false, true, true)
        // ARGB_8888 bitmap with the matrix's exact width and height, so matToBitmap can fill it
        // pixel for pixel.
        val bitmap = Bitmap.createBitmap(bitMatrixMask.width(), bitMatrixMask.height(), Bitmap.Config.ARGB_8888)
        openCvUtils.matToBitmap(bitMatrixMask, bitmap)

        val maskUri = fileHandler.saveBitmap(
            bitmap, photoQualityCategory
        )

        return Mask(maskUri, legends)
    }

    /**
     * The image part uses params.inputKey as its field name and input_image.jpg as its file name;
     * the analytics process name and usage id both come from params.
     */
    private suspend fun fetchAiFeatureResponse(
        params: FetchAiParams,
        imageJsonObject: JSONObject,
        imageBytes: ByteArray
    ) = analytics.reportRequestId(params.processName, params.featureUsageId) { requestId ->
        api.predictSyncFeature(
            requestId,
            params.endpoint,
            listOf(
                MultipartBody.Part.createFormData(
                    params.inputKey, "input_image.jpg",
                    imageBytes.toRequestBody("image/*".toMediaType())
                ),
                MultipartBody.Part.createFormData("params", imageJsonObject.toString())
            )
        ).toAiFeatureResult()
    }

    /**
     * A null featureIdentifier falls back to the "ai-background" endpoint. Both image and mask are
     * encoded as JPEG at quality 95 on every run of the lambda. The put calls only overwrite the
     * same keys, so running the lambda twice leaves the JSON unchanged.
     */
    private suspend fun fetchAiBackgroundResponse(
        featureIdentifier: String?,
        json: JSONObject,
        inputId: String?,
        sceneId: String?,
        inputImage: Bitmap,
        inputMask: Bitmap
    ) = analytics.reportRequestId("ai_backgrounds", featureIdentifier) { requestId ->
        // The ids of the images the server kept from the last request, if any, travel with the
        // params.
        inputId?.let { json.put("input_id", it) }
        sceneId?.let { json.put("scene_id", it) }
        api.predictSyncFeature(
            requestId,
            featureIdentifier ?: "ai-background",
            listOf(
                MultipartBody.Part.createFormData(
                    "input_image", "input_image.jpg",
                    inputImage.toJPEGByteArray().toRequestBody("image/*".toMediaType())
                ),
                MultipartBody.Part.createFormData("params", json.toString()),
                MultipartBody.Part.createFormData(
                    "input_mask", "input_mask.jpg",
                    inputMask.toJPEGByteArray().toRequestBody("image/*".toMediaType())
                )
            )
        ).toAiFeatureResult()
    }

    /**
     * Does not read the body on success; the result comes only from the response header.
     */
    private suspend fun panopticSegmentationRequest(
        parts: List<MultipartBody.Part>,
        requestId: String
    ): Response<PanopticSegmentationFileIds> {
        val result = api.predictSyncFeature(requestId, "segmentation", parts)
        // Keeps the server's status code and error body for the caller.
        if (!result.isSuccessful) return Response.error(result.code(), result.errorBody()!!)
        // With output_m2f_only the server keeps the mask and its legend and answers their ids.
        val ids = JSONObject(result.headers()["outputs_ids"] ?: "{}")
        // optString yields an empty string for a missing key, so neither id is null here; for
        // example, a header of {"mask":"a"} gives mask "a" and legend "", and a missing header
        // gives "" for both.
        return Response.success(PanopticSegmentationFileIds(ids.optString("mask"), ids.optString("legend")))
    }

    /**
     * Builds a request object from the encoded bytes and this repository, then invokes it at once.
     */
    private suspend fun segmentationAndBackgroundRequest(imageBytes: ByteArray) =
        SegmentationAndBackgroundRequest(imageBytes, this)()

    /**
     * The caller's requestId is sent unless it is empty, in which case the id from analytics is
     * used. The params part is an empty JSON object.
     */
    private suspend fun safetyCheckerRequest(
        imageBytes: ByteArray,
        sessionId: String,
        requestId: String
    ) = analytics.reportRequestId("safety_checker", sessionId) { analyticsRequestId ->
        val result = api.predictSyncFeature(
            requestId.ifEmpty { analyticsRequestId },
            "safety-checker",
            listOf(
                MultipartBody.Part.createFormData("params", JSONObject().toString()),
                MultipartBody.Part.createFormData(
                    "input_image", "input_image.jpg",
                    imageBytes.toRequestBody("image/*".toMediaType())
                )
            )
        )
        if (result.isSuccessful) {
            // The body is read once as a string and parsed by Gson into SafetyCheckerResponse.
            Response.success(gson.fromJson(result.body()!!.string(), SafetyCheckerResponse::class.java))
        } else {
            Response.error(result.code(), result.errorBody()!!)
        }
    }

    /**
     * Builds the JSON and the JPEG bytes once, outside the apiCall lambda, so every run of the
     * lambda sends the same payload.
     */
    suspend fun fetchAiFeature(
        params: FetchAiParams
    ) = coroutineScope {
        val imageJsonObject = JSONObject()
        params.customQuery?.let { imageJsonObject.put("prompt", it) }
        params.seed?.let { imageJsonObject.put("seed", it) }
        params.inputId?.let { imageJsonObject.put("input_id", it) }
        params.sceneId?.let { imageJsonObject.put("scene_id", it) }
        params.backendProperties?.let { imageJsonObject.put("encrypted_preset", it) }
        // Outpainting keys do not collide with the earlier keys, so the order of these puts does
        // not change the result.
        params.outpaintingParams?.toJson(imageJsonObject)
        params.sequenceParams?.let {
            imageJsonObject.put("secondary_encrypted_preset", it.presetBackendProperties)
        }
        val stream = ByteArrayOutputStream()
        // JPEG at quality 95 keeps no alpha channel.
        params.inputImage.compress(Bitmap.CompressFormat.JPEG, 95, stream)
        val imageBytes = stream.toByteArray()

        networkService.apiCall({
            fetchAiFeatureResponse(params, imageJsonObject, imageBytes)
        }, "fetchAi${params.endpoint}")
    }

    /**
     * Unlike fetchAiFeature, this method adds input_id and scene_id later, inside
     * fetchAiBackgroundResponse, and encodes the images within the lambda.
     */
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
        // The plain preset goes under "preset"; backendProperties goes under "encrypted_preset".
        preset?.let { json.put("preset", it) }
        customQuery?.let { json.put("prompt", it) }
        backendProperties?.let { json.put("encrypted_preset", it) }
        outpaintingParams?.toJson(json)

        networkService.apiCall({
            fetchAiBackgroundResponse(featureIdentifier, json, inputId, sceneId, inputImage, inputMask)
        }, "fetchAiBackgrounds")
    }

    /**
     * All encoding happens inside the apiCall lambda, so each run of it compresses the bitmap
     * again.
     */
    suspend fun panopticSegmentation(
        bitmap: Bitmap,
        sessionId: String
    ) = networkService.apiCall({
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)
        val imageData = stream.toByteArray()
        val jsonParams = JSONObject()
        // Asks the server to keep the outputs and return only their ids, which
        // panopticSegmentationRequest reads from the header.
        jsonParams.put("output_m2f_only", true)
        val parts = listOf(
            MultipartBody.Part.createFormData(
                "input_image", "input_image.jpg",
                imageData.toRequestBody("image/*".toMediaType())
            ),
            MultipartBody.Part.createFormData("params", jsonParams.toString(0))
        )

        analytics.reportRequestId("segmentation", sessionId) { requestId ->
            panopticSegmentationRequest(parts, requestId)
        }
    }, "segmentation")

    /**
     * Encodes the image before apiCall, so the byte array is shared by every run of the lambda.
     */
    suspend fun segmentationAndBackground(bitmap: Bitmap): NetworkResponse<PredictionResult> {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)
        val imageBytes = stream.toByteArray()

        return networkService.apiCall({
            segmentationAndBackgroundRequest(imageBytes)
        }, "bgRemoval")
    }

    /**
     * requestId may be empty; safetyCheckerRequest then uses the id produced by analytics.
     */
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

    /**
     * Reports under the process name "faceswap.swap" with sessionId; the request object does the
     * encoding and the call.
     */
    suspend fun switchFace(image: Bitmap, faceImage: Bitmap, sessionId: String) = networkService.apiCall({
        // The first image is the one whose face is replaced, the second gives the face.
        SwitchFaceRequest(this, image, faceImage, "faceswap.swap", sessionId)()
    }, "faceSwitch")

    suspend fun vanishObject(
        image: Bitmap,
        mask: Bitmap
    ): NetworkResponse<AiFeatureResult> {
        val imageStream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 95, imageStream)
        val imageBytes = imageStream.toByteArray()

        val maskStream = ByteArrayOutputStream()
        // The mask is encoded as PNG, which is lossless, so its pixel values reach the server
        // unchanged; the quality value has no effect for PNG.
        mask.compress(Bitmap.CompressFormat.PNG, 95, maskStream)
        val maskBytes = maskStream.toByteArray()

        return networkService.apiCall({
            vanishObjectRequest(imageBytes, maskBytes)
        }, "vanishObject")
    }

    private suspend fun vanishObjectRequest(
        imageBytes: ByteArray,
        maskBytes: ByteArray
    ): Response<AiFeatureResult> {
        // This endpoint takes the fields "image" and "mask" rather than "input_image", with an
        // empty params object.
        val formData: List<MultipartBody.Part> = listOf(
            MultipartBody.Part.createFormData("params", "{}"),
            MultipartBody.Part.createFormData(
                "image",
                "input_image.jpg",
                imageBytes.toRequestBody("image/*".toMediaType())
            ),
            MultipartBody.Part.createFormData(
                "mask",
                "input_mask.png",
                maskBytes.toRequestBody("image/*".toMediaType())
            ),
        )

        // Null when no first flow id is set, in which case analytics receives a null feature id.
        val featureId = featureIdState.firstFlowId?.toString()
        return analytics.reportRequestId("remove_object", featureId) { requestId ->
            VanishObjectResponseHandler(this, formData)(requestId)
        }
    }
}

/** A failed call keeps its status code and error body; a success carries the image and its ids. */
private fun Response<ResponseBody>.toAiFeatureResult(): Response<AiFeatureResult> =
    if (isSuccessful) {
        Response.success(
            AiFeatureResult(
                imageData = body()!!.bytes(),
                inputIds = headers()["inputs_ids"].orEmpty(),
                outputIds = headers()["outputs_ids"]
            )
        )
    } else {
        Response.error(code(), errorBody()!!)
    }

/**
 * Same JPEG quality 95 encoding as the inline blocks above, returned as a fresh array.
 */
private fun Bitmap.toJPEGByteArray(): ByteArray =
    ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
