/*
 * Sends analytics to two back ends: Firebase Analytics for plain named events, and the Delta
 * analytics manager for DeltaEvent objects, which can also be mirrored to Firebase under a name
 * derived from the event class. Construction enables Firebase collection, builds the Delta driver
 * with its providers, and starts a coroutine that logs Delta device info again each time the
 * user's credentials change.
 */
package com.dravelin.photoleap.analytics

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dravelin.analytics.core.delta.ApplicationInformation
import com.dravelin.analytics.core.delta.DeltaAnalyticsDriver
import com.dravelin.analytics.core.delta.DeltaConfiguration
import com.dravelin.analytics.core.delta.DeltaProviders
import com.dravelin.analytics.delta_events.DeltaEvent
import com.dravelin.analytics.delta_manager.DefaultProviders
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import com.dravelin.analytics.delta_manager.StoreCountryCodeProvider
import com.dravelin.analytics.delta_manager.SubscriptionInformationProvider
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.AnalyticsIdProvider

@Singleton
class DefaultAnalytics @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    internal val credentialsManager: UserCredentialsManagerCoroutines,
    internal val openProjectIdProvider: OpenProjectIdProvider,
    storeCountryCodeProvider: StoreCountryCodeProvider,
    defaultInstallationIdProvider: DefaultInstallationIdProvider,
    context: Application,
    subscriptionInformationProvider: SubscriptionInformationProvider
) : Analytics {

    init {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        val applicationInformation = ApplicationInformation()
        // Two separate AnalyticsIdProvider instances are built over this same object and passed in
        // different DeltaProviders positions.
        val analyticsIdProvider = AnalyticsIdProvider(this)
        val currentOpenProjectIdProvider = AnalyticsIdProvider(this)
        val gpuDeviceInformationProvider = GpuDeviceInformationProvider(context)

        DeltaAnalyticsDriver.create(
            context, applicationInformation,
            DeltaProviders(
                gpuDeviceInformationProvider,
                analyticsIdProvider,
                openProjectIdProvider.projectIdListener,
                currentOpenProjectIdProvider,
                subscriptionInformationProvider,
                defaultInstallationIdProvider,
                storeCountryCodeProvider,
                DefaultProviders.NoAds
            ),
            DeltaConfiguration(DeltaAnalyticsManager.AnalyticsEnvironment.PRODUCTION)
        )

        (MainScope() + Dispatchers.Default).launch {
            // The scope is never stored or cancelled, so collection lasts for the process
            // lifetime; distinctUntilChanged skips repeated equal credentials, so device info is
            // logged again only when they change.
            credentialsManager.observeCredentials().distinctUntilChanged().collect {
                DeltaAnalyticsManager.updateDeviceInfoLogAgain()
            }
        }
    }

    override fun trackEvent(eventName: String, params: Map<String, String>?) {
        // A null params map yields a null bundle, so logEvent gets no parameters; otherwise each
        // entry becomes a string extra.
        val bundle: Bundle? = params?.let {
            Bundle().apply {
                for (e in params.entries) {
                    putString(e.key, e.value)
                }
            }
        }

        firebaseAnalytics.logEvent(eventName, bundle)
    }

    private fun parseEventName(event: String): String {
        // Example: "EventPhotoSaved" loses "Event" (case-insensitive, every occurrence) to become
        // "PhotoSaved", gets "_" before each capital as "_Photo_Saved", lowercases to
        // "_photo_saved" and trims leading underscores to "photo_saved".
        return event.replace("event", "", true).replace("([A-Z])".toRegex(), "_$1").lowercase(Locale.ROOT).trimStart('_')
    }

    override fun sendDeltaEvent(event: DeltaEvent, shouldSendToFirebase: Boolean) {
        // The event always goes to Delta; the Firebase copy carries no parameters, only the name
        // derived from the class's simple name.
        DeltaAnalyticsManager.sendEvent(event)

        if (shouldSendToFirebase){
            trackEvent(parseEventName(event.javaClass.simpleName), null)
        }
    }
}
