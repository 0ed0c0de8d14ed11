package com.dravelin.analytics.core.delta.sniffer

/**
 * Allows fetching analytics data.
 */
interface AnalyticsEventsRepository {
}
