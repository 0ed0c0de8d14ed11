/*
 * Holds one process-wide push analytics sender, created on first access to the object.
 */
package com.dravelin.libBraze

import com.dravelin.analytics.core.delta.DefaultBrazePushAnalyticsSender

object BrazeWrapper {
    val analyticsSender = DefaultBrazePushAnalyticsSender()
}
