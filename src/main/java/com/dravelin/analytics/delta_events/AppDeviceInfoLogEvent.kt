/*
 * A snapshot of device, install, locale and advertising details, sent as one app_device_info_log
 * record. Callers fill in whatever they have: every field but installCount is nullable with a null
 * default. toLTBaseEvent creates a new app_device_info_log and assigns each of the thirty-one
 * properties under the same name. A new field must therefore be added both to the constructor and
 * to the apply block, or it never reaches the event.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.app_device_info_log

/**
 * As a data class, two snapshots with the same values are equal and hash alike, and copy() can
 * change a single field such as osVersion while keeping the rest.
 */
data class AppDeviceInfoLogEvent(
    val advertisingId: CharSequence? = null,
    val appLanguage: CharSequence? = null,
    val appVersionFull: CharSequence? = null,
    val appsflyerId: CharSequence? = null,
    val cloudKitAccountStatus: CharSequence? = null,
    val deviceCountry: CharSequence? = null,
    val deviceKind: CharSequence? = null,
    val deviceManufacturer: CharSequence? = null,
    val deviceModel: CharSequence? = null,
    val deviceNotificationsToken: CharSequence? = null,
    val firebaseAppInstanceId: CharSequence? = null,
    val firmwareId: CharSequence? = null,
    val gpuRenderer: CharSequence? = null,
    val gpuVendor: CharSequence? = null,
    val inLowPowerMode: Boolean? = null,
    val installCount: Long = 0L,
    val installTime: CharSequence? = null,
    val installerPackageName: CharSequence? = null,
    val isAdvertisingTrackingEnabled: Boolean? = null,
    val lastUpdateTime: CharSequence? = null,
    val networkCountry: CharSequence? = null,
    val openglEsVersion: CharSequence? = null,
    val osApiLevel: Long? = null,
    val osVersion: CharSequence? = null,
    val receiptType: CharSequence? = null,
    val storeCountry: CharSequence? = null,
    val subscriptionTiers: CharSequence? = null,
    val targetedAdsEnabled: Boolean? = null,
    val timezone: CharSequence? = null,
    val usageEventsDisabled: Boolean? = null,
    val userLanguage: CharSequence? = null,
) : DeltaEvent {

    /**
     * The event is built by assignment rather than through a constructor, so the target's property
     * names must match these exactly. Nullable values are passed through as they are.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return app_device_info_log().apply {
            advertisingId = this@AppDeviceInfoLogEvent.advertisingId
            appLanguage = this@AppDeviceInfoLogEvent.appLanguage
            appVersionFull = this@AppDeviceInfoLogEvent.appVersionFull
            appsflyerId = this@AppDeviceInfoLogEvent.appsflyerId
            cloudKitAccountStatus = this@AppDeviceInfoLogEvent.cloudKitAccountStatus
            deviceCountry = this@AppDeviceInfoLogEvent.deviceCountry
            deviceKind = this@AppDeviceInfoLogEvent.deviceKind
            deviceManufacturer = this@AppDeviceInfoLogEvent.deviceManufacturer
            deviceModel = this@AppDeviceInfoLogEvent.deviceModel
            deviceNotificationsToken = this@AppDeviceInfoLogEvent.deviceNotificationsToken
            firebaseAppInstanceId = this@AppDeviceInfoLogEvent.firebaseAppInstanceId
            firmwareId = this@AppDeviceInfoLogEvent.firmwareId
            gpuRenderer = this@AppDeviceInfoLogEvent.gpuRenderer
            gpuVendor = this@AppDeviceInfoLogEvent.gpuVendor
            inLowPowerMode = this@AppDeviceInfoLogEvent.inLowPowerMode
            // Unlike its neighbours, this value is never null. An event built without naming
            // installCount sends 0: for example, AppDeviceInfoLogEvent(osVersion = "14") yields
            // installCount 0.
            installCount = this@AppDeviceInfoLogEvent.installCount
            installTime = this@AppDeviceInfoLogEvent.installTime
            installerPackageName = this@AppDeviceInfoLogEvent.installerPackageName
            isAdvertisingTrackingEnabled = this@AppDeviceInfoLogEvent.isAdvertisingTrackingEnabled
            lastUpdateTime = this@AppDeviceInfoLogEvent.lastUpdateTime
            networkCountry = this@AppDeviceInfoLogEvent.networkCountry
            openglEsVersion = this@AppDeviceInfoLogEvent.openglEsVersion
            // osApiLevel is a nullable Long, so an unknown level stays null rather than becoming 0
            // as installCount does.
            osApiLevel = this@AppDeviceInfoLogEvent.osApiLevel
            osVersion = this@AppDeviceInfoLogEvent.osVersion
            receiptType = this@AppDeviceInfoLogEvent.receiptType
            storeCountry = this@AppDeviceInfoLogEvent.storeCountry
            subscriptionTiers = this@AppDeviceInfoLogEvent.subscriptionTiers
            targetedAdsEnabled = this@AppDeviceInfoLogEvent.targetedAdsEnabled
            timezone = this@AppDeviceInfoLogEvent.timezone
            usageEventsDisabled = this@AppDeviceInfoLogEvent.usageEventsDisabled
            userLanguage = this@AppDeviceInfoLogEvent.userLanguage
        }
    }
}
