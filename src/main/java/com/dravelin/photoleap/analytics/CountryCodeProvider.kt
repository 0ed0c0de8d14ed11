/*
 * Adapts the Play Store country code lookup to StoreCountryCodeProvider, returning whatever
 * provide() yields, null included.
 */
package com.dravelin.photoleap.analytics

import com.dravelin.analytics.delta_manager.StoreCountryCodeProvider

class CountryCodeProvider(
    private val defaultPlayStoreCountryCodeProvider: DefaultPlayStoreCountryCodeProvider
) : StoreCountryCodeProvider {

    override suspend fun resolveCountryCode(): String? {
        return defaultPlayStoreCountryCodeProvider.provide()
    }
}
