/*
 * Starts AppsFlyer tracking only when consent allows it. Users whose country code is not in the
 * GDPR list start at once with non-GDPR consent. GDPR users start at once if they have already
 * seen the terms. Otherwise a preferences listener waits for their agreement and starts tracking
 * then. startAppsFlyer is the single start path, which sets consent before init and start.
 */
package com.dravelin.photoleap.usecase

import android.content.Context
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.dravelin.libUtil.country.CountryCodeProvider
import com.dravelin.libUtil.prefs.TAndCPrefs
import com.dravelin.photoleap.DeeplinkConversionListener
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.pixaloop.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import unnamed.TermsStateListener

class AppsFlyerUseCase @Inject constructor(
    @ApplicationContext val context: Context,
    val appsFlyer: AppsFlyerLib,
    val deeplinkConversionListener: DeeplinkConversionListener,
    val installationIdProvider: DefaultInstallationIdProvider,
    val countryCodeProvider: CountryCodeProvider,
    val tAndCPrefs: TAndCPrefs

) {
    fun start(){
        if (countryCodeProvider.countryCode in CountryCodeProvider.gdprCountries){
            if (tAndCPrefs.hasSeenTerms()){
                //Terms have been agreed to, start AppsFlyer with full consent
                startAppsFlyer(AppsFlyerConsent.forGDPRUser(true,true))
            } else {
                //Wait for the user to agree to the terms
                val callback = { hasAgreedToTerms: Boolean ->
                    if (hasAgreedToTerms){
                        //User has finally agreed to terms, start AppsFlyer
                        startAppsFlyer(AppsFlyerConsent.forGDPRUser(true,true))
                    }
                }
                // The listener is kept on tAndCPrefs because SharedPreferences holds change
                // listeners only weakly. Without this strong reference the callback could be
                // collected and never fire.
                tAndCPrefs.termsState = TermsStateListener(tAndCPrefs, callback)
                tAndCPrefs.prefs.registerOnSharedPreferenceChangeListener(tAndCPrefs.termsState)
            }

        } else {
            startAppsFlyer(AppsFlyerConsent.forNonGDPRUser())
        }
    }

    private fun startAppsFlyer(appsFlyerConsent : AppsFlyerConsent){
        // Consent goes in before init and start, so the SDK has it when it begins running.
        appsFlyer.setConsentData(appsFlyerConsent)
        appsFlyer.init(context.getString(R.string.appsflyer_dev_key), deeplinkConversionListener,context)

        // The installation id is attached before start, so the started session carries it.
        appsFlyer.setCustomerUserId(installationIdProvider.id)
        appsFlyer.start(context)
    }
}
