package com.dravelin.common.uxdesign

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * An alert dialog with a title text view, a body text view and a dismiss button.
 */
class LtxAlertConfirmationOnly()
    : AppCompatDialogFragment() {

    constructor(title: String,
                subtitle: String,
                dismissButtonText: String,
    ) : this() {
        arguments = bundleOf(TITLE_KEY to title, SUBTITLE_KEY to subtitle, DISMISS_BUTTON_TEXT_KEY to dismissButtonText)
    }

    /**
     * Assigned in onCreateDialog; reading these before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var dismissButton: LtxButton

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because setView attaches it, hence the lint suppression.
        val contentView = View.inflate(requireContext(), R.layout.ltx_alert_confirmation_only, null)

        titleView = contentView.findViewById(R.id.ltx_alert_title)
        subtitleView = contentView.findViewById(R.id.ltx_alert_subtitle)
        dismissButton = contentView.findViewById(R.id.ltx_alert_dismiss_button)

        // The texts are taken from the arguments each time the dialog is created.
        titleView.text = requireArguments().getString(TITLE_KEY)
        subtitleView.text = requireArguments().getString(SUBTITLE_KEY)
        dismissButton.text = requireArguments().getString(DISMISS_BUTTON_TEXT_KEY)

        // Theme override 0 keeps the context's default alert theme.
        val dialog = MaterialAlertDialogBuilder(requireActivity(), defaultValue)
            .setView(contentView)
            .create()

        // Set the alert background on the dialog window
        dialog.window?.setBackgroundDrawableResource(R.drawable.ltx_alert_dialog_bg)

        dismissButton.setOnClickListener { dialog.dismiss() }

        return dialog
    }

    companion object {
        // No theme overlay for the MaterialAlertDialogBuilder
        const val defaultValue = 0

        private const val TITLE_KEY = "title"
        private const val SUBTITLE_KEY = "subtitle"
        private const val DISMISS_BUTTON_TEXT_KEY = "dismiss_button_text"
    }
}
