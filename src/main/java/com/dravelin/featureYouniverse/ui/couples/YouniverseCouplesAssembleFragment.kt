/*
 * Hosts a Compose screen where the user assembles two people, A and B, for a couple avatar. Each
 * person's data comes from a collector view model shared across the youniverseNavGraph. Tapping a
 * slot records which slot is being filled on the collector, then opens the intake flow. When the
 * user comes back, onStart copies the collected photos and gender into A or B, mirrors the result
 * into savedStateHandle and resets the collector. Events from the view model's channel drive
 * navigation: Finish pops this screen, while Continue hands both individuals to the create screen.
 */
package com.dravelin.featureYouniverse.ui.couples

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.YouniverseIndividualCollectorPhotosViewModel
import com.dravelin.featureYouniverse.YouniverseIndividualCollectorPhotosViewModel.IntroContext
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.model.Individual
import com.dravelin.featureYouniverse.ui.couples.YouniverseCouplesAssembleViewModel.Event
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.AlertDialog
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUtil.extensions.exhaustive
import com.dravelin.libUtil.navigation.navigateSafe
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class YouniverseCouplesAssembleFragment : Hilt_YouniverseCouplesAssembleFragment() {
    val viewModel: YouniverseCouplesAssembleViewModel by viewModels()
    /**
     * Scoped to the nav graph's back stack entry, so the intake screens opened by openIntro see
     * this same instance; that shared instance is how their collected photos reach this fragment.
     */
    private val collectorViewModel: YouniverseIndividualCollectorPhotosViewModel by hiltNavGraphViewModels(
        R.id.youniverseNavGraph
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches from the window, so it follows the fragment's view being torn down
            // and rebuilt.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Both slots start as null and render empty until the view model's flows emit.
                    // The terms flag is read once from preferences when composition runs,
                    // defaulting to false, so a later change to that preference is not observed by
                    // this call.
                    CouplesAssemble(
                        individualA = viewModel.individualAState.collectAsState(initial = null),
                        individualB = viewModel.individualBState.collectAsState(initial = null),
                        termsAccepted = viewModel.textToImagePreferences.t2iPrefs
                            .getBoolean("TEXT_TO_IMAGE_TERMS_COUPLES_VALUE", false),
                        onMeClick = { openIntro(IntroContext.Me) },
                        onOtherHumanClick = { openIntro(IntroContext.OtherHuman) },
                        onAcceptAndContinueClick = viewModel::acceptAndContinue,
                        onCrossClick = viewModel::onBackPressed,
                        onTermsOfUseClick = {
                            IntentUtils.openUrl(
                                this@YouniverseCouplesAssembleFragment,
                                "https://static.vendor.example/legal/terms-of-use.html"
                            )
                        },
                        onAiAgreementClick = {
                            IntentUtils.openUrl(
                                this@YouniverseCouplesAssembleFragment,
                                "https://static.vendor.example/legal/ai-terms-of-use.html#page=18"
                            )
                        },
                        onPrivacyPolicyClick = {
                            IntentUtils.openUrl(
                                this@YouniverseCouplesAssembleFragment,
                                "https://static.vendor.example/legal/privacy-policy.html"
                            )
                        }
                    )
                }
                // Shown while finishRequested holds; "yes" sends Finish, which pops the back stack,
                // while "cancel" only dismisses it and keeps the screen.
                AlertDialog(
                    title = stringResource(R.string.youniverse_consent_dialog_title),
                    message = stringResource(R.string.youniverse_consent_dialog_body),
                    buttons = listOf(
                        PLAlertButton(
                            title = stringResource(R.string.alert_yes),
                            style = PLAlertButtonStyle.CONFIRM,
                            dismissOnClick = true,
                            onClick = { viewModel.eventChannel.trySend(Event.Finish) }
                        ),
                        PLAlertButton(
                            title = stringResource(R.string.alert_cancel),
                            style = PLAlertButtonStyle.DISMISS,
                            dismissOnClick = true,
                            onClick = {}
                        )
                    ),
                    show = viewModel.finishRequested
                )
            }
        }
    }

    /**
     * Runs on first display and again on returning from the intake screens, which is when the
     * collector holds freshly collected data for the slot chosen in openIntro.
     */
    override fun onStart() {
        super.onStart()
        viewModel.apply {
            with(collectorViewModel.individualState) {
                // An individual is built only when both photos and a gender type are present. For
                // example, photos with a null gender leave A and B unchanged. Any intro context
                // other than Me or OtherHuman is ignored.
                if (photos != null && gender?.type != null) {
                    when (introContext) {
                        IntroContext.Me -> {
                            individualA.value = Individual(
                                photos = photos,
                                gender = gender.type,
                                hasPropertiesToChange = false
                            )
                            // Stores the same value under the slot's key, alongside the value
                            // written to the state.
                            savedStateHandle["individualA"] = individualA.value
                        }
                        IntroContext.OtherHuman -> {
                            individualB.value = Individual(
                                photos = photos,
                                gender = gender.type,
                                hasPropertiesToChange = false
                            )
                            savedStateHandle["individualB"] = individualB.value
                        }
                        else -> {}
                    }
                }
            }
            // Called on every onStart, whether or not anything was copied. It comes after the copy
            // because the copy reads the state this call resets.
            collectorViewModel.reset()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed together with the view. Because
        // it is enabled from the start, system back always goes to viewModel.onBackPressed, the
        // same handler as the cross button, instead of popping directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            }
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, so navigation calls happen with a
            // started view. Collection stops below STARTED and restarts on each return to STARTED.
            // Because the flow comes from a channel via receiveAsFlow, each event is received
            // once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventChannel.receiveAsFlow().collect {
                    when (it) {
                        Event.Finish -> findNavController().popBackStack()
                        // Packs the individuals as a Parcelable array in the order A then B, with
                        // mode Couple. The !! operators require both slots to be set when Continue
                        // arrives. The exhaustive call makes the when cover every Event.
                        Event.Continue -> findNavController().navigateSafe(
                            R.id.youniverseCouplesAssembleFragment,
                            YouniverseCouplesAssembleFragmentDirections.YouniverseCouplesAssembleToCreate(
                                assembledIndividuals = arrayOf<Parcelable>(
                                    viewModel.individualA.value!!,
                                    viewModel.individualB.value!!
                                ),
                                mode = AvatarMode.Couple,
                                intakeAnalyticsContext = null
                            )
                        )
                    }.exhaustive
                }
            }
        }
    }

    /**
     * Sets the context before navigating, so that when the user returns, onStart knows whether the
     * collected data belongs to slot A or slot B.
     */
    private fun openIntro(context: IntroContext) {
        collectorViewModel.setIntroContext(context)
        findNavController().navigateSafe(
            R.id.youniverseCouplesAssembleFragment,
            ActionOnlyNavDirections(R.id.youniverseCouplesAssembleToIndividualIntakeIntro)
        )
    }
}
