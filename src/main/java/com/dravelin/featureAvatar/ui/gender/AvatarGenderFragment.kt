/*
 * Shows a Compose screen inside a fragment where the user picks woman, man or person, then routes
 * the avatar flow onward. The current choice lives in a view model owned by this fragment, while
 * the confirmed concept type is copied into the collector view model shared across the avatar
 * navigation graph. On continue, couple mode returns to the root fragment and other modes go to
 * the create screen with the collected photos and pack group. When the view is created, the avatar
 * mode is handed to the gender view model and a screen-presented analytics event is sent.
 */
package com.dravelin.featureAvatar.ui.gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.dravelin.analytics.delta_events.ScreenPresentedEvent
import com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.data.AvatarMode
import com.dravelin.featureAvatar.model.Individual
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.libStyle.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class AvatarGenderFragment : Hilt_AvatarGenderFragment() {

    /**
     * Owned by this fragment; its genderState backs the highlighted option and is read again by
     * onContinue.
     */
    private val genderViewModel: AvatarGenderViewModel by viewModels()
    /**
     * Scoped to the avatar_navigation graph, so this state is shared with the other screens
     * in that graph and outlives this fragment.
     */
    private val collectorViewModel by hiltNavGraphViewModels<AvatarIndividualCollectorPhotosViewModel>(
        R.id.avatar_navigation
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is torn down when the view
        // is destroyed, for example when this fragment sits on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // onContinue expects a selection to exist, since a null genderState value throws
                // on the forced unwrap.
                IntroGenderCompose(
                    genderValues = listOf(
                        GenderUiElement(
                            ConceptType.WOMAN,
                            stringResource(R.string.avatar_what_best_describes_a_woman)
                        ),
                        GenderUiElement(ConceptType.MAN, stringResource(R.string.avatar_man)),
                        GenderUiElement(
                            ConceptType.PERSON,
                            stringResource(R.string.avatar_person)
                        )
                    ),
                    selected = genderViewModel.genderState.collectAsState(),
                    mode = collectorViewModel.state.avatarMode,
                    onBack = { findNavController().navigateUp() },
                    onGenderSelected = { genderUiElement ->
                        genderViewModel.genderState.value = genderUiElement
                    },
                    onContinue = {
                        collectorViewModel.state =
                            collectorViewModel.state.copy(
                                gender = genderViewModel.genderState.value!!.type
                                    .bundlesConceptType
                            )

                        when (collectorViewModel.state.avatarMode) {

                            // The gender is written to the shared state before this branch, so it
                            // stays available after popping; inclusive false keeps the root
                            // fragment on the stack.
                            AvatarMode.Couple -> {
                                findNavController().popBackStack(R.id.avatar_root_fragment, false)
                            }

                            else -> {
                                // Photos, packGroup and the gender's newType must all be set by
                                // now, or the forced unwraps throw NullPointerException.
                                val type = collectorViewModel.state
                                    .gender!!.newType!!

                                findNavController().navigate(
                                    AvatarGenderFragmentDirections.AvatarPackGenderToCreate(
                                        Individual(collectorViewModel.state.photos!!, type),
                                        collectorViewModel.state.packGroup!!,
                                        null
                                    )
                                )
                            }
                        }
                    }

                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = genderViewModel
        val avatarMode = collectorViewModel.state.avatarMode
        // Set before any analytics work so the gender view model knows which flow it serves.
        model.avatarMode = avatarMode
        model.analytics.observeLifecycle(this)

        // Report the gender selection screen under a freshly created flow id
        val analytics = model.analytics
        val screenName = avatarMode.analytics.screenName
        // A new flow id is made each time the view is created, so returning to this screen starts
        // another flow.
        analytics.flowId = analytics.createFlow()
        // Sends the parent avatar flow id, or null, with this screen's id, or "" if unset; a mode
        // screenName of "solo" would be reported as "solo_gender_selection".
        analytics.analytics.sendDeltaEvent(
            ScreenPresentedEvent(
                analytics.avatarAnalytics.flowId?.toString(),
                analytics.flowId?.toString() ?: "",
                screenName + "_gender_selection",
                "home_screen"
            )
        )
    }
}
