package com.dravelin.analytics.delta_manager

interface StoreCountryCodeProvider {
    /**
     * The country of the user's store account, or null while it is unknown.
     */
    suspend fun resolveCountryCode(): String?
}
