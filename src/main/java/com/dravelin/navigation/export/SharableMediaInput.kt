/*
 * Models the media kinds that can be shared from the export screen, each deriving its string key
 * from its own fields; the sealed hierarchy allows only a before/after pair, a plain bitmap and a
 * bitmap with a prompt.
 */
package com.dravelin.navigation.export

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Shareable media passed to the export screen, identified by [mediaKey].
 * */
sealed interface SharableMediaInput : Parcelable {
    val mediaKey: String

    /**
     * For example, mediaKey "abc" gives "watermark_abc" when watermark is true and "abc" when it
     * is false.
     */
    fun getWatermarkedKey(watermark: Boolean): String =
        if (watermark) "watermark_$mediaKey" else mediaKey

    @Parcelize
    data class BeforeAfterInput(
        val videoType: String?,
        val keyToBeforeBitmap: String,
        val uriToBeforeBitmap: String,
        val keyToAfterBitmap: String,
        val uriToAfterBitmap: String,
        val generatedVideoFileName: String,
    ) : SharableMediaInput {
        /**
         * Built only from the after-bitmap key, so two inputs that share that key get the same
         * mediaKey.
         */
        override val mediaKey: String
            get() = "${keyToAfterBitmap}_before_after"
    }

    @Parcelize
    sealed class BitmapInput(open val key: String) : SharableMediaInput {
        @Parcelize
        class PlainBitmapInput(override val key: String) : BitmapInput(key) {
            override val mediaKey: String
                get() = super.key
        }

        @Parcelize
        data class BitmapWithPromptInput(override val key: String, val prompt: String) :
            BitmapInput(key) {
            /**
             * The prompt comes first, so prompt "sky" with key "k1" gives "sky_k1".
             */
            override val mediaKey: String
                get() = "${prompt}_${super.key}"
        }
    }

    companion object
}
