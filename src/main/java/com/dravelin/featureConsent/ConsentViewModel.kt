/*
 * Backs the consent screen: it reads source arguments from saved state, records acceptance in
 * ConsentPrefs, and turns each user action into a one-off ConsentEvent for the UI. Every handler
 * sends from viewModelScope, so a send still waiting for the UI is cancelled once the view model
 * is cleared.
 */
package com.dravelin.featureConsent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.MessageViewDismissedEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
class ConsentViewModel @Inject constructor(
  val consentPrefs: ConsentPrefs,
  val consentAnalytics: ConsentAnalytics,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  /**
   * Read lazily, so a missing key_source throws only on first access, not at construction.
   */
  val source: String by lazy { savedStateHandle.get<String>("key_source") ?: error("Source is required") }
  val sourceFlowId: String? by lazy { savedStateHandle.get<String>("key_source_flow_id") }
  // Rendezvous channel: each send suspends until the UI receives the event
  val events: Channel<ConsentEvent> = Channel<ConsentEvent>(Channel.RENDEZVOUS)

  fun onAccept() {
    // The accepted version is what the consent checks read (isConsentVersionAccepted)
    consentPrefs.preferences.edit().putInt(Consent.BIPA.label, 1).apply()
    // The preference is written before the event is sent, so the UI reacting to Accept already
    // sees the stored version.
    viewModelScope.launch { events.send(ConsentEvent.Accept.INSTANCE) }
  }

  fun onAiToU() {
    viewModelScope.launch { events.send(ConsentEvent.AiToU.INSTANCE) }
  }

  fun onPrivacyPolicy() {
    viewModelScope.launch { events.send(ConsentEvent.PrivacyPolicy.INSTANCE) }
  }

  fun onDismiss() {
    // The dismissal is logged as "not_now" with the shared analytics uuid before the UI is told to
    // dismiss.
    consentAnalytics.analytics.sendDeltaEvent(
      MessageViewDismissedEvent(
        null,
        consentAnalytics.uuid, "not_now"
      )
    )
    viewModelScope.launch { events.send(ConsentEvent.Dismiss.INSTANCE) }
  }
}
