/*
 * Runs one of two click actions, chosen by mode. Mode 0 treats the target as the view holder and
 * empties its text field. Any other mode treats it as the input fragment and starts generation.
 */
package com.dravelin.text2image.ui.input

import android.view.View

class TextToImageClickListener(
        private val target: Any,
        private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) = when (mode) {
        0 -> clickImpl(target as TextToImageViewHolder)
        else -> clickImpl(target as TextToImageInputFragment)
    }

    private fun clickImpl(viewHolder: TextToImageViewHolder) {
        viewHolder.editText.setText("")
    }

    private fun clickImpl(fragment: TextToImageInputFragment) {
        // The terms are saved only on the first click. Setting the flag stops later clicks from
        // saving them again before navigating.
        if (!fragment.aiTermsAccepted) {
            fragment.aiTermsPrefs.acceptTextToImageTerms()
            fragment.aiTermsAccepted = true
        }
        fragment.navigateToResults()
        fragment.viewModel.trackButtonPressed("generate")
    }
}
