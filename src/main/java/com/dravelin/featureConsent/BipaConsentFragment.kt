/*
 * Shows a Compose consent screen and reports the user's choice back to the screen that opened it.
 * Button taps go to ConsentViewModel, which answers through its events channel. The fragment
 * collects those events either to open one of two legal links through IntentUtils or to finish.
 * Finishing posts a boolean result under the caller's request key and pops the navigation back
 * stack. Each time the view is created, it also logs a presentation event and records in
 * preferences that the intro was shown.
 */
package com.dravelin.featureConsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.receiveAsFlow
import com.dravelin.analytics.delta_events.MessageViewPresentedEvent
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BipaConsentFragment : Hilt_BipaConsentFragment() {
    private val viewModel: ConsentViewModel by viewModels()
    /**
     * This is only read when finishing. It throws IllegalStateException if the arguments lack
     * KEY_REQUEST, so callers must always supply it.
     */
    private val requestKey by lazy {
        checkNotNull(arguments?.getString(KEY_REQUEST)) { "Request Key is required" }
    }
    /**
     * This is false when there are no arguments or no KEY_IS_MODAL entry.
     */
    private val isModal by lazy { arguments?.getBoolean(KEY_IS_MODAL) ?: false }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // A modal screen hides the back button, so the user can leave it only by accepting
                // or dismissing.
                consentView(showBackButton = !isModal,
                    onAccept = { viewModel.onAccept() },
                    onDismiss = { viewModel.onDismiss() },
                    onPrivacyPolicy = { viewModel.onPrivacyPolicy() },
                    onAiToU = { viewModel.onAiToU() })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val consentAnalytics = viewModel.consentAnalytics
        // This runs on every view creation, so returning to this screen from the back stack logs
        // it again.
        consentAnalytics.analytics.track(
            MessageViewPresentedEvent(
                "privacy_t_and_c",
                consentAnalytics.uuid,
                viewModel.source,
                viewModel.sourceFlowId,
                "privacy_t_and_c"
            )
        )
        // Remember that the BIPA consent intro has been shown
        viewModel.consentPrefs.preferences.edit {
            putInt("CONSENT_INTRO_SHOWN_PREF_KEY_BIPA", 1)
        }

        // Collection runs only while the view is at least started. Because events come from a
        // channel, each one is handled once.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.receiveAsFlow().collect {
                when (it) {
                    is ConsentEvent.AiToU -> {
                        with(IntentUtils) { this@BipaConsentFragment.openLinkInFragment(AI_TOU_URL) }
                    }
                    is ConsentEvent.Accept -> {
                        finishWithResult(true)
                    }
                    is ConsentEvent.Dismiss -> {
                        finishWithResult(false)
                    }
                    is ConsentEvent.PrivacyPolicy -> {
                        with(IntentUtils) { this@BipaConsentFragment.openLinkInFragment(PRIVACY_POLICY_URL) }
                    }
                }
            }
        }

        // The callback is registered even when the screen is modal, so in that case it consumes
        // system back without doing anything.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (!isModal) {
                viewModel.onDismiss()
            }
        }
    }

    private fun finishWithResult(isAccepted: Boolean) {
        // The result is set before popping so that the listener registered under requestKey
        // receives it as this screen leaves.
        parentFragmentManager.setFragmentResult(
            requestKey, bundleOf(KEY_WAS_CONSENT_GIVEN to isAccepted)
        )
        findNavController().popBackStack()
    }

    companion object {
        const val KEY_WAS_CONSENT_GIVEN = "key_was_consent_given"
        const val KEY_IS_MODAL = "key_is_modal"
        private const val KEY_REQUEST = "key_request"
        private const val AI_TOU_URL =
            "https://static.consent.example/legal/ai-terms-of-use.html#bookmark144"
        private const val PRIVACY_POLICY_URL =
            "https://static.consent.example/legal/privacy-policy.html"
    }
}
