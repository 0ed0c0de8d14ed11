/*
 * Gives the device country code in lowercase, preferring the telephony network's country ISO and
 * falling back to the default locale's country.
 */
package com.dravelin.common.utils.android

import android.content.Context
import android.telephony.TelephonyManager
import com.google.common.base.Strings
import java.util.Locale

class DeviceCountryLocationProviderImpl : DeviceCountryLocationProvider {
  override fun getCountryCode(context: Context): String {
    val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    // This is the network's country, not the SIM's, and it is null when no TelephonyManager is
    // available.
    val simCountryIso = manager?.networkCountryIso

    return if (!Strings.isNullOrEmpty(simCountryIso)) {
      simCountryIso!!.lowercase()
    } else {
      val locale = Locale.getDefault()
      locale.country.lowercase()
    }
  }
}
