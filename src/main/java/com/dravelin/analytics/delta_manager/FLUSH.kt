package com.dravelin.analytics.delta_manager

/**
 * Flush all recorded activity
 */
object FLUSH : InternalEvent()
