/*
 * Drives the face-switch intro screen. onAction turns Start and Continue into either a UI state
 * change or a one-shot navigation event, and onTermsAccepted emits the editor event after consent.
 * The fragment observes uiState to show the Intro or PhotoTips screen and consumes events from the
 * channel. Route arguments are read lazily from the SavedStateHandle, so navigation_origin must be
 * present when it is first read.
 */
package com.dravelin.featureFaceSwitch.intro

import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureConsent.Consent
import com.dravelin.featureConsent.ConsentPrefs
import com.dravelin.featureFaceSwitch.analytics.FaceSwitchAnalytics
import com.dravelin.featureFaceSwitch.intro.models.Action
import com.dravelin.featureFaceSwitch.intro.models.FaceSwitchIntroUiModel
import com.dravelin.libUtil.prefs.FaceSwitchPrefs
import com.dravelin.navigation.NavigationOrigin
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class FaceSwitchIntroViewModel @Inject constructor(
    private val analytics: FaceSwitchAnalytics,
    val faceSwitchPrefs: FaceSwitchPrefs,
    private val consentPrefs: ConsentPrefs,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val uiState = MutableStateFlow<FaceSwitchIntroUiModel>(FaceSwitchIntroUiModel.Intro())
    /**
     * Capacity 1 lets one event wait for the collector; further sends suspend inside their
     * viewModelScope coroutines until that event is received.
     */
    val events = Channel<Event>(capacity = 1)

    val requestKey: String? by lazy { savedStateHandle["request_key"] }
    private val navigationSource: NavigationOrigin by lazy {
        // checkNotNull throws IllegalStateException on the first read if the argument is missing.
        NavigationOrigin.fromAnalyticsName(checkNotNull(savedStateHandle["navigation_origin"]))
    }

    fun getNavigationOrigin(): NavigationOrigin = navigationSource

    /** Handle a given action */
    fun onAction(action: Action) {
        when (action) {
            Action.Start.INSTANCE -> {
                // If BIPA consent version 1 has not been accepted, the user goes to consent first,
                // carrying the analytics flow id as a string.
                if (!consentPrefs.isConsentVersionAccepted(Consent.BIPA, 1)) {
                    viewModelScope.launch {
                        events.send(Event.NavToConsent(analytics.flowId.toString()))
                    }
                } else {
                    // Untracked origins skip the photo tips and go straight to the editor, while
                    // tracked ones show the tips first.
                    if (!getNavigationOrigin().tracked) {
                        viewModelScope.launch { events.send(Event.NavToEditor) }
                    } else {
                        uiState.value = FaceSwitchIntroUiModel.PhotoTips()
                    }
                }
            }
            Action.Continue.INSTANCE -> {
                // The seen flag is written before the editor event is sent.
                faceSwitchPrefs.prefs.edit {
                    putBoolean(HAS_SEEN_INTRO_KEY, true)
                }
                viewModelScope.launch { events.send(Event.NavToEditor) }
            }
        }
    }

    fun onTermsAccepted() {
        viewModelScope.launch { events.send(Event.NavToEditor) }
    }

    /** List of all possible events */
    internal sealed interface Event {
        object NavToEditor : Event
        data class NavToConsent(val flowId: String) : Event
    }

    companion object {
        const val HAS_SEEN_INTRO_KEY = "key_has_seen_intro"
    }
}
