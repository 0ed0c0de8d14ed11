/*
 * Result of a text-to-image call: raw image bytes, each with an optional id, plus an optional face
 * input id.
 */
package com.dravelin.text2image.network

data class TextToImageApiResponse(val images: List<Image>, val faceInputId: String?) {
    data class Image(val imageData: ByteArray, val imageId: String?) {
        /**
         * Compares image bytes by content, because the default data class equality would only
         * compare array references.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (!imageData.contentEquals(other.imageData)) return false
            if (imageId != other.imageId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = imageData.contentHashCode()
            result = 31 * result + (imageId?.hashCode() ?: 0)
            return result
        }
    }
}
