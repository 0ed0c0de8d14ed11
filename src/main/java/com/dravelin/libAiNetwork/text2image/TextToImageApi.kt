/*
 * Retrofit interface for text-to-image generation: one POST that sends the prompt, the style id
 * and two flags as query parameters plus a request id header. It reads result_url from the JSON
 * reply; a null styleId leaves that query parameter out.
 */
package com.dravelin.libAiNetwork.text2image

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TextToImageApi {

    data class GenerateImageResponse(
            @SerializedName("result_url")
            val resultUrl: String
    )

    @POST("txt2img/v1/api/generate")
    suspend fun generateImage(
            @Header("x-request-id") requestId: String,
            @Query("prompt") prompt: String,
            @Query("style_id") styleId: String?,
            @Query("high_quality") highQuality: Boolean,
            @Query("is_subscriber") isSubscriber: Boolean
    ): Response<GenerateImageResponse>
}
