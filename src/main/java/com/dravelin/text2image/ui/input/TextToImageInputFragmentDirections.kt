/*
 * Describes the navigation from the input screen to the results screen and packs the prompt, style
 * id, style title and chosen suggestion into an argument Bundle.
 */
package com.dravelin.text2image.ui.input

import android.os.Bundle

import androidx.navigation.NavDirections

import com.dravelin.text2image.R

class TextToImageInputFragmentDirections private constructor() {

    data class InputToResults(
        val prompt: String,
        val styleId: String?,
        val styleTitle: String?,
        val suggestedTextSelected: String?
    ) : NavDirections {

        override val actionId = R.id.input_to_results

        override val arguments: Bundle
            get() = Bundle().apply {
                putString(InputToResults::prompt.name, prompt)
                putString(InputToResults::styleId.name, styleId)
                putString(InputToResults::styleTitle.name, styleTitle)
                putString(InputToResults::suggestedTextSelected.name, suggestedTextSelected)
            }
    }

    companion object {
    }
}
