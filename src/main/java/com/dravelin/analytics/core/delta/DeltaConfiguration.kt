package com.dravelin.analytics.core.delta

import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager

/**
 * This config is defining parameters whose defaults depend on the build type of the app.
 * @param environment One of the values of [DeltaAnalyticsManager.AnalyticsEnvironment]
 * @param flushEveryMilliSeconds the interval between flushes
 * @param delayInMilliseconds a delay in milliseconds
 * @param maxNumberOfEventsInBatch the maximum events allowed in a single batch
 * @param snifferMode whether sniffer mode is enabled, on by default in debug builds
 */
data class DeltaConfiguration(
    val environment: DeltaAnalyticsManager.AnalyticsEnvironment =
        if (BuildConfig.BUILD_TYPE == "debug") DeltaAnalyticsManager.AnalyticsEnvironment.INTEGRATION
        else DeltaAnalyticsManager.AnalyticsEnvironment.PRODUCTION,
    val flushEveryMilliSeconds: Long = 15 * 1000,
    val delayInMilliseconds: Long = 60 * 1000 * 15,
    val maxNumberOfEventsInBatch: Int = 500,
    val snifferMode: Boolean = BuildConfig.BUILD_TYPE == "debug"

) {
    /**
     * Invalid values throw IllegalArgumentException at construction. Defaults: flush every 15 *
     * 1000 = 15,000 ms (15 s), delay 60 * 1000 * 15 = 900,000 ms (15 min). The default batch size
     * of 500 is also the largest allowed.
     */
    init {
        require(flushEveryMilliSeconds >= 0)
        require(delayInMilliseconds >= 0)
        require(maxNumberOfEventsInBatch in 1..500)
    }
}
