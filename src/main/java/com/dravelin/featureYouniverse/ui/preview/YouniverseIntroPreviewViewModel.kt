/*
 * Exposes the intro preview and concept profile states taken straight from two use cases, and
 * builds the concept profile list that the UI picks from. Navigation arguments are read lazily
 * from the SavedStateHandle. When the feature flag is on, loadConceptProfiles sets Loading, reads
 * the stored profile JSON from preferences and keeps it only for the current user. It then appends
 * the create-new entry, stores the list and selection on the use case, and asks it to publish.
 * When the flag is off, it clears stored data and reports None.
 */
package com.dravelin.featureYouniverse.ui.preview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.ui.preview.analytics.YouniverseIntroAnalytics
import com.dravelin.featureYouniverse.ui.preview.data.ConceptProfile
import com.dravelin.featureYouniverse.ui.preview.data.ConceptProfilesUiModel
import com.dravelin.featureYouniverse.ui.preview.data.IntroPreviewUiModel
import com.dravelin.libFeatureFlag.FeatureFlags
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
internal class YouniverseIntroPreviewViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val useCase: YouniverseIntroPreviewUseCase,
    private val conceptUseCase: YouniverseIntroPreviewConceptUseCase,
    private val analytics: YouniverseIntroAnalytics,
) : ViewModel() {
    /**
     * Read on first access; if the argument is missing, get returns null and the non-null cast
     * throws.
     */
    val avatarMode: AvatarMode by lazy { savedStateHandle.get<AvatarMode>(MODE_ARG) as AvatarMode }
    /**
     * Null when the caller passed no source argument.
     */
    private val source: String? by lazy { savedStateHandle[SOURCE_ARG] }

    val introPreview: StateFlow<IntroPreviewUiModel> = useCase.state
    /**
     * This is the same flow object the use case holds, so writes to conceptUseCase.profilesState
     * below reach observers of this property.
     */
    val conceptProfiles: StateFlow<ConceptProfilesUiModel> = conceptUseCase.profilesState

    fun loadConceptProfiles() {
        val enabled = conceptUseCase.featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.ConceptProfiles)
        if (enabled) {
            conceptUseCase.profilesState.value = ConceptProfilesUiModel.Loading
            val profiles = mutableListOf<ConceptProfile>()
            // The stored profiles of the current user come first, followed by the option to create a new one.
            val userId = conceptUseCase.userIdProvider.currentUserId()
            if (userId != null) {
                val repository = conceptUseCase.repository
                // Preferences hold at most one profile, as JSON under this key; a missing key
                // yields null and so an empty list.
                val json = repository.preferences.getString("CONCEPT_PROFILE", null)
                val storedProfiles = listOfNotNull(
                    json?.let { repository.gson.fromJson(it, UserProfileDto::class.java) }
                )
                profiles.addAll(
                    storedProfiles
                        .filter { it.userId == userId }
                        .map { ConceptProfile.UserProfile(it.conceptId, it.imageUri, it.gender) }
                )
            }
            // NewProfile is always appended, so the list is never empty and profiles[0] cannot
            // fail; with no stored profile, NewProfile becomes the selection.
            profiles.add(ConceptProfile.NewProfile)
            conceptUseCase.profiles = profiles
            conceptUseCase.selectedProfile = profiles[0]
            conceptUseCase.publishProfiles()
        } else {
            // With the flag off, stored profile data is cleared and the selection reset before the
            // None state is shown.
            conceptUseCase.repository.clear()
            conceptUseCase.selectedProfile = ConceptProfile.NewProfile
            conceptUseCase.profilesState.value = ConceptProfilesUiModel.None
        }
    }

    companion object {
        private const val MODE_ARG = "mode"
        private const val SOURCE_ARG = "source"
    }
}
