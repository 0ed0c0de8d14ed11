/*
 * Checks whether the current terms version has been recorded as seen, using a string set kept in
 * private preferences. termsState is held only in memory and is never written to preferences.
 */
package com.dravelin.libUtil.prefs

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import unnamed.TermsState

class TAndCPrefs @Inject constructor(@ApplicationContext context: Context) {
    val prefs = context.getSharedPreferences(
        TERMS_AND_CONDITIONS_PREFS_NAME,
        Context.MODE_PRIVATE
    )
    var termsState: TermsState? = null
    fun hasSeenTerms(): Boolean {
        val seenTerms = prefs.getStringSet(TERMS_AND_CONDITIONS_SEEN_KEY, emptySet()) as Set<String>
        // Changing TERMS_VERSION makes every user whose stored set lacks the new value read as not
        // having seen the terms.
        return seenTerms.contains(TERMS_VERSION)
    }

    companion object {
        private const val TERMS_AND_CONDITIONS_PREFS_NAME = "terms_and_conditions_prefs_name"
        private const val TERMS_AND_CONDITIONS_SEEN_KEY = "terms_and_conditions_seen"
        private const val TERMS_VERSION = "2"
    }
}
