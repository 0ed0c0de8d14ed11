/*
 * Turns intro-screen taps into one-off actions and sends a dismissal analytics event. Back and
 * select-pictures taps each launch a coroutine in viewModelScope that sends GoBack or OpenPicker
 * into the actions channel for a collector to receive.
 */
package com.dravelin.featureAvatar.ui.packIntro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.ScreenDismissedEvent
import com.dravelin.libUtil.prefs.AiTAndCPrefs
import com.dravelin.photoleap.analytics.youniverse.AvatarChoosePhotosIntroAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
class AvatarChoosePhotosIntroViewModel @Inject constructor(
    val tAndCPrefs: AiTAndCPrefs,
    val analytics: AvatarChoosePhotosIntroAnalytics,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val jobToCancel: String? = savedStateHandle["job_to_cancel"]

    /**
     * The channel has no buffer, so each send suspends until a collector receives it, and a
     * pending send is cancelled along with viewModelScope.
     */
    val actions = Channel<Action>()

    fun onBack() {
        viewModelScope.launch {
            actions.send(Action.GoBack.INSTANCE)
        }
    }

    fun onSelectPictures() {
        viewModelScope.launch {
            actions.send(Action.OpenPicker.INSTANCE)
        }
    }

    // Reports the dismissal of the photo selection start screen; does nothing without a screen name.
    fun onDismiss(analyticsScreenName: String?) {
        if (analyticsScreenName != null) {
            // With no flow id the event is still sent, carrying an empty id and a duration of 0.0
            // seconds.
            val flowId = analytics.flowId?.toString() ?: ""
            val duration = analytics.flowId?.getElapsedSeconds() ?: 0.0
            analytics.analytics.sendDeltaEvent(
                ScreenDismissedEvent(flowId, duration, "${analyticsScreenName}_photo_selection_start")
            )
        }
    }
}
