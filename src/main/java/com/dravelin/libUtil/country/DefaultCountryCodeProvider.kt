/*
 * Resolves a country code by first reading the network country ISO from the telephony service and,
 * if that yields nothing, falling back to the country of the first configured locale; both paths
 * return null instead of an empty string.
 */
package com.dravelin.libUtil.country

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

class DefaultCountryCodeProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : CountryCodeProvider {
    override fun detectCountryCode(): String? {
        return detectCountryBySim() ?: detectCountryByLocale()
    }

    private fun detectCountryBySim(): String? {
        // Devices without telephony skip the service lookup; the ISO is uppercased with
        // Locale.ROOT so the result does not depend on the device locale, e.g. "de" becomes "DE".
        return if (context.packageManager
                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        ) {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .networkCountryIso.uppercase(Locale.ROOT)
        } else {
            null
        }.takeIf { it?.isNotEmpty() == true }
    }

    /**
     * The locale country is returned as-is, without uppercasing.
     */
    private fun detectCountryByLocale(): String? =
        context.resources.configuration.locales[0].country.takeIf { it.isNotEmpty() }
}
