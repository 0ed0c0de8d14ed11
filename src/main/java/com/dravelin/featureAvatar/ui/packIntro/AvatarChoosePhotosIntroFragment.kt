/*
 * Shows the avatar photo-selection intro screen in Compose and moves the user on to an image
 * picker and then to the terms-of-capture screen. Taps on the page call the intro view model,
 * which sends actions on a channel. onViewCreated collects these actions while the view is started
 * and either pops back or registers the conductor and opens the picker. The picker reaches the
 * conductor through FinishConductorRegister under conductorKey, and the conductor stores the
 * chosen photos on the nav-graph view model. onDestroy reports the dismissal and removes that
 * registry entry.
 */
package com.dravelin.featureAvatar.ui.packIntro

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.analytics.delta_events.GeneralViewPresentedEvent
import com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.data.AvatarMode
import com.dravelin.featureImagePicker.navConductor.FinishConductorRegister
import com.dravelin.featureImagePicker.navConductor.ImagePickerFinishConductor
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AvatarChoosePhotosIntroFragment : Hilt_AvatarChoosePhotosIntroFragment() {

    /**
     * Scoped to this fragment, so it lives only as long as this screen, unlike the
     * avatar_navigation-scoped view model below it that carries state between screens.
     */
    private val introViewModel: AvatarChoosePhotosIntroViewModel by viewModels({ this })
    private val individualViewModel: AvatarIndividualCollectorPhotosViewModel by hiltNavGraphViewModels(R.id.avatar_navigation)

    /**
     * The same key is used for the registry entry and passed to the picker as a navigation
     * argument, so the picker can look up this conductor.
     */
    private val conductorKey: String = "AvatarChoosePhotosIntroFragment:finishConductor"

    /**
     * The registry holds this object only through a WeakReference, so this field is what keeps it
     * reachable while the fragment exists.
     */
    private val conductor = object : ImagePickerFinishConductor {
        // A single-image result is ignored; only the list callback moves the flow forward.
        override fun finishWithUri(image: Uri) {}

        override fun finishWithUris(images: List<Uri>) {
            // The selection is stored on the nav-graph-scoped view model, so later screens in
            // avatar_navigation can read it after this fragment is gone.
            individualViewModel.state = individualViewModel.state.copy(photos = images)
            // The back stack is popped before navigating, so the navigateIfOnDestination call
            // below is checked against the destination left on top after the pop, not against the
            // picker.
            findNavController().popBackStack()
            findNavController().navigateIfOnDestination(R.id.avatarChoosePhotosIntroFragment, AvatarChoosePhotosIntroFragmentDirections.actionAvatarChoosePhotosIntroToTermsOfCapture())
        }

        override fun cancel() {
            // Cancelling pops one entry and adds no photos to the shared state.
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is released with the fragment's view lifecycle rather than the
            // fragment's own, so each recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Only Dnd and Individual can show the terms check. For example, on a first
                    // Dnd visit the key is unset, so getBoolean returns false and the check is
                    // shown. Every other mode gets false.
                    val isToShowTermsCheck: Boolean = when (individualViewModel.state.avatarMode) {
                        AvatarMode.Dnd -> introViewModel.tAndCPrefs.t2iPrefs.getBoolean(
                            "TEXT_TO_IMAGE_TERMS_DND_VALUE",
                            false
                        ).not()

                        AvatarMode.Individual -> {
                            introViewModel.tAndCPrefs.isTextToImageTermsAccepted().not()
                        }

                        else -> false
                    }

                    // onContinue saves the acceptance, sends the interaction event and then calls
                    // onSelectPictures. That call comes back as Action.OpenPicker in the collector
                    // in onViewCreated.
                    AvatarChoosePhotosIntroPageCompose(
                        enabled = isToShowTermsCheck,
                        mode = individualViewModel.state.avatarMode,
                        context = individualViewModel.state.introContext,
                        onBack = { introViewModel.onBack() },
                        // The passed value is not used; continuing always accepts the terms.
                        onContinue = { _ ->
                            val mode = individualViewModel.state.avatarMode
                            when (mode) {
                                // Writes the same key that is read for Dnd above, so on later
                                // visits the check is hidden. Every non-Dnd mode goes through
                                // acceptTextToImageTerms, including modes that never showed the
                                // check.
                                AvatarMode.Dnd -> {
                                    introViewModel.tAndCPrefs.t2iPrefs.edit {
                                        putBoolean("TEXT_TO_IMAGE_TERMS_DND_VALUE", true)
                                    }
                                }

                                else -> introViewModel.tAndCPrefs.acceptTextToImageTerms()
                            }
                            val telemetry = introViewModel.analytics
                            val screenName = mode.analytics.screenName
                            telemetry.analytics.sendDeltaEvent(
                                GeneralUiItemInteractedEvent(
                                    "ai_avatars",
                                    screenName + "_photo_import",
                                    telemetry.avatarAnalytics.flowId?.toString(),
                                    "ai_avatars",
                                    screenName + "_photo_selection_start",
                                    telemetry.flowId?.toString() ?: "",
                                    "tap",
                                    null,
                                    "continue"
                                )
                            )
                            introViewModel.onSelectPictures()
                        },
                        onOpenTou = {
                            with(IntentUtils) { this@AvatarChoosePhotosIntroFragment.openLinkInFragment("https://docs.example/legal/terms-of-use.html") }
                        },
                        onOpenTtiTou = {
                            with(IntentUtils) { this@AvatarChoosePhotosIntroFragment.openLinkInFragment("https://docs.example/legal/ai-terms-of-use.html#bookmark144") }
                        },
                        onOpenPrivacyPolicy = {
                            with(IntentUtils) { this@AvatarChoosePhotosIntroFragment.openLinkInFragment("https://docs.example/legal/privacy-policy.html") }
                        },
                        onOpenParamountTou = {
                            with(IntentUtils) { this@AvatarChoosePhotosIntroFragment.openLinkInFragment("https://docs.example/legal/dnd-avatars-terms-of-use.html") }
                        }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // An IllegalArgumentException here is only logged, so the registry cleanup below still
            // runs.
            introViewModel.onDismiss(individualViewModel.state.avatarMode.analytics.screenName)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "exception during onDestory")
        }
        // Removes the entry added when the picker was opened. Without this, the registry would
        // keep a key for a conductor that no longer exists.
        FinishConductorRegister.registry.remove(conductorKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow on a channel hands each action to a single collector once.
                // Collection stops below STARTED and restarts when the view is started again.
                introViewModel.actions.receiveAsFlow().collect { action ->
                    when (action) {
                        is Action.GoBack -> {
                            findNavController().popBackStack()
                        }

                        is Action.OpenPicker -> {
                            // The conductor is registered just before navigating, so the picker
                            // can find it under the key it receives as an argument.
                            FinishConductorRegister.registry[conductorKey] = WeakReference(conductor)
                            // requiresSingleFace() is passed for both of the first two arguments.
                            // conductorKey is passed last so the picker can send its result back
                            // to this fragment.
                            findNavController().navigateIfOnDestination(
                                R.id.avatarChoosePhotosIntroFragment,
                                AvatarChoosePhotosIntroFragmentDirections.avatarChoosePhotosIntroToImagePicker(
                                    individualViewModel.state.avatarMode.requiresSingleFace(),
                                    individualViewModel.state.avatarMode.requiresSingleFace(),
                                    individualViewModel.state.avatarMode.name,
                                    true,
                                    20,
                                    conductorKey
                                )
                            )
                        }
                    }
                }
            }
        }

        // The callback is tied to the view's lifecycle, so it is removed together with the view.
        // Back presses go through the view model and come back as Action.GoBack.
        activity?.onBackPressedDispatcher?.addCallback(this.viewLifecycleOwner) {
            introViewModel.onBack()
        }

        val avatarAnalytics = individualViewModel.state.avatarMode.analytics
        val telemetry = introViewModel.analytics
        // Hands this fragment's lifecycle to the analytics helper before any event is sent.
        telemetry.observeLifecycle(this)
        val screenName = avatarAnalytics.screenName
        // The presented event is sent only when the mode has a screen name. The new flow id is set
        // first so the event carries it.
        if (screenName != null) {
            // Each presentation of the screen starts a new screen flow id.
            telemetry.flowId = telemetry.createFlow()
            telemetry.analytics.sendDeltaEvent(
                GeneralViewPresentedEvent(
                    "ai_avatars",
                    telemetry.avatarAnalytics.flowId?.toString(),
                    telemetry.flowId?.toString() ?: "",
                    avatarAnalytics.source,
                    avatarAnalytics.reason,
                    null,
                    null,
                    screenName + "_photo_selection_start"
                )
            )
        }
    }
}
