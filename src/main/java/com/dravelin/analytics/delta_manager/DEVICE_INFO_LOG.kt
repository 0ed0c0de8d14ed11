package com.dravelin.analytics.delta_manager

/**
 * Record the device info
 */
object DEVICE_INFO_LOG : InternalEvent()
