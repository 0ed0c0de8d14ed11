/*
 * Rebuilds the share screen's three required arguments from a navigation Bundle. Each key is
 * checked first for presence and then for a non-null value, and either failure throws
 * IllegalArgumentException with its own message. Any instance that fromBundle returns therefore
 * holds a non-null prompt, source URL and watermark-free image Uri.
 */
package com.dravelin.text2image.ui.share

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class TextToImageShareFragmentArgs(
    val userPrompt: String,
    val sourceImageUrl: String,
    val savedImageNoWatermark: Uri
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextToImageShareFragmentArgs {
            // This class's loader is set so the Parcelable Uri can be unmarshalled from the
            // bundle.
            bundle.setClassLoader(TextToImageShareFragmentArgs::class.java.classLoader)
            val __userPrompt : String?
            if (bundle.containsKey("user_prompt")) {
                __userPrompt = bundle.getString("user_prompt")
                if (__userPrompt == null) {
                    throw IllegalArgumentException("Argument \"user_prompt\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_prompt\" is missing and does not have an android:defaultValue")
            }
            val __sourceImageUrl : String?
            if (bundle.containsKey("source_image_url")) {
                __sourceImageUrl = bundle.getString("source_image_url")
                if (__sourceImageUrl == null) {
                    throw IllegalArgumentException("Argument \"source_image_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source_image_url\" is missing and does not have an android:defaultValue")
            }
            val __savedImageNoWatermark : Uri?
            if (bundle.containsKey("saved_image_no_watermark")) {
                // android.net.Uri implements Parcelable, so this check passes and the
                // UnsupportedOperationException branch is not reached for this argument.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) || Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    // The nullable cast lets a stored null through to the check below, while a
                    // value of another type fails here with ClassCastException.
                    __savedImageNoWatermark = bundle.get("saved_image_no_watermark") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__savedImageNoWatermark == null) {
                    throw IllegalArgumentException("Argument \"saved_image_no_watermark\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"saved_image_no_watermark\" is missing and does not have an android:defaultValue")
            }
            // The checks run in order, so when several keys are missing the error names
            // user_prompt first.
            return TextToImageShareFragmentArgs(__userPrompt, __sourceImageUrl, __savedImageNoWatermark)
        }
    }
}
