/*
 * Caches the store's country code in SharedPreferences under one key and reads it back; until
 * saveUserRegion has completed, getUserRegion returns an empty string.
 */
package com.dravelin.photoleap.analytics.region

import android.content.SharedPreferences
import com.dravelin.analytics.delta_manager.StoreCountryCodeProvider
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RegionHandler @Inject constructor(
    private val countryCodeProvider: StoreCountryCodeProvider,
    private val prefs: SharedPreferences,
    private val dispatchers: InjectedDispatchers,
) {
    fun getUserRegion(): String {
        return prefs.getString(REGION_PREF_KEY, "") ?: ""
    }

    suspend fun saveUserRegion() {
        // Both resolving the country code and editing prefs run on the IO dispatcher.
        withContext(dispatchers.ioDispatcher) {
            val editor: SharedPreferences.Editor = prefs.edit()
            // A null country code is stored as an empty string, so readers cannot tell it apart
            // from a region that was never saved.
            editor.putString(REGION_PREF_KEY, countryCodeProvider.resolveCountryCode() ?: "")
            editor.apply()
        }
    }

    companion object {
        private const val REGION_PREF_KEY = "user_region"
    }
}
