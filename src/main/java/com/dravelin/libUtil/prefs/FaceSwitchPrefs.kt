/*
 * Exposes the private face-switch SharedPreferences file as a raw handle. Callers define and
 * manage every key stored in it.
 */
package com.dravelin.libUtil.prefs

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FaceSwitchPrefs @Inject constructor(@ApplicationContext context: Context) {

    val prefs = context.getSharedPreferences(
            FACE_SWITCH_PREF_NAME,
            Context.MODE_PRIVATE
    )

    companion object {
        private const val FACE_SWITCH_PREF_NAME: String = "FACE_SWITCH_PREF_NAME"

    }
}
