/*
 * Supplies a ready-made advertising provider whose refresh call does nothing.
 */
package com.dravelin.analytics.delta_manager

object DefaultProviders {
    @JvmField
    val NoAds: AdvertisingInfoProvider = object : AdvertisingInfoProvider {
        override fun refreshAdvertisingInfo() {}
    }
}
