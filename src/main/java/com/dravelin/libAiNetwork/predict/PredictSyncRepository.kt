package com.dravelin.libAiNetwork.predict

import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.MultipartBody.Part.Companion.createFormData
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sync requests using Predict backend service
 */
class PredictSyncRepository(
        private val analytics: ServerAnalytics,
        private val featureIdState: FeatureIdState,
) {
    /**
     * Sync request for VanishObject
     */
    suspend fun vanishObject(imageBytes: ByteArray, maskBytes: ByteArray): NetworkResponse<LruCache.Item> {
        val formData: List<MultipartBody.Part> = listOf(
                createFormData("params", "{}"),
                createFormData(
                        "image",
                        "input_image.jpg",
                        imageBytes.toRequestBody("image/*".toMediaType())
                ),
                createFormData(
                        "mask",
                        "input_mask.png",
                        maskBytes.toRequestBody("image/*".toMediaType())
                ),
        )

        // Read the feature id once so the reported id matches this request.
        val featureId = featureIdState.featureId.toString()
        // The request runs inside the analytics block, reported as "remove_object".
        return analytics.reportRequestId("remove_object", featureId) {
            vanishObjectRequest(this@PredictSyncRepository, formData)
        }
    }
}
