/*
 * Gson request body for image-to-image generation: each field is written under its snake_case JSON
 * key, with one output and prompt translation on unless overridden.
 */
package com.dravelin.text2image.network

import com.google.gson.annotations.SerializedName

data class ImageToImageParamsApiRequest(
    @SerializedName("prompt")
    private val prompt: String?,
    @SerializedName("style_prompt")
    private val stylePrompt: String?,
    @SerializedName("negative_prompt")
    private val negativePrompt: String?,
    @SerializedName("num_outputs")
    private val numberOfResults: Int = 1,
    @SerializedName("translate_prompt")
    private val translatePrompt: Boolean = true,
    @SerializedName("seed")
    private val seed: Int
)
