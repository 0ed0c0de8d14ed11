/*
 * Holds a private SharedPreferences file named COUNTRY_PROVIDER, opened from the application
 * context, plus a DefaultClock; the class itself reads and writes no entries.
 */
package com.dravelin.photoleap.analytics

import android.content.Context
import android.content.SharedPreferences
import com.dravelin.common.utils.java.DefaultClock
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CountryCodeProviderCache @Inject constructor(
    @ApplicationContext
    context: Context
) {

    private val clock: DefaultClock = DefaultClock

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("COUNTRY_PROVIDER", Context.MODE_PRIVATE)

    companion object
}
