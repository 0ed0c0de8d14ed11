package com.dravelin.analytics.delta_manager

interface EditingSessionIdProvider {
    /**
     * Null means no editing session is open.
     */
    fun getEditingSessionId(): String?
}
