/*
 * Exposes whether BIPA consent version 1 is accepted as a state flow, and turns UI clicks into
 * one-shot navigation events sent through a channel. The flow starts from a direct read at
 * construction. The listener registered in init refreshes it after later preference changes.
 */
package com.dravelin.featureHome.privacySettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureConsent.Consent
import com.dravelin.featureConsent.ConsentAnalytics
import com.dravelin.featureConsent.ConsentPrefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.PreferenceChangeListener

@HiltViewModel
class PrivacySettingsViewModel @Inject constructor(
  val consent: ConsentPrefs,
  val analytics: ConsentAnalytics,
) : ViewModel() {

  sealed interface Event {
    object NavBack : Event
    object NavToConsent : Event
    object PrivacyPolicy : Event
  }

  val bipaConsentState = MutableStateFlow(isBipaConsented())
  /**
   * Created with no capacity, so each send suspends in viewModelScope until a collector receives
   * the event.
   */
  val eventChannel = Channel<Event>()

  // Held here: SharedPreferences keeps its listeners only weakly.
  private val preferenceChangeListener =
      PreferenceChangeListener {
        // Runs on a change to any consent preference, not just the BIPA entry, and re-reads the
        // accepted state each time.
        viewModelScope.launch { bipaConsentState.emit(isBipaConsented()) }
      }

  init {
    // Re-publish the BIPA consent state whenever the consent preferences change
    consent.preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
  }

  fun isBipaConsented() = consent.isConsentVersionAccepted(Consent.BIPA, 1)

  fun onBack() {
    viewModelScope.launch { eventChannel.send(Event.NavBack) }
  }

  fun onFaceClick() {
    viewModelScope.launch { eventChannel.send(Event.NavToConsent) }
  }

  fun onPrivacyPolicy() {
    viewModelScope.launch { eventChannel.send(Event.PrivacyPolicy) }
  }
}
