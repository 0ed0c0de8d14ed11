package com.dravelin.analytics.core.delta

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Provides a way to get the Google Play advertising ID. It starts initializing it asynchronously
 * when it is created, to make sure the ID is ready when [getAdvertisingId] is called
 */
class AdvertisingIdProvider(context: Context,
                            environment: DeltaAnalyticsManager.AnalyticsEnvironment) {
    /**
     * Starts an asynchronous function that retrieves the Google Play advertising ID info
     * ([AdvertisingIdClient.Info])
     */
    private val advertisingIdDeferred: Deferred<AdvertisingIdClient.Info?> =
        CoroutineScope(Dispatchers.IO).async {
            // Don't collect data for data integrity in testing environment
            if (environment == DeltaAnalyticsManager.AnalyticsEnvironment.TESTING) {
                // In testing the id is null, so isAdvertisingTrackingEnabled reports true.
                return@async null
            }

            // Every failure becomes null, so awaiting never rethrows a lookup error. Callers then
            // get a null id and tracking counted as enabled.
            try {
                // The lookup runs once, when the object is built. The deferred keeps the result,
                // so later calls only wait for it.
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: IOException) {
                // Error connecting to Google Play services
                Timber.tag("GmsAdvertisingIdProvider")
                Timber.w(e, "Some kind of connection error...")
                null
            } catch (e: Exception) {
                Timber.tag("GmsAdvertisingIdProvider")
                Timber.d(e)
                null
            }
        }


    /**
     * Provide the Google Play Advertising ID.
     * ONLY suspends until the ID is retrieved, the service is not queried each time this function is called
     * @return null in the testing environment or if there has been any errors
     */
    suspend fun getAdvertisingId() = advertisingIdDeferred.await()?.id

    /**
     * Provide whether any remarketing, interest based ad tracking is allowed.
     * ONLY suspends until the value is retrieved, the service is not queried each time this function is called
     * @return false only if limit ad tracking is enabled, true if it could not be determined
     */
    suspend fun isAdvertisingTrackingEnabled() = advertisingIdDeferred.await()?.isLimitAdTrackingEnabled != true

}
