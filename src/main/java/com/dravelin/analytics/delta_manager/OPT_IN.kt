package com.dravelin.analytics.delta_manager

/**
 * Send an event in case the user opted-in or out
 */
class OPT_IN(val optedIn: Boolean) : InternalEvent()
