/*
 * Answers whether a consent was accepted at a given version, reading private shared preferences in
 * which each consent's label holds its accepted version number.
 */
package com.dravelin.featureConsent

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ConsentPrefs @Inject constructor(@ApplicationContext context: Context) {
  val preferences: SharedPreferences = context.getSharedPreferences(CONSENT_PREF_NAME, Context.MODE_PRIVATE)

  fun isConsentVersionAccepted(consent: Consent, requiredVersion: Int): Boolean {
    // A missing key reads as -1, so a never-accepted consent fails any required version of 0 or
    // more. Stored 1 with required 1 gives true; required 2 gives false.
    val currentVersion = preferences.getInt(consent.label, -1)
    return currentVersion >= requiredVersion
  }

  companion object {
    private const val CONSENT_PREF_NAME = "CONSENT_PREF_NAME"
  }
}
