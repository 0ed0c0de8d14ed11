/*
 * Bundles eight provider objects into one immutable value so that they travel together as a single
 * argument. As a data class, it gets equality, hashCode, toString and copy generated over all
 * eight providers, and it runs no logic of its own.
 */
package com.dravelin.analytics.core.delta

import com.dravelin.analytics.delta_manager.AdvertisingInfoProvider
import com.dravelin.analytics.delta_manager.EditingSessionIdProvider
import com.dravelin.analytics.delta_manager.GpuDeviceInfoProvider
import com.dravelin.analytics.delta_manager.LTIDProvider
import com.dravelin.analytics.delta_manager.OpenProjectIdProvider
import com.dravelin.analytics.delta_manager.StoreCountryCodeProvider
import com.dravelin.analytics.delta_manager.SubscriptionInformationProvider
import com.dravelin.common.installationid.InstallationIdProvider

/**
 * Every constructor parameter is required and has no default, so a caller must supply each
 * provider when building an instance.
 */
data class DeltaProviders(
        val gpuDeviceInfoProvider: GpuDeviceInfoProvider,
        val ltIdProvider: LTIDProvider,
        val openProjectIdProvider: OpenProjectIdProvider,
        val editingSessionIdProvider: EditingSessionIdProvider,
        val subscriptionInformationProvider: SubscriptionInformationProvider,
        val installationIdProvider: InstallationIdProvider,
        val storeCountryCodeProvider: StoreCountryCodeProvider,
        val advertisingInfoProvider: AdvertisingInfoProvider
)
