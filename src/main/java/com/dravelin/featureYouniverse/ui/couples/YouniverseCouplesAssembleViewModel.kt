/*
 * Holds the two individuals being paired, seeded from saved-state arguments, and decides what a
 * back press does. With neither individual set it sends Finish through the channel; otherwise it
 * raises a Compose-observable flag for the UI.
 */
package com.dravelin.featureYouniverse.ui.couples

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravelin.featureYouniverse.model.Individual
import com.dravelin.libUtil.prefs.AiTAndCPrefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class YouniverseCouplesAssembleViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val prefs: AiTAndCPrefs
) : ViewModel() {
    /**
     * Null when the saved state has no value under this key.
     */
    val individualA = MutableStateFlow(savedStateHandle.get<Individual>("individualA"))
    val individualB = MutableStateFlow(savedStateHandle.get<Individual>("individualB"))

    sealed class Event {
        object Continue : Event()
        object Finish : Event()
    }

    var finishRequested by mutableStateOf(false)

    /**
     * Default capacity is rendezvous, so trySend delivers only to a receiver that is already
     * waiting.
     */
    val eventChannel = Channel<Event>()

    fun onBackPressed() {
        if (individualA.value == null && individualB.value == null) {
            eventChannel.trySend(Event.Finish)
        } else {
            finishRequested = true
        }
    }

}
