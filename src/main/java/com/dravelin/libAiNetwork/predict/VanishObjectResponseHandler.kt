/*
 * Runs the request step of object vanishing for a given request id. It posts the prepared parts to
 * `predictSyncVanishImage`. A successful body is wrapped as an `AiFeatureResult` carrying the
 * `inputs_ids` header, and failures pass through with their code and error body.
 */
package com.dravelin.libAiNetwork.predict

import com.dravelin.libAiNetwork.model.AiFeatureResult
import okhttp3.MultipartBody
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
internal class VanishObjectResponseHandler(
    private val repository: PredictSyncRepository,
    private val parts: List<MultipartBody.Part>,
) {
    suspend operator fun invoke(requestId: String): Response<AiFeatureResult> {
        val result = repository.api.predictSyncVanishImage(
            requestId,
            parts,
        )

        return if (result.isSuccessful) {
            Response.success(
                result.body()!!.bytes().let {
                    AiFeatureResult(
                        imageData = it,
                        inputIds = result.headers()["inputs_ids"]!!,
                        outputIds = null,
                    )
                }
            )
        } else {
            Response.error(result.code(), result.errorBody())
        }
    }
}
