/*
 * Sends one image to a safety check: the parts are an empty JSON `params` field plus the raw bytes
 * as `input_image`. They go to `safetyCheckHandler`, and that call is run inside `reportRequestId`
 * under the caller's name and category, whose result is returned.
 */
package com.dravelin.libAiNetwork.predict

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
internal class SafetyCheckerRequest(
    private val imageBytes: ByteArray,
    private val repository: PredictSyncRepository,
    private val name: String,
    private val category: String,
) {
    suspend operator fun invoke(): Response<Boolean> {
        // `JSONObject().toString()` is always `{}`, so no options are sent with the check.
        val params = MultipartBody.Part.createFormData("params", JSONObject().toString())
        val inputImage = MultipartBody.Part.createFormData(
            "input_image",
            "input_image.jpg",
            imageBytes.toRequestBody("image/*".toMediaType())
        )

        val parts = listOf(
            params,
            inputImage,
        )

        return repository.analytics.reportRequestId(
            name = name,
            category = category,
            handler = safetyCheckHandler(repository, parts),
        )
    }
}
