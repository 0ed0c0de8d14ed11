/*
 * Rebuilds the input screen's navigation arguments from a Bundle whose keys are the property names
 * "prompt" and "styleId".
 */
package com.dravelin.text2image.ui.input

import android.os.Bundle

import androidx.navigation.NavArgs

data class TextToImageInputFragmentArgs(val prompt: String = "", val styleId: String? = null) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle) : TextToImageInputFragmentArgs {
            bundle.setClassLoader(TextToImageInputFragmentArgs::class.java.classLoader)
            // A missing prompt key falls back to the default, but a key that is present with a
            // null value throws.
            val prompt = if (bundle.containsKey(TextToImageInputFragmentArgs::prompt.name)) {
                bundle.getString(TextToImageInputFragmentArgs::prompt.name)
                        ?: throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value.")
            } else ""
            // styleId is null both when the key is absent and when it holds null.
            val styleId = if (bundle.containsKey(TextToImageInputFragmentArgs::styleId.name)) bundle.getString(TextToImageInputFragmentArgs::styleId.name) else null
            return TextToImageInputFragmentArgs(prompt, styleId)
        }
    }
}
