/*
 * Builds the BrazeManager handed out by dependency injection. It assembles a BrazeManagerConfig
 * from the application, session manager, installation id and a lazily created experiment inclusion
 * token. It then picks a real or a no-op manager by checking the device country against the
 * config's eligible countries. Whichever manager is chosen also receives the Firebase messaging
 * token once it arrives.
 */
package com.dravelin.libBraze

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import com.google.firebase.messaging.FirebaseMessaging
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.braze.DefaultBrazeUserDataUpdatesProvider
import com.dravelin.braze.BrazeInAppMessageRegistration
import com.dravelin.braze.BrazeManager
import com.dravelin.braze.BrazeManagerConfig
import com.dravelin.braze.BrazeManagerImpl
import com.dravelin.braze.InitializedCountries
import com.dravelin.braze.NullBrazeManager
import com.dravelin.common.experiments2.ExperimentTokenProviderImpl
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Locale
import timber.log.Timber

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class BrazeModule_ProvideBrazeManagerFactory : Factory<BrazeManager> {
  override fun get(): BrazeManager = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideBrazeManager(
      module: BrazeModule,
      application: Application,
      sessionManager: UserCredentialsManagerCoroutines,
      provider: DefaultInstallationIdProvider
    ): BrazeManager {
      // The in-app message whitelist is built with an empty set of entries.
      val whitelist = BrazeInAppMessageRegistration.Whitelist(emptySet())
      val userDataUpdatesProvider = DefaultBrazeUserDataUpdatesProvider(sessionManager)
      // Wrapped in a lambda so the installation id is read each time the config asks for it, not
      // once here.
      val installationIdProvider = { provider.getInstallationId() }
      // Reads the stored inclusion token, generating and storing one on first use.
      val inclusionTokenProvider = {
        val sharedPreferences = application.getSharedPreferences("EXPERIMENTS_PREFERENCES", Context.MODE_PRIVATE)
        val tokenProvider = ExperimentTokenProviderImpl(sharedPreferences)
        synchronized(sharedPreferences) {
          // Float.MIN_VALUE is the smallest positive float, used as the marker for "no token
          // stored yet". Locking on the preferences object keeps two concurrent callers from both
          // generating and storing different tokens.
          var token = tokenProvider.preferences.getFloat("inclusion_token", Float.MIN_VALUE)
          if (token == Float.MIN_VALUE) {
            token = tokenProvider.tokenGenerator()
            // apply() updates the in-memory preferences at once and writes to disk later, so later
            // reads inside this process already see the new token.
            tokenProvider.preferences.edit().putFloat("inclusion_token", token).apply()
          }
          token
        }
      }
      val config = BrazeManagerConfig(
        application,
        whitelist,
        userDataUpdatesProvider,
        installationIdProvider,
        inclusionTokenProvider
      )

      val telephonyManager: TelephonyManager = config.app.getSystemService(TelephonyManager::class.java)
      // The network country is preferred; the default locale's country is used only when the
      // telephony value is null.
      val countryCode: String? = telephonyManager.networkCountryIso
        ?: Locale.getDefault().country?.uppercase(Locale.ROOT)
      Timber.tag("BrazeFactory").d("User country code: $countryCode")

      // Braze is used when the country is unknown, whitelisted, or not blacklisted.
      var useActualBraze = true
      if (countryCode != null) {
        val upperCountryCode = countryCode.uppercase(Locale.ROOT)
        // The country is compared in upper case on both sides. For example, a Whitelist of {"de"}
        // with country "DE" keeps real Braze. A Blacklist of {"fr"} with country "fr" switches to
        // the no-op manager.
        val initializedCountries = config.eligibleCountries
        val isWhitelisted = initializedCountries is InitializedCountries.Whitelist &&
          initializedCountries.includedCountries.map { it.uppercase(Locale.ROOT) }.contains(upperCountryCode)
        if (!isWhitelisted) {
          val isNotBlacklisted = initializedCountries is InitializedCountries.Blacklist &&
            !initializedCountries.excludedCountries.map { it.uppercase(Locale.ROOT) }.contains(upperCountryCode)
          // If eligibleCountries is a Whitelist that lacks the country, this check fails too,
          // because it is not a Blacklist. So Whitelist {"de"} with country "US" ends in the no-op
          // manager.
          if (!isNotBlacklisted) {
            useActualBraze = false
          }
        }
      }

      val manager: BrazeManager
      if (useActualBraze) {
        Timber.tag("BrazeFactory").d("Using actual braze")
        manager = BrazeManagerImpl(config)
      } else {
        Timber.tag("BrazeFactory").d("Using null braze")
        manager = NullBrazeManager
      }
      // The token arrives asynchronously after the manager has been returned. It is forwarded even
      // to NullBrazeManager.
      FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> manager.onNewToken(application, token) }
      return manager
    }
  }
}
