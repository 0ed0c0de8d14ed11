package com.dravelin.analytics.delta_manager

/**
 * Store the device's push notification token
 */
class PUSH_TOKEN(val token: String) : InternalEvent()
