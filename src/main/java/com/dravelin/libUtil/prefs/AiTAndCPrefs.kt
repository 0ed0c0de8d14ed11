/*
 * Stores whether the text-to-image terms were accepted, in a private SharedPreferences file that
 * also holds the editor-waiting flag. Acceptance only goes one way, because nothing here sets the
 * value back to false.
 */
package com.dravelin.libUtil.prefs

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AiTAndCPrefs @Inject constructor(
    @ApplicationContext context: Context
) {
    val t2iPrefs: SharedPreferences = context.getSharedPreferences(
        TEXT_TO_IMAGE_TERMS_PREF_KEY,
        Context.MODE_PRIVATE
    )

    /** Read by the AI presets intro: while set, the intro hands straight on without showing. */
    val isEditorWaitingForResult: Boolean
        get() = t2iPrefs.getBoolean(EDITOR_WAITING_FOR_RESULT, false)

    fun isTextToImageTermsAccepted(): Boolean {
        // Returns false until acceptTextToImageTerms has stored true.
        return t2iPrefs.getBoolean(TEXT_TO_IMAGE_TERMS_VALUE, false)
    }

    fun acceptTextToImageTerms() {
        with(t2iPrefs.edit()) {
            putBoolean(TEXT_TO_IMAGE_TERMS_VALUE, true)
            // apply writes to disk asynchronously, but the in-memory value updates at once, so an
            // immediate isTextToImageTermsAccepted call returns true.
            apply()
        }
    }

    companion object {
        private const val TEXT_TO_IMAGE_TERMS_PREF_KEY = "TEXT_TO_IMAGE_TERMS_PREF_KEY"
        private const val TEXT_TO_IMAGE_TERMS_VALUE = "TEXT_TO_IMAGE_TERMS_VALUE"
        private const val EDITOR_WAITING_FOR_RESULT = "EDITOR_WAITING_FOR_RESULT"
    }
}
