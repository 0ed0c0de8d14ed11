package com.dravelin.analytics.delta_manager

/**
 * Clean up the locally stored events
 */
object CLEAN_STORAGE : InternalEvent()
