/*
 * Contract exposing analytics events as a Flow that emits lists of them.
 */
package com.dravelin.analytics.core.delta.sniffer

import kotlinx.coroutines.flow.Flow

/**
 * Allows fetching analytics data.
 */
interface AnalyticsEventsRepository {
    fun getAnalyticsEvents(): Flow<List<AnalyticsEvent>>
}
