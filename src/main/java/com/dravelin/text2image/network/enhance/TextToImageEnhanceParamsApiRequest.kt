/*
 * Describes the JSON "params" part of the enhance request. Gson writes the private fields under
 * the snake_case names given by SerializedName. Besides the three constructor values, every
 * request carries translate_prompt as true and output_resolution as 4096.
 */
package com.dravelin.text2image.network.enhance

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
internal class TextToImageEnhanceParamsApiRequest(
    @SerializedName("prompt")
    private val prompt: String,
    @SerializedName("style_prompt")
    private val stylePrompt: String?,
    @SerializedName("negative_prompt")
    private val negativePrompt: String?
) {
    /**
     * These fixed fields live in the class body rather than the constructor, so callers cannot set
     * them, yet Gson still serializes them because it reads fields directly.
     */
    @SerializedName("translate_prompt")
    private val translatePrompt = true

    @SerializedName("output_resolution")
    private val outputResolution = 4096
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextToImageEnhanceParamsApiRequest

        if (prompt != other.prompt) return false
        if (stylePrompt != other.stylePrompt) return false
        if (negativePrompt != other.negativePrompt) return false
        if (translatePrompt != other.translatePrompt) return false
        return outputResolution == other.outputResolution
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiplier of 31; a null style or negative prompt
        // contributes 0.
        var result = prompt.hashCode()
        result = 31 * result + (stylePrompt?.hashCode() ?: 0)
        result = 31 * result + (negativePrompt?.hashCode() ?: 0)
        result = 31 * result + (if (translatePrompt) 1 else 0)
        result = 31 * result + outputResolution.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextToImageEnhanceParamsApiRequest(prompt=$prompt, " +
                "stylePrompt=$stylePrompt, negativePrompt=$negativePrompt, " +
                "translatePrompt=$translatePrompt, outputResolution=$outputResolution)"
    }

}
