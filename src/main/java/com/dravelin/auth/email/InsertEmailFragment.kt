/*
 * Collects an email address and asks the activity-scoped view model to send a login code to it, so
 * other fragments of the same activity share that view model instance. A text watcher keeps the
 * clear and send buttons in step with whether the field holds any text, and hides the error line
 * on every edit. Pressing send calls sendCode and then at once moves the activity's pager to page
 * 1. Screen analytics are reported through the view model on resume and logged again on pause.
 */
package com.dravelin.auth.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dravelin.common.uxdesign.LtxButton

class InsertEmailFragment : Fragment() {

    /**
     * Shared with the activity, so any other fragment using activityViewModels gets this same
     * instance.
     */
    private val viewModel: EmailLoginViewModel by activityViewModels()
    private lateinit var errorView: TextView
    private lateinit var emailEditText: EditText
    private lateinit var clearButton: ImageButton
    private lateinit var sendCodeButton: LtxButton

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.insert_email_screen, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Logged with loginFlowId when the page leaves the foreground, while onResume reports the
        // same screen as presented.
        viewModel.analytics.logScreenView(viewModel.loginFlowId, LoginScreenName.ENTER_EMAIL)
    }

    override fun onResume() {
        super.onResume()
        viewModel.reportScreenPresented(LoginScreenName.ENTER_EMAIL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = view.findViewById(R.id.insert_email_error_text)
        emailEditText = view.findViewById(R.id.insert_email_edit_text)
        clearButton = view.findViewById(R.id.insert_email_clear_button)
        sendCodeButton = view.findViewById(R.id.insert_email_button)

        // Only disables: if the field already holds text here, the button keeps its default state.
        if (emailEditText.text.isNullOrEmpty()) {
            sendCodeButton.isEnabled = false
        }

        sendCodeButton.setOnClickListener {
            // The raw text is sent untrimmed and unvalidated, so "  a@b " goes as typed.
            viewModel.sendCode(emailEditText.text.toString())
            // The code screen shows the address, and any failure of the request, next.
            (requireActivity() as EmailLoginActivity).viewPager.currentItem = 1
        }
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            // When the user enters email address, we enable the clear button and the send code button
            override fun onTextChanged(text: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                // Any change, including clearing, hides a shown error.
                errorView.visibility = View.GONE
                // Whitespace counts as text, so typing one space enables sending.
                if (!text.isNullOrEmpty()) {
                    clearButton.visibility = View.VISIBLE
                    sendCodeButton.isEnabled = true
                } else {
                    clearButton.visibility = View.GONE
                    sendCodeButton.isEnabled = false
                }
            }
        })

        clearButton.setOnClickListener {
            // Clearing fires onTextChanged with empty text, which hides this button and disables
            // send.
            emailEditText.text.clear()
        }
    }
}
