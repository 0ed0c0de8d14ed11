/*
 * Exposes the private what's-new SharedPreferences file as a raw handle. This class defines no
 * keys, so callers own every entry.
 */
package com.dravelin.libUtil.prefs

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class WhatsNewPrefs @Inject constructor(@ApplicationContext context: Context) {

    val prefs:SharedPreferences = context.getSharedPreferences(WHATS_NEW_PREFS_NAME, Context.MODE_PRIVATE)


    companion object {
        private const val WHATS_NEW_PREFS_NAME = "whats_new_prefs_name"

     }
}
