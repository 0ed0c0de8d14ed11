/*
 * Backs a selfie intro screen for a remote feature. It reads its arguments from saved state,
 * records in shared preferences that the feature's intro was seen as soon as it is created, and
 * passes Back and Continue taps to the screen as one-shot events on a channel.
 */
package com.dravelin.featureRemote.info

import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureRemote.data.RemoteFeatureName
import com.dravelin.featureRemote.data.findRemoteFeatureName
import com.dravelin.libUtil.extensions.requireArg
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
class SelfieInfoViewModel
@Inject
constructor(
    savedStateHandle: SavedStateHandle,
    prerequisitePrefs: RemoteFeaturePrerequisitePrefs,
) : ViewModel() {

    val requestKey: String by lazy {
        savedStateHandle.requireArg()
    }

    // Read during init, so a missing or unmatched "feature_name" argument makes construction
    // throw.
    val featureName: RemoteFeatureName by lazy {
        val name = savedStateHandle.get<String>("feature_name") ?: error("feature name required required")
        findRemoteFeatureName(name) ?: error("feature name needs to match with the enum class")
    }

    init {
        // Opening this screen marks the selfie intro of the feature as seen.
        val feature = featureName.key
        prerequisitePrefs.preferences.edit {
            // One flag per feature: a key of "abc" writes KEY_HAS_SEEN_SELFIE_INTRO_abc.
            putBoolean("KEY_HAS_SEEN_SELFIE_INTRO_$feature", true)
        }
    }

    sealed interface SelfieInfoEvent {
        object Back : SelfieInfoEvent
        object Continue : SelfieInfoEvent
    }

    // Rendezvous channel: each send suspends until one collector receives it, so every event is
    // delivered once.
    val events = Channel<SelfieInfoEvent>()

    fun onBack() {
        viewModelScope.launch {
            events.send(SelfieInfoEvent.Back)
        }
    }

    fun onContinue() {
        viewModelScope.launch {
            events.send(SelfieInfoEvent.Continue)
        }
    }
}
