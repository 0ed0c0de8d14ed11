/*
 * Holds the state of a text prompt screen. Its navigation arguments are read lazily from the saved
 * state, and the user's accept or reject becomes an Event sent on a channel for a collector to
 * receive.
 */
package com.dravelin.libUiComponents.textPrompt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.libUiComponents.analytics.TextPromptAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
class TextPromptViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val analytics: TextPromptAnalytics
) : ViewModel() {
    companion object {}

    abstract class Event {
        object Close : Event()
        data class Return(val prompt: String, val fromTrending: Boolean) : Event()
    }

    /**
     * The channel is unbuffered, so each send waits in viewModelScope until a collector takes it,
     * and each event reaches only one receiver.
     */
    val eventChannel = Channel<Event>()

    // Navigation arguments are read from the saved state on first access.
    val _trendingItems: List<TrendingItem>? by lazy {
        savedStateHandle.get<List<TrendingItem>>("trendingItems")
    }
    val _prompt: String? by lazy { savedStateHandle.get<String>("prompt") }
    /**
     * A missing limit becomes Int.MAX_VALUE, which no Int count can exceed.
     */
    val _maxCharCount: Int by lazy { savedStateHandle.get<Int>("maxCharCount") ?: Int.MAX_VALUE }
    val _charCountDisplayedFrom: Int by lazy {
        savedStateHandle.get<Int>("charCountDisplayedFrom") ?: Int.MAX_VALUE
    }
    val _analyticsFeatureName: String? by lazy { savedStateHandle.get<String>("analyticsFeatureName") }

    /**
     * Launching the send lets UI callers call this without suspending; fromTrending travels with
     * the text.
     */
    fun accept(promptText: String, fromTrending: Boolean) {
        viewModelScope.launch {
            eventChannel.send(Event.Return(promptText, fromTrending))
        }
    }

    fun reject() {
        viewModelScope.launch {
            eventChannel.send(Event.Close)
        }
    }
}
