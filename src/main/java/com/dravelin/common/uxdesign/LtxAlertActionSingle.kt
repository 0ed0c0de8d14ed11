/*
 * Inflates a layout into a Material alert dialog and keeps its title, subtitle, action and dismiss
 * views in fields. Each call to onCreateDialog finds the views, clears their texts, hides the
 * subtitle and wires the dismiss button to close the new dialog.
 */
package com.dravelin.common.uxdesign

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * An alert dialog with a title text view, a body text view, one action button and a dismiss
 * button.
 */
class LtxAlertActionSingle : AppCompatDialogFragment() {
    /**
     * The lateinit views are assigned only in onCreateDialog, so reading them before it runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var actionButton: LtxButton
    private lateinit var dismissButton: LtxButton

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = View.inflate(requireContext(), R.layout.ltx_alert_action_single, null)

        titleView = contentView.findViewById(R.id.ltx_alert_title)
        subtitleView = contentView.findViewById(R.id.ltx_alert_subtitle)
        actionButton = contentView.findViewById(R.id.ltx_alert_button_action)
        dismissButton = contentView.findViewById(R.id.ltx_alert_button_dismiss)

        // This clears any text the layout defines, so the dialog starts with empty labels and no
        // subtitle.
        titleView.setText(null)
        actionButton.setText(null)
        dismissButton.setText(null)
        subtitleView.text = ""
        subtitleView.visibility = View.GONE

        // The dialog wraps contentView, so the views found above are the ones shown.
        val dialog = MaterialAlertDialogBuilder(requireActivity(), defaultValue)
            .setView(contentView)
            .create()

        // Set the alert background on the dialog window
        dialog.window?.setBackgroundDrawableResource(R.drawable.ltx_alert_dialog_bg)

        // The lambda captures the dialog built in this call, so a click closes that instance.
        dismissButton.setOnClickListener { dialog.dismiss() }

        return dialog
    }

    companion object {
        // No theme overlay for the MaterialAlertDialogBuilder
        const val defaultValue = 0
    }
}
