/*
 * Backs the intro screen of one remote feature. It resolves the feature from saved navigation
 * arguments and loads its intro model into uiState on a background dispatcher. It also records in
 * preferences that the intro was seen. Back and continue actions become one-shot events on a
 * channel that the screen collects.
 */
package com.dravelin.featureRemote.intro

import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureRemote.data.RemoteFeatureName
import com.dravelin.featureRemote.data.UiModel
import com.dravelin.featureRemote.data.findRemoteFeatureName
import com.dravelin.featureRemote.info.RemoteFeaturePrerequisitePrefs
import com.dravelin.featureRemote.usecase.RemoteFeatureManager
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.requireArg
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class RemoteFeatureIntroViewModel @Inject constructor(
    private val remoteDataFacade: RemoteFeatureManager,
    private val dispatchers: InjectedDispatchers,
    prerequisitePrefs: RemoteFeaturePrerequisitePrefs,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    internal val requestKey: String by lazy { savedStateHandle.requireArg() }
    /**
     * Throws IllegalStateException if the "feature_name" argument is missing or matches no
     * RemoteFeatureName; because init reads this value, the failure happens when the view model is
     * created.
     */
    internal val featureName: RemoteFeatureName by lazy {
        val name: String = checkNotNull(savedStateHandle.get<String>("feature_name")) { "feature name required required" }
        checkNotNull(findRemoteFeatureName(name)) { "feature name needs to match with the enum class" }
    }
    /**
     * Stays UiModel.None until getIntro returns.
     */
    internal val uiState = MutableStateFlow<UiModel>(UiModel.None)
    /**
     * Rendezvous channel: each send suspends until the screen receives it, so every send runs in a
     * launched coroutine.
     */
    internal val events: Channel<Event> = Channel()

    init {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            uiState.value = remoteDataFacade.getIntro(featureName)
        }

        // Remember that the intro of this feature has been shown
        prerequisitePrefs.preferences.edit {
            // Set at construction, before getIntro has finished.
            putBoolean("HAS_SEEN_INTRO_${featureName.key}", true)
        }
    }

    fun onBack() {
        viewModelScope.launch {
            events.send(Event.Back)
        }
    }

    fun navigateToFeature() {
        viewModelScope.launch {
            events.send(Event.NavigateToFeature)
        }
    }

    sealed interface Event {
        object Back : Event
        object NavigateToFeature : Event
    }
}
