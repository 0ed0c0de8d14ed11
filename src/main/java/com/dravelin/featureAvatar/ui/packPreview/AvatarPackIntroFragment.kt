/*
 * Shows an avatar pack preview as a Compose screen and turns one-shot events from its view model
 * into navigation. Before leaving for photo collection or creation, it writes the chosen setup
 * into a view model shared across the avatar navigation graph. Login and consent screens report
 * back through fragment results keyed by the companion constants. A successful login re-runs
 * setup, a failed login closes the screen, and a granted consent continues the flow. The order is
 * fixed: onCreate registers the result listeners and starts setup, onCreateView builds the UI, and
 * onViewCreated starts collecting events.
 */
package com.dravelin.featureAvatar.ui.packPreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.data.AvatarMode
import com.dravelin.featureAvatar.model.Individual
import com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroViewModel.Event
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfile
import com.dravelin.featureAvatar.ui.packPreview.data.IntroPreviewUiModel
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.navigation.DeepLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Hilt must treat this fragment as an entry point for either view model delegate below to get its
 * injected dependencies.
 */
@AndroidEntryPoint
class AvatarPackIntroFragment : Hilt_AvatarPackIntroFragment() {
    /**
     * Scoped to this fragment, so it holds the preview, concept-profile and rate-limit state that
     * only this screen reads.
     */
    private val introViewModel: AvatarPackIntroViewModel by viewModels()
    /**
     * Scoped to the avatar_navigation graph, so later destinations in that graph share
     * this instance and read the state written below.
     */
    private val collectorPhotosViewModel: AvatarIndividualCollectorPhotosViewModel by hiltNavGraphViewModels(
        R.id.avatar_navigation
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate so it is already in place when the login screen
        // returns its result.
        setFragmentResultListener(REQUEST_LOGIN_KEY) { _, result ->
            // Result of the login flow
            val loginResult = result.getBoolean("login_result")
            if (loginResult) {
                introViewModel.setup()
            } else {
                findNavController().popBackStack()
            }
        }
        // Only a granted consent does anything; a refusal leaves the user on this screen with no
        // further action.
        setFragmentResultListener(REQUEST_CONSENT_KEY) { _, result ->
            val consentResult = result.getBoolean("key_was_consent_given")
            // This happens when user agree or not agree to the consent request
            if (consentResult) {
                introViewModel.onUserContinue()
            }
        }
        // Runs on every onCreate, including recreation. It can run a second time if a login result
        // arrives later.
        introViewModel.setup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = requireContext().run {
        ComposeView(this).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window. This matches fragments whose views are torn down
            // while they sit on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val previewState = introViewModel.previewState.collectAsState()
                    val conceptState = introViewModel.conceptProfilesState.collectAsState()
                    Box(
                        modifier = Modifier.background(currentLighthouseColors().backgroundPrimary),
                        contentAlignment = Alignment.Center
                    ) {
                        (previewState.value as? IntroPreviewUiModel.Model)?.let {
                            // Content appears only while the preview state is a Model. Any other
                            // state shows just the coloured background box.
                            AvatarPackIntroCompose(
                                onBack = { findNavController().popBackStack() },
                                onContinue = { introViewModel.onUserContinue() },
                                uiModel = it,
                                conceptProfilesUiModel = conceptState.value,
                                onConceptProfileSelected = {
                                    introViewModel.conceptUseCase.selectedProfile =
                                        it.conceptProfile
                                    introViewModel.conceptUseCase.updateProfilesState(
                                        isError = false
                                    )
                                },
                                onConceptProfileTryAgain = {
                                    introViewModel.viewModelScope.launch {
                                        // Launched in the view model's scope, so the reload is
                                        // tied to the view model rather than to this composition.
                                        introViewModel.conceptUseCase.loadConceptProfiles()
                                    }
                                },
                                onConfirm = { introViewModel.onUserContinue() },
                                rateStatus = introViewModel.errorState.collectAsState().value,
                                onProClicked = { introViewModel.onProClicked() },
                                onDismissRateLimit = { introViewModel.dismissRateLimit() }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts once the view reaches STARTED, is cancelled when it drops below that,
        // and restarts when it returns. Events are therefore handled only while the screen is
        // visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Because the source is a channel, each event is received once by a single
                // collector; events are not replayed to later collectors.
                introViewModel.eventChannel.receiveAsFlow().collect { event ->
                    when (event) {
                        Event.ApplySelectionAndCreateGeneration -> {
                            // Replaces the whole shared state with a fresh Individual-mode state.
                            // The next three updates each copy the current state and change one
                            // field, so they depend on running in this order.
                            collectorPhotosViewModel.updateState(
                                AvatarIndividualCollectorPhotosViewModel.IndividualState(
                                    avatarMode = AvatarMode.Individual
                                )
                            )
                            // Reset the previous selection before setting the intro context
                            collectorPhotosViewModel.updateState(
                                collectorPhotosViewModel.state.copy(
                                    individual = null,
                                    photos = null
                                )
                            )
                            // Marks the shared state as coming from this intro flow so later
                            // destinations in the graph can read that context.
                            collectorPhotosViewModel.updateState(
                                collectorPhotosViewModel.state.copy(
                                    introContext =
                                    AvatarIndividualCollectorPhotosViewModel.IntroContext.Me
                                )
                            )
                            // Passes the pack group chosen on this screen to later destinations
                            // through the shared state.
                            collectorPhotosViewModel.updateState(
                                collectorPhotosViewModel.state.copy(
                                    packGroup = introViewModel.avatarPackGroup
                                )
                            )
                            // The continue-click analytics event is sent before navigating,
                            // whichever profile branch follows.
                            introViewModel.analytics.sendContinueClicked(
                                destination = introViewModel.analyticsInfo.introDestination,
                                details = introViewModel.analyticsInfo.reason
                            )
                            val selectedConceptProfile =
                                introViewModel.conceptUseCase.selectedProfile
                            // NewProfile leads to photo collection. A UserProfile goes straight to
                            // creation, using its gender and conceptId and an Individual with no
                            // images. Any other value, including no selection, leads nowhere.
                            if (selectedConceptProfile == ConceptProfile.NewProfile) {
                                // The current destination id is passed along with the direction,
                                // so the move is tied to being on this fragment.
                                findNavController().navigateIfOnDestination(
                                    R.id.avatarPackIntroFragment,
                                    AvatarPackIntroFragmentDirections.conceptIntroToIndividualCollectorPhotos()
                                )
                            } else {
                                (selectedConceptProfile as? ConceptProfile.UserProfile)?.let {
                                    findNavController().navigateIfOnDestination(
                                        R.id.avatarPackIntroFragment,
                                        AvatarPackIntroFragmentDirections.AvatarIntroToCreate(
                                            individual = Individual(
                                                images = emptyList(),
                                                gender = it.gender
                                            ),
                                            packGroup = introViewModel.avatarPackGroup,
                                            conceptId = it.conceptId,
                                        )
                                    )
                                }
                            }
                        }

                        is Event.GoPro -> {
                            // Opens the subscription flow with this screen's subscription key and
                            // the reason carried by the event.
                            with(DeepLinkHandler) { findNavController().navigateToSubscription(keyRequest = REQUEST_SUBSCRIPTION_KEY,
                                analyticsReason = event.reason) }
                        }

                        // Using REQUEST_LOGIN_KEY routes the login outcome back to the listener
                        // registered in onCreate.
                        Event.Login -> {
                            with(DeepLinkHandler) { findNavController().navigateToLogin(keyRequest = REQUEST_LOGIN_KEY,
                                requireLogin = true,
                                // The pack is not known yet when signed out, so the reason is
                                // the avatars' own login source.
                                analyticsReason = AvatarMode.Individual.analytics.loginSource,
                                title = getString(
                                    R.string.auth_popup_avatars
                                )) }
                        }

                        Event.GoBack -> {
                            findNavController().popBackStack()
                        }

                        is Event.RequestConsent -> {
                            // The consent screen receives the consent key and the event's flowId.
                            // Its answer comes back to the REQUEST_CONSENT_KEY listener in
                            // onCreate.
                            findNavController().navigate(
                                AvatarPackIntroFragmentDirections.AvatarIntroToConsent(
                                    keyRequest = REQUEST_CONSENT_KEY,
                                    keySourceFlowId = event.flowId
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Inside the companion, `this` is the companion object, so each key reads as
         * "com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroFragment$Companion:request_login".
         * The login key is public so code outside this class can refer to it.
         */
        val REQUEST_LOGIN_KEY = "${this::class.java.name}:request_login"
        /**
         * All three keys share one prefix and differ only by suffix, so each listener or request
         * receives only its own kind of result.
         */
        private val REQUEST_SUBSCRIPTION_KEY = "${this::class.java.name}:request_subscription"
        private val REQUEST_CONSENT_KEY = "${this::class.java.name}:request_consent"
    }
}
