/*
 * Gson request body for text-to-image generation: unlike the image-to-image body, it requires a
 * prompt, carries an aspect ratio and has no default result count.
 */
package com.dravelin.text2image.network

import com.google.gson.annotations.SerializedName

data class TextToImageParamsApiRequest(
    @SerializedName("prompt")
    private val prompt: String,

    @SerializedName("style_prompt")
    private val stylePrompt: String?,

    @SerializedName("negative_prompt")
    private val negativePrompt: String?,

    @SerializedName("aspect_ratio")
    private val aspectRatio: Float,

    @SerializedName("num_outputs")
    private val numberOfResults: Int,

    @SerializedName("translate_prompt")
    private val translatePrompt: Boolean = true,

    @SerializedName("seed")
    private val seed: Int
)
