/*
 * Fetches the user's saved concept profile through AvatarCreateUseCase and publishes the choices,
 * that profile if any plus a new-profile option, in profilesState, which stays Loading until the
 * first update. loadConceptProfiles stores the result and the selection; updateProfilesState
 * rebuilds the model from them and can be called again after selectedProfile changes.
 */
package com.dravelin.featureAvatar.ui.packPreview

import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfile
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfile.NewProfile
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfilesUiModel
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptUserProfileUiModel
import com.dravelin.featureAvatar.ui.packPreview.data.toUiModel
import com.dravelin.featureAvatar.usecase.AvatarCreateUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class AvatarPackIntroConceptUseCase @Inject constructor(
    private val createUseCase: AvatarCreateUseCase,
) {
    private var userProfile: ConceptProfile.UserProfile? = null
    val profilesState = MutableStateFlow<ConceptProfilesUiModel>(ConceptProfilesUiModel.Loading)
    var selectedProfile: ConceptProfile = NewProfile

    suspend fun loadConceptProfiles() {
        // On failure userProfile and selectedProfile keep their earlier values.
        createUseCase.fetchConcept().onFailure {
            updateProfilesState(isError = true)
        }.onSuccess {
            userProfile = it
            // Null means there is no saved profile, so the new option is selected.
            selectedProfile = it ?: NewProfile
            updateProfilesState(isError = false)
        }
    }

    fun updateProfilesState(isError: Boolean) {
        if (isError) {
            profilesState.value = ConceptProfilesUiModel.Error()
            return
        }
        val profiles: List<ConceptUserProfileUiModel> = listOfNotNull(userProfile?.toUiModel(userProfile == selectedProfile), NewProfile.toUiModel(NewProfile == selectedProfile))
        profilesState.value = when {
            // NewProfile is always listed, so a single entry means there is no user profile; with
            // both listed and NewProfile selected, the flag below is true.
            profiles.size == 1 && profiles[0].conceptProfile == NewProfile -> ConceptProfilesUiModel.None
            profiles.size > 1 && profiles.find { it.selected }?.conceptProfile == NewProfile -> ConceptProfilesUiModel.Success(profiles, true)
            else -> ConceptProfilesUiModel.Success(profiles, false)
        }
    }
}
