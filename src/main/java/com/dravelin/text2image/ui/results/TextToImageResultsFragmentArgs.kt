/*
 * Holds the navigation arguments for the results screen and rebuilds them from a Bundle. prompt is
 * required and non-null, while styleId, styleTitle and suggestedTextSelected are optional and
 * default to null when their keys are absent.
 */
package com.dravelin.text2image.ui.results

import android.os.Bundle
import androidx.navigation.NavArgs

data class TextToImageResultsFragmentArgs(
    val prompt: String,
    val styleId: String?,
    val styleTitle: String?,
    val suggestedTextSelected: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextToImageResultsFragmentArgs {
            // Setting the class loader lets the Bundle unparcel its contents with this class's
            // loader before any value is read.
            bundle.setClassLoader(TextToImageResultsFragmentArgs::class.java.classLoader)
            val __prompt : String?
            if (bundle.containsKey("prompt")) {
                __prompt = bundle.getString("prompt")
                if (__prompt == null) {
                    throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
            }
            val __styleId : String?
            if (bundle.containsKey("styleId")) {
                __styleId = bundle.getString("styleId")
            } else {
                __styleId = null
            }
            val __styleTitle : String?
            if (bundle.containsKey("styleTitle")) {
                __styleTitle = bundle.getString("styleTitle")
            } else {
                __styleTitle = null
            }
            val __suggestedTextSelected : String?
            if (bundle.containsKey("suggestedTextSelected")) {
                __suggestedTextSelected = bundle.getString("suggestedTextSelected")
            } else {
                __suggestedTextSelected = null
            }
            return TextToImageResultsFragmentArgs(__prompt, __styleId, __styleTitle, __suggestedTextSelected)
        }
    }
}
