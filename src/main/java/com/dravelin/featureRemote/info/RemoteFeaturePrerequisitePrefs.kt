/*
 * Exposes one private SharedPreferences file for Hilt injection. The file is opened from the
 * application context at construction, and callers read and write through the public preferences
 * field.
 */
package com.dravelin.featureRemote.info

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class RemoteFeaturePrerequisitePrefs @Inject constructor(
    @ApplicationContext context: Context,

) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(REMOTE_FEATURE_PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val REMOTE_FEATURE_PREF_NAME = "REMOTE_FEATURE_PREF_NAME"
    }

}
