/*
 * Runs the email-login screen where the user types a six-character verification code.
 * onViewCreated binds the views and starts two lifecycle-bound collectors on the activity-shared
 * EmailLoginViewModel. It also enables the continue button only when the code is six characters
 * long, and turns two phrases of a footnote into clickable links. Continue calls submitCode, which
 * logs analytics and launches viewModel.login. The outcome comes back through loginEventFlow:
 * errors become inline text or an alert, and success stores a result Intent on EmailLoginActivity
 * and finishes it.
 */
package com.dravelin.auth.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.dravelin.common.uxdesign.LtxAlertConfirmationOnly
import com.dravelin.common.uxdesign.otp.OtpView
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import java.util.regex.Pattern

class InsertVerificationCodeFragment : Fragment() {

    /**
     * Obtained with activityViewModels, so this instance, with its emailState and event flows, is
     * shared with other fragments of the same host activity.
     */
    private val viewModel: EmailLoginViewModel by activityViewModels()
    /**
     * These views are assigned in onViewCreated; touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subtitleView: TextView
    private lateinit var codeEditText: OtpView
    private lateinit var continueButton: Button
    private lateinit var indicationText: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_generate_auth_code, container, false)
    }

    override fun onPause() {
        super.onPause()
        // The screen view is logged when the screen is left, while onResume reports it as
        // presented, so each pause and resume cycle logs once more.
        viewModel.analytics.logScreenView(viewModel.loginFlowId, LoginScreenName.ENTER_OTP)
    }

    override fun onResume() {
        super.onResume()
        viewModel.reportScreenPresented(LoginScreenName.ENTER_OTP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        indicationText = view.findViewById(R.id.insert_code_error_text)
        codeEditText = view.findViewById(R.id.insert_code_edit_text)
        continueButton = view.findViewById(R.id.insert_code_continue_button)
        subtitleView = view.findViewById(R.id.insert_code_subtitle)

        // Collects the user's email while the fragment itself is started.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.emailFlow.collect {
                    val prefix = getString(R.string.verification_code_subtitle)
                    // Each emission replaces the subtitle with the fixed prefix, a line break,
                    // then the email.
                    subtitleView.text = "$prefix\n$it"
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector is bound to the view lifecycle, so it stops when the view is
            // destroyed and resumes each time the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginEventFlow.collect {
                    when (it) {
                        is LoginEvent.Error -> {
                            Timber.tag("InsertCodeFragment").i("handle error")
                            // Code-specific failures show as inline text under the input, while
                            // network and unknown failures open a modal alert.
                            when (it.error) {
                                is IncorrectCodeException -> {
                                    showErrorMessage(getString(R.string.verification_code_incorrect))

                                }
                                is TooManyTriesException -> {
                                    showErrorMessage(getString(R.string.verification_code_times))
                                }
                                is CodeExpiredException -> {
                                    showErrorMessage(getString(R.string.verification_code_expired))
                                }
                                is NetworkErrorException -> {
                                    showAlert(
                                        getString(R.string.connection_alert_title),
                                        getString(R.string.connection_alert_subtitle)
                                    )
                                }
                                else -> {
                                    Timber.tag("InsertCodeFragment").d(it.error)
                                    showAlert(
                                        getString(R.string.generic_alert_title),
                                        getString(R.string.generic_alert_subtitle)
                                    )
                                }
                            }
                        }
                        // Init carries no outcome and needs no UI change.
                        LoginEvent.Init -> Unit
                        is LoginEvent.Success -> {
                            Timber.tag("InsertCodeFragment").i("handle success")
                            // The action and both extras are the result handed back to whoever
                            // started the login; tokenData rides along as the token extra.
                            val intent = Intent().apply {
                                action = "com.dravelin.auth.email.broadcast"
                                putExtra(
                                    "com.dravelin.auth.email.auth_res_action",
                                    "com.dravelin.auth.email.SIGN_IN"
                                )
                                putExtra(
                                    "com.dravelin.auth.email.fortress_token_data",
                                    it.tokenData
                                )
                            }
                            (requireActivity() as EmailLoginActivity).resultIntent = intent
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
        // Starts with the button disabled unless the field already holds at least six characters.
        if (codeEditText.text == null || codeEditText.text!!.length < 6) {
            continueButton.isEnabled = false
        }
        codeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit hides the last error or resent notice.
                indicationText.visibility = View.GONE
                if (s == null) {
                    continueButton.isEnabled = false
                } else if (s.length < 6 && continueButton.isEnabled) {
                    continueButton.isEnabled = false
                }
                if (s?.length == 6) {
                    continueButton.isEnabled = true
                    requireContext()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE)
                        .let { it as InputMethodManager }
                        .hideSoftInputFromWindow(view.windowToken, 0)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        continueButton.setOnClickListener {
            submitCode(this)
        }
        val sendAnotherEmailTerm = getString(R.string.verification_code_footnote_another)
        val contactUsTerm = getString(R.string.verification_code_footnote_contact)
        // Both terms are formatted into the footnote string; setLinkSpan later finds where they
        // landed, so each term must appear verbatim in the result.
        val text = SpannableString.valueOf(
            getString(
                R.string.verification_code_footnote,
                sendAnotherEmailTerm,
                contactUsTerm
            )
        )

        val sendAnotherEmailSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Timber.tag("InsertCodeFragment").i("send another email clicked")
                // Resends to the current email and shows the resent notice in the theme's dark
                // purple instead of the error color.
                viewModel.sendCode(viewModel.emailState.value)
                val typedValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.ltxColorDarkPurple, typedValue, true)
                showIndication(getString(R.string.verification_code_resent), typedValue.data)
            }
        }
        val contactUsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Timber.tag("InsertCodeFragment").i("contact us span clicked")
                // With no provider registered in ContactUsContainer the tap throws
                // EmailLoginProviderNotInitialized.
                val contactUsProvider = ContactUsContainer.provider
                    ?: throw EmailLoginProviderNotInitialized()
                contactUsProvider.initialize(requireContext())
            }
        }
        text.setLinkSpan(sendAnotherEmailTerm, sendAnotherEmailSpan)
        text.setLinkSpan(contactUsTerm, contactUsSpan)

        val txtContinue = view.findViewById<TextView>(R.id.txt_didnt_receive_code)

        txtContinue.text = text
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        txtContinue.movementMethod = LinkMovementMethod.getInstance()

    }

    // Attaches the span to the first match of linkText.
    private fun Spannable.setLinkSpan(linkText: String, span: ClickableSpan) {
        // linkText is compiled as a regular expression, so metacharacters in a term change what
        // matches. If the term is absent, find returns false and start throws
        // IllegalStateException.
        val matcher = Pattern.compile(linkText).matcher(toString())
        matcher.find()
        setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun showAlert(title: String, desc: String) {
        val alert = LtxAlertConfirmationOnly(
            title,
            desc,
            getString(R.string.alert_button_gotit)
        )
        // Shown through childFragmentManager, so the dialog is tied to this fragment.
        alert.show(childFragmentManager, "LtxAlert")
    }

    private fun showErrorMessage(message: String) {
        val typedValue = TypedValue()
        // Resolves the theme's error color and passes typedValue.data as the color int.
        requireContext().theme.resolveAttribute(R.attr.ltxColorError, typedValue, true)
        showIndication(message, typedValue.data)
    }

    private fun showIndication(message: String, color: Int) {
        indicationText.text = message
        indicationText.setTextColor(color)
        indicationText.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Lives in the companion object but reaches the fragment's private members through
         * with(fragment).
         */
        private fun submitCode(fragment: InsertVerificationCodeFragment) {
            with(fragment) {
                viewModel.analytics.logScreenAction(
                    viewModel.loginFlowId,
                    "continue_button",
                    LoginScreenName.ENTER_OTP
                )
                val code = codeEditText.text.toString()
                val email = viewModel.emailState.value
                // Submitting with an empty email throws IllegalArgumentException before any
                // request is logged.
                require(email.isNotEmpty())
                // The same random id goes to both logRequest and login, so the analytics record
                // and the login call share one request id.
                val requestId = UUID.randomUUID().toString()
                viewModel.analytics.logRequest(
                    viewModel.loginFlowId,
                    "",
                    RequestType.VERIFY_OTP,
                    requestId
                )
                // Launched in the ViewModel's scope rather than the view's, so login continues
                // across view recreation. Its result arrives through loginEventFlow, not as a
                // return value here.
                viewModel.viewModelScope.launch {
                    viewModel.login(email, code, requestId)
                }
            }
        }
    }

}
