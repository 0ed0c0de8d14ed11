/*
 * Builds the concept-profile picker state from an in-memory list of profiles and the one that is
 * selected. updateUiModel reads the ConceptProfiles flag, maps each profile to a
 * ConceptUserProfileUiModel and writes the result to uiState, which starts as None. It must be
 * called again after profiles or selectedProfile change for uiState to follow them.
 */
package com.dravelin.featureYouniverse.ui.preview

import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.ui.preview.data.ConceptProfile
import com.dravelin.featureYouniverse.ui.preview.data.ConceptProfileImage
import com.dravelin.featureYouniverse.ui.preview.data.ConceptProfilesUiModel
import com.dravelin.featureYouniverse.ui.preview.data.ConceptUserProfileUiModel
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.photoleap.auth.AuthInfo

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class YouniverseIntroPreviewConceptUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val conceptProfileRepository: ConceptProfileRepository,
    private val authInfo: AuthInfo
) {
    private val uiState = MutableStateFlow<ConceptProfilesUiModel>(ConceptProfilesUiModel.None)
    private var profiles = arrayListOf<ConceptProfile>()
    /**
     * A profile counts as selected when it equals this value, and NewProfile is selected by
     * default.
     */
    private var selectedProfile: ConceptProfile = ConceptProfile.NewProfile

    fun updateUiModel() {
        // With the flag off, the list is ignored and the state is None.
        val profilesUiModels = when (featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.ConceptProfiles)) {
            false -> {
                ConceptProfilesUiModel.None
            }

            true -> {
                val profilesUi = profiles.map { conceptProfile ->
                    val selected = conceptProfile == selectedProfile
                    // NewProfile gets a drawable image and the "new" label, while a UserProfile
                    // shows its own imageUri with the "you" label.
                    when (conceptProfile) {
                        ConceptProfile.NewProfile -> ConceptUserProfileUiModel(
                            conceptProfile = conceptProfile,
                            imageType = ConceptProfileImage.DrawableImage(),
                            nameResId = R.string.youniverse_intro_concept_profile_new,
                            selected = selected
                        )

                        is ConceptProfile.UserProfile -> ConceptUserProfileUiModel(
                            conceptProfile = conceptProfile,
                            imageType = ConceptProfileImage.UriImage(conceptProfile.imageUri),
                            nameResId = R.string.youniverse_intro_concept_profile_you,
                            selected = selected
                        )
                    }
                }
                // A list holding only NewProfile offers nothing to choose between, so it is shown
                // as None. An empty list falls through to Success with no items.
                if (profilesUi.size == 1 && profilesUi[0].conceptProfile == ConceptProfile.NewProfile) {
                    ConceptProfilesUiModel.None
                } else {
                    // Delete mode needs more than one item with NewProfile selected. For
                    // [NewProfile, UserProfile], it is true when NewProfile is selected and false
                    // when the UserProfile is selected.
                    ConceptProfilesUiModel.Success(
                        profiles = profilesUi,
                        enableDeleteMode = (profilesUi.size > 1) && profilesUi.firstOrNull { profile ->
                            profile.selected
                        }?.conceptProfile == ConceptProfile.NewProfile
                    )
                }
            }
        }
        uiState.value = (profilesUiModels)
    }
}
