/*
 * Runs the face swap. Both bitmaps are JPEG-compressed at quality 95 into separate buffers. They
 * are packed with an empty `params` object into a three-part form and sent to `predictSyncFeature`
 * as `photo-face-swap`, inside `reportRequestId` with the caller's feature name and category. A
 * successful reply becomes an `AiFeatureResult` built from the body bytes and the id headers. A
 * failure is passed on with its code and error body.
 */
package com.dravelin.libAiNetwork.predict

import android.graphics.Bitmap
import com.dravelin.libAiNetwork.model.AiFeatureResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import java.io.ByteArrayOutputStream

@Suppress("UNCHECKED_CAST")
internal class SwitchFaceRequest(
    private val repository: PredictSyncRepository,
    private val sourceBitmap: Bitmap,
    private val targetBitmap: Bitmap,
    private val name: String,
    private val category: String,
) {
    suspend operator fun invoke(): Response<AiFeatureResult> {
        val params = MultipartBody.Part.createFormData("params", JSONObject().toString())
        // Each image gets its own stream, so the two JPEG encodings are never concatenated into
        // one buffer.
        val baos = ByteArrayOutputStream()
        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 95, baos)
        val sourceImageBytes = baos.toByteArray()
        val baos2 = ByteArrayOutputStream()
        targetBitmap.compress(Bitmap.CompressFormat.JPEG, 95, baos2)
        val targetFaced = baos2.toByteArray()

        val sourceImage = MultipartBody.Part.createFormData(
            "input_source_image_crop",
            "input_source_image.jpg",
            sourceImageBytes.toRequestBody("image/*".toMediaType())
        )

        val targetImage = MultipartBody.Part.createFormData(
            "input_target_image_crop",
            "input_target_image.jpg",
            targetFaced.toRequestBody("image/*".toMediaType())
            )

        val parts = listOf(
            params,
            sourceImage,
            targetImage

        )

        return repository.analytics.reportRequestId(relatedFeature = name, source = category) { requestId ->
            val result = repository.api.predictSyncFeature(
                requestId,
                "photo-face-swap",
                parts,
            )

            if (result.isSuccessful) {
                Response.success(
                    result.body()!!.bytes().let {
                        AiFeatureResult(
                            imageData = it,
                            inputIds = result.headers()["inputs_ids"]!!,
                            outputIds = result.headers()["outputs_ids"]
                        )
                    }
                )
            } else {
                Response.error(result.code(), result.errorBody())
            }
        }
    }
}
