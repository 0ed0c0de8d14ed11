/*
 * Country code resolver that never suspends and always resolves to null.
 */
package com.dravelin.analytics.delta_manager

internal class UnknownStoreCountryCodeProvider : StoreCountryCodeProvider {
    override suspend fun resolveCountryCode(): String? {
        return null
    }
}
