package com.dravelin.analytics.delta_manager

/**
 * Gives you the ability to trigger the getting of the advertising info.
 *
 * **Note:** This interface does not return the advertising info back to the caller,
 * it only triggers the refresh process.
 */
interface AdvertisingInfoProvider {
    /**
     * Fire-and-forget: nothing comes back, so callers cannot assume the info is ready when this
     * returns.
     */
    fun refreshAdvertisingInfo()
}
