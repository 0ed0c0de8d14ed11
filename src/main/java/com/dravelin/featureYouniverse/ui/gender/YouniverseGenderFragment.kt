/*
 * Shows a Compose screen for choosing a gender or species, and on Continue writes the choice into
 * shared collector state and navigates on. The avatar mode in the nav-graph-scoped collector view
 * model picks the options: woman, man and person for human modes, or dog and cat for Pets. The
 * choice stays in the gender view model's flow until Continue copies it into individualState.
 * Couple pops back to the creation screen, and every other mode navigates to creation with one
 * Individual built from the stored images. onViewCreated hands the mode to the gender view model
 * and tracks a screen-presented event.
 */
package com.dravelin.featureYouniverse.ui.gender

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
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.YouniverseIndividualCollectorPhotosViewModel
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.model.GenderUiElement
import com.dravelin.featureYouniverse.model.Individual
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.libStyle.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YouniverseGenderFragment : Hilt_YouniverseGenderFragment() {

    /**
     * Uses viewModels(), so it is scoped to this fragment and the pending selection lasts only
     * while this fragment exists.
     */
    private val genderViewModel: YouniverseGenderViewModel by viewModels()

    // Shared with the other screens of the collector photos navigation graph.
    private val collectorPhotosViewModel: YouniverseIndividualCollectorPhotosViewModel by
    hiltNavGraphViewModels(R.id.youniverseCollectorPhotosFragment)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // ComposeView's window attachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    val individualAvatarMode =
                        collectorPhotosViewModel.individualState.avatarMode
                    // A mode that is neither human, per isHuman(), nor Pets reaches error(), which
                    // throws IllegalStateException during composition, so the screen cannot render
                    // for it.
                    val genderList: List<GenderUiElement> = when {
                        individualAvatarMode.isHuman() -> {
                            listOf(
                                GenderUiElement(
                                    ConceptType.WOMAN,
                                    stringResource(id = R.string.gender_woman_label)
                                ),
                                GenderUiElement(
                                    ConceptType.MAN,
                                    stringResource(id = R.string.gender_men_label)
                                ),
                                GenderUiElement(
                                    ConceptType.PERSON,
                                    stringResource(id = R.string.gender_transgender_label)
                                ),
                            )
                        }
                        individualAvatarMode == AvatarMode.Pets -> {
                            listOf(
                                GenderUiElement(
                                    ConceptType.DOG,
                                    stringResource(id = R.string.dog_animal_name)
                                ),
                                GenderUiElement(
                                    ConceptType.CAT,
                                    stringResource(id = R.string.cat_animal_name)
                                )
                            )
                        }
                        else -> error("Unsupported AvatarMode")
                    }

                    // collectAsState makes each write to gender.value from onGenderSelected
                    // trigger a recomposition, which shows the new selection.
                    IntroGenderScreen(
                        genderValues = genderList,
                        selected = genderViewModel.gender.collectAsState(),
                        mode = individualAvatarMode,
                        onBack = { findNavController().popBackStack() },
                        onGenderSelected = { genderViewModel.gender.value = it },
                        onContinue = {
                            collectorPhotosViewModel.individualState =
                                collectorPhotosViewModel.individualState.copy(
                                    gender = genderViewModel.gender.value!!
                                )
                            if (collectorPhotosViewModel.individualState.avatarMode == AvatarMode.Couple) {
                                // With inclusive set to false, this pops everything above the
                                // creation fragment and leaves it on top, instead of pushing a new
                                // creation screen.
                                findNavController().popBackStack(
                                    R.id.youniverseIndividualCreationFragment, false
                                )
                            } else {
                                // Reads individualState back after the copy above, so gender is
                                // the value just selected, and images!! requires that photos were
                                // stored earlier in this graph.
                                val gender =
                                    collectorPhotosViewModel.individualState.gender!!.type
                                val individualAvatarMode =
                                    collectorPhotosViewModel.individualState.avatarMode
                                // Passes a one-element Individual array and the mode; isDnD is
                                // true only for AvatarMode.Dnd.
                                findNavController().navigate(
                                    YouniverseGenderFragmentDirections.youniverseGenderToCreate(
                                        arrayOf(
                                            Individual(
                                                images = collectorPhotosViewModel.individualState.images!!,
                                                gender = gender,
                                                isDnD = collectorPhotosViewModel.individualState.avatarMode == AvatarMode.Dnd
                                            )
                                        ),
                                        individualAvatarMode
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the avatar mode from the shared view model on each view creation and stores it on
        // the gender view model.
        val avatarMode = collectorPhotosViewModel.individualState.avatarMode
        genderViewModel.gender_avatarMode = avatarMode
        genderViewModel.analytics.attach(this)

        val genderAnalytics = genderViewModel.analytics
        val analyticsScreenName = avatarMode.analyticsInfo.screenName
        // Every presentation of the screen gets a fresh screen flow id.
        genderAnalytics.screenFlowId = genderAnalytics.createFlowId()
        // With screenName "abc", the event name is "abc_gender_selection". A null flow id is
        // passed as null, while a null screen flow id becomes an empty string.
        genderAnalytics.analytics.track(
            ScreenPresentedEvent(
                genderAnalytics.flowIdProvider.flowId?.toString(),
                genderAnalytics.screenFlowId?.toString() ?: "",
                analyticsScreenName + "_gender_selection",
                "home_screen"
            )
        )
    }
}
