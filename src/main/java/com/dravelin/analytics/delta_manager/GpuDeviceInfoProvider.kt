package com.dravelin.analytics.delta_manager

/**
 * Retrieve GPU vendor, renderer, version
 */
interface GpuDeviceInfoProvider {
    /**
     * Vendor and renderer suspend, but the version is read synchronously and can be of any type.
     */
    suspend fun getGpuVendor(): String?
    suspend fun getGpuRenderer(): String?
    fun getGpuVersion(): Any?
}
