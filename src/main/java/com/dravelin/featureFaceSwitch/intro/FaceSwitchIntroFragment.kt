/*
 * Shows the face-switch intro or skips it. If the seen-intro flag is set, onCreate leaves for the
 * editor at once and sets up nothing else. Otherwise it collects view model events while started,
 * sends back presses (system and UI) through handleBackPress, and listens for the consent result
 * under requestKey. The Compose UI draws viewModel.uiState and passes start and continue taps on
 * as actions. navigateToEditor either returns a result to a waiting caller or deep-links to the
 * editor.
 */
package com.dravelin.featureFaceSwitch.intro

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.dravelin.featureFaceSwitch.intro.models.Action
import com.dravelin.featureFaceSwitch.intro.models.FaceSwitchIntroUiModel
import com.dravelin.featureFaceSwitch.intro.ui.FaceSwitchIntro
import com.dravelin.libStyle.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FaceSwitchIntroFragment : Hilt_FaceSwitchIntroFragment() {

    private val viewModel: FaceSwitchIntroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefs = viewModel.faceSwitchPrefs
        // When true, the early return skips the event collector, the back callback and the result
        // listener, so this instance never registers them.
        val hasSeenIntro = prefs.prefs.getBoolean("key_has_seen_intro", false)
        if (hasSeenIntro) {
            navigateToEditor()
            return
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow takes each event from the channel, so an event is handled by one
                // collector and is not replayed after a restart.
                viewModel.events.receiveAsFlow().collect { event ->
                    when {
                        // NavToEditor is compared by equality. NavToConsent is matched by type
                        // because it carries the flowId passed on to the consent screen.
                        event == FaceSwitchIntroViewModel.Event.NavToEditor -> navigateToEditor()
                        event is FaceSwitchIntroViewModel.Event.NavToConsent -> findNavController()
                            .navigate(
                                FaceSwitchIntroFragmentDirections.FaceSwitchIntroToConsent(
                                    requestKey,
                                    keySourceFlowId = event.flowId,
                                )
                            )
                    }
                }
            }
        }

        // Because it is registered with this fragment as owner, the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress(this@FaceSwitchIntroFragment)
                }
            }
        )
        // Uses the same key passed to the consent destination. Only a true consent moves on; a
        // tracked origin shows the photo tips next, the editor's goes straight back.
        setFragmentResultListener(requestKey) { _, bundle ->
            val wasConsentGiven = bundle.getBoolean("key_was_consent_given")
            // If the key is missing, getBoolean returns false, so nothing changes and the current
            // screen stays.
            if (wasConsentGiven) {
                with(viewModel) {
                    if (getNavigationOrigin().tracked) {
                        uiState.value = FaceSwitchIntroUiModel.PhotoTips()
                    } else viewModelScope.launch {
                        // onTermsAccepted runs in viewModelScope, so it is not cancelled with the
                        // fragment's view.
                        onTermsAccepted()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Releases the composition together with the fragment's view lifecycle, not the fragment's
        // own.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                FaceSwitchIntro(
                    model = viewModel.uiState.collectAsState().value,
                    onBack = { handleBackPress(this@FaceSwitchIntroFragment) },
                    onIntroStart = { viewModel.onAction(Action.Start.INSTANCE) },
                    onContinue = {
                        viewModel.onAction(Action.Continue.INSTANCE)
                    },
                )
            }
        }
    }

    private fun navigateToEditor() {
        // This local shadows the companion's requestKey. A non-null value means a caller is
        // waiting for a result instead of a new destination.
        val requestKey = viewModel.requestKey
        if (requestKey != null) {
            setFragmentResult(requestKey, bundleOf("result_accepted" to true))
            findNavController().navigateUp()
        } else {
            val deeplinkRequest = NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("photoleap://faceswitch-editor").buildUpon().apply {
                    appendQueryParameter("navigation_origin", viewModel.getNavigationOrigin().analyticsName)
                }.build())
                .build()
            findNavController().navigate(deeplinkRequest, null)
        }
    }

    companion object {
        /**
         * Inside the companion, this is the companion object, so the key is built from the
         * companion's class name. It is the same for every instance.
         */
        val requestKey = "${this::class.java}:request_consent"

        /**
         * From PhotoTips, back returns to Intro without leaving the screen. From any other state,
         * it navigates up.
         */
        fun handleBackPress(fragment: FaceSwitchIntroFragment) {
            val viewModel = fragment.viewModel
            val uiState = viewModel.uiState.value
            if (uiState is FaceSwitchIntroUiModel.PhotoTips) {
                viewModel.uiState.value = FaceSwitchIntroUiModel.Intro()
            } else {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
