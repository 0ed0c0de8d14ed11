/*
 * Starts fetching the AppsFlyer id on the IO dispatcher as soon as an instance is created, and
 * exposes the pending result as a Deferred.
 */
package com.dravelin.analytics.core.delta

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import timber.log.Timber

class AppsflyerIdProvider(context: Context, environment: DeltaAnalyticsManager.AnalyticsEnvironment) {

    val appsflyerIdDeferred =
        CoroutineScope(Dispatchers.IO).async {
            if (environment == DeltaAnalyticsManager.AnalyticsEnvironment.TESTING) {
                //for data integrity in testing environment, do not wait for any id
                return@async null
            }
            // Any exception thrown while reading the id is logged at debug level and gives a null
            // result, the same as the testing environment.
            return@async try {
                AppsFlyerLib.getInstance().getAppsFlyerUID(context)
            } catch (e: Exception) {
                Timber.tag("AppsflyerIdProvider")
                Timber.d(e)
                null
            }
        }

}
