/*
 * Holds the gender picked on the gender selection screen, keeps it in saved state and reports
 * analytics. A coroutine started in init collects the gender flow, writing each value under the
 * "gender" key and sending a button-press event for recognised types. Clearing the view model
 * sends a screen-dismissed event. Both events build their screen name from avatarMode, so it
 * should be set before the gender changes or the view model is cleared.
 */
package com.dravelin.featureYouniverse.ui.gender

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.ScreenDismissedEvent
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.model.GenderUiElement
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.photoleap.analytics.youniverse.YouniverseGenderAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class YouniverseGenderViewModel @Inject constructor(
    val analytics: YouniverseGenderAnalytics,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Seeded from saved state, so it is null on a first visit and holds the restored choice after
     * recreation.
     */
    val gender = MutableStateFlow(savedStateHandle.get<GenderUiElement>("gender"))

    var avatarMode: AvatarMode = AvatarMode.Individual

    init {
        viewModelScope.launch {
            gender.collectLatest {
                savedStateHandle["gender"] = it

                val genderStr = when (it?.type) {
                    ConceptType.WOMAN -> "female"
                    ConceptType.MAN -> "male"
                    ConceptType.PERSON -> "other"
                    else -> null
                }

                // A null gender or an unmapped type skips the event. For example, an initial null
                // emission reports nothing, yet the null has already been saved.
                if (genderStr == null) return@collectLatest

                analytics.analyticsClient.reportEvent(
                    ButtonPressedEvent(
                        buttonName = genderStr,
                        page = "middle",
                        imageId = null,
                        flowId = analytics.youniverseAnalytics.flowId?.toString(),
                        flowType = "ai_avatars",
                        subflowType = null,
                        screenName = avatarMode.config.screenName + "_gender_selection"
                    )
                )
            }
        }
    }

    override fun onCleared() {
        analytics.analyticsClient.reportEvent(
            ScreenDismissedEvent(
                flowId = analytics.flowId?.toString() ?: "",
                flowTimeElapsed = analytics.flowId?.age() ?: 0.0,
                screenName = avatarMode.config.screenName + "_gender_selection"
            )
        )
    }
}
