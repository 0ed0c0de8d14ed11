/*
 * Turns the intro screen's two button taps into navigation actions and reports when the screen is
 * dismissed. Each tap launches a coroutine in viewModelScope that sends an Action into
 * actionChannel, for the screen side to collect. trackScreenDismissed builds a
 * ScreenDismissedEvent from the analytics flow state and forwards it.
 */
package com.dravelin.featureYouniverse.ui.intro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravelin.analytics.delta_events.ScreenDismissedEvent
import com.dravelin.libUtil.prefs.AiTAndCPrefs
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.youniverse.YouniverseChoosePhotosIntroAnalytics

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
class YouniverseChoosePhotosIntroViewModel @Inject constructor(
    private val aiTAndCPrefs: AiTAndCPrefs,
    private val analytics: YouniverseChoosePhotosIntroAnalytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A rendezvous channel has no buffer, so each send suspends until a collector receives it. A
     * send still waiting when viewModelScope is cancelled is cancelled along with it.
     */
    val actionChannel = Channel<Action>(Channel.RENDEZVOUS)


    init {
        val jobToCancel = savedStateHandle.get<String>(JOB_TO_CANCEL_ARG_KEY)
    }

    fun onSelectPictures() {
        viewModelScope.launch {
            actionChannel.send(Action.OpenPicker)
        }
    }

    fun onBack() {
        viewModelScope.launch {
            actionChannel.send(Action.GoBack)
        }
    }

    /**
     * Does nothing when the name is null. With "home" as the name, screen_name becomes
     * "home_photo_selection_start". When flowId is null, doc_id and editing_session_id fall back
     * to fixed defaults.
     */
    fun trackScreenDismissed(navDirectionDestinationName: String?) {
        navDirectionDestinationName?.let {
            analytics.run {
                val event = ScreenDismissedEvent(
                    doc_id = flowId?.toString() ?: "",
                    editing_session_id = flowId?.getAIFeatureEditingSessionID() ?: 0.0,
                    screen_name = "${navDirectionDestinationName}_photo_selection_start"
                )
                analytics.screenDismissed(event)
            }
        }
    }


    private companion object {
        private const val JOB_TO_CANCEL_ARG_KEY = "job_to_cancel"
    }
}
