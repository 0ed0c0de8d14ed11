package com.dravelin.export.store

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Models the input data to be used to rendering of a shareable preview video locally.
 */
@Parcelize
sealed interface SharableMediaInput : Parcelable {

    /**
     * Free users get a different key, e.g. media key "cat_k1" becomes "watermark_cat_k1", so
     * watermarked and plain renders never share a key.
     */
    fun getWatermarkKey(isFreeUser: Boolean): String {
        return if (isFreeUser) "watermark_${getMediaKey()}" else getMediaKey()
    }

    /**
     * Returns the original 'media key' (before adding 'watermark_' to it if needed).
     */
    fun getMediaKey(): String

    @Parcelize
    sealed class BitmapInput : SharableMediaInput {

        abstract val key: String

        /**
         * Describes a single static image with a prompt
         *
         * @property key key for the image.
         */
        @Parcelize
        data class BitmapWithPromptInput(override val key: String, val prompt: String) :
            BitmapInput() {
            override fun getMediaKey(): String {
                // Prompt comes first: prompt "cat" with key "k1" gives "cat_k1".
                return prompt + "_" + key
            }
        }

        /**
         * Describes a single static image without a prompt
         *
         * @property key key for the image.
         */
        @Parcelize
        class PlainBitmapInput(override val key: String) : BitmapInput() {
            override fun getMediaKey(): String {
                return key
            }
        }
    }

    /**
     * Models the input data to be used to rendering of a shareable before after preview video
     * locally.
     */
    @Parcelize
    data class BeforeAfterInput(
        val videoType: String?,
        val keyToBeforeBitmap: String,
        val uriToBeforeBitmap: String,
        val keyToAfterBitmap: String,
        val uriToAfterBitmap: String,
        val generatedVideoFileName: String
    ) : SharableMediaInput {

        override fun getMediaKey(): String {
            // Built from the after image key only, e.g. "k2" gives "k2_before_after"; the before
            // image does not affect it.
            return keyToAfterBitmap + "_before_after"
        }
    }
}
