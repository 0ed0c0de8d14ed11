/*
 * Holds the application context, the telephony service, which is null when unavailable, and a
 * mutable country code that starts null.
 */
package com.dravelin.analytics.core.delta

import android.content.Context
import android.telephony.TelephonyManager

class CountryProvider(context: Context) {
    val appContext: Context = context.applicationContext
    val telephonyManager =
        appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    var countryCode: String? = null
}
