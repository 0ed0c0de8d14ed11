/*
 * Holds the raw image bytes from an enhance response, and compares, hashes and prints them by
 * content instead of by array reference.
 */
package com.dravelin.text2image.network.enhance

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TextToImageEnhanceApiResponse(val image: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextToImageEnhanceApiResponse

        if (!image.contentEquals(other.image)) return false

        return true
    }

    override fun hashCode(): Int {
        // The content hash keeps two responses with equal bytes consistent with equals.
        return image.contentHashCode()
    }

    override fun toString(): String {
        return "TextToImageEnhanceApiResponse(image=${image.contentToString()})"
    }

}
