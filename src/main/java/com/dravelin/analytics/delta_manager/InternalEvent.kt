package com.dravelin.analytics.delta_manager

/**
 * Events which are used internally by Delta for events and messages transports.
 * You should not use it direct. Use [DeltaAnalyticsManager] instead.
 */
sealed class InternalEvent
