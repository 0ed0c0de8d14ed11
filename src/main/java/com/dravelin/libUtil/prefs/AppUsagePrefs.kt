/*
 * Exposes the private app-usage SharedPreferences file as a raw handle. This class defines no
 * keys, so callers choose and manage their own.
 */
package com.dravelin.libUtil.prefs

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppUsagePrefs @Inject constructor(
    @ApplicationContext context: Context
) {
    val prefs: SharedPreferences =
        context.getSharedPreferences(APP_USAGE_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val APP_USAGE_NAME = "app_usage_name"
    }
}
