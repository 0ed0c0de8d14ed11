/*
 * Keeps the chosen gender in a StateFlow that is seeded from, and written back to,
 * SavedStateHandle under "gender". A collector started in init reacts to every value it sees,
 * including the restored one. For each value it saves it and sends a button-pressed analytics
 * event. onCleared sends a screen-dismissed event. avatarMode is read each time an event is built,
 * so it must be set before the user picks a gender.
 */
package com.dravelin.featureAvatar.ui.gender

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.ScreenDismissedEvent
import com.dravelin.featureAvatar.data.AvatarMode
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.photoleap.analytics.youniverse.AvatarGenderAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AvatarGenderViewModel @Inject constructor(
    val analytics: AvatarGenderAnalytics,
    private val savedStateHandle: SavedStateHandle,
) :
    ViewModel() {
    /**
     * This is null when nothing is saved. StateFlow drops a value equal to the current one, so
     * tapping the same gender twice sends only one event.
     */
    val genderState: MutableStateFlow<GenderUiElement?> =
        MutableStateFlow(savedStateHandle.get<GenderUiElement>("gender"))
    /**
     * This is not kept in the saved state, so after process recreation it falls back to Individual
     * until it is set again.
     */
    var avatarMode: AvatarMode = AvatarMode.Individual

    init {
        viewModelScope.launch {
            // This runs until viewModelScope is cancelled when the ViewModel is cleared. The first
            // value collected is the restored one, so a saved gender re-sends its button event.
            genderState.collect { gender ->
                savedStateHandle["gender"] = gender
                if (gender != null) {
                    // For example, MAN gives "male". Types outside these three are still saved but
                    // send no event.
                    val buttonId = when (gender.type) {
                        ConceptType.PERSON -> "other"
                        ConceptType.MAN -> "male"
                        ConceptType.WOMAN -> "female"
                        else -> null
                    }
                    if (buttonId != null) {
                        analytics.analytics.sendDeltaEvent(
                            ButtonPressedEvent(
                                buttonIdentifier = buttonId,
                                flowId = analytics.avatarAnalytics.flowId?.toString(),
                                buttonLocation = "middle",
                                screenName = "${avatarMode.analytics.screenName}_gender_selection",
                                flowName = "ai_avatars",
                            )
                        )
                    }
                }
            }
        }

    }

    override fun onCleared() {
        // Without a screen flow id, the presentation id is empty and the duration is 0.0.
        val flowId = analytics.flowId
        // This uses analytics.flowId, not the avatarAnalytics flow id used for the button events.
        analytics.analytics.sendDeltaEvent(
            ScreenDismissedEvent(
                screenName = "${avatarMode.analytics.screenName}_gender_selection",
                presentationId = flowId?.toString() ?: "",
                screenForegroundDuration = flowId?.getElapsedSeconds() ?: 0.0
            )
        )
    }
}
