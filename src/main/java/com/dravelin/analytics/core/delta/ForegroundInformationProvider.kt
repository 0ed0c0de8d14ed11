/*
 * Mutable foreground timing state that DeltaSessionManager updates on lifecycle start and stop.
 */
package com.dravelin.analytics.core.delta

import android.content.Context

internal class ForegroundInformationProvider(context: Context) {
    val appContext = context.applicationContext

    var totalForegroundMillis = 0L
    var foregroundStartMillis = System.currentTimeMillis()
    /**
     * Starts true, which matches foregroundStartMillis being stamped at construction.
     */
    var inForeground = true

    companion object
}
