/*
 * Builds the device-information log used by analytics and keeps the last accepted copy in shared
 * preferences as Base64-encoded Avro bytes. At construction the provider loads that copy, or saves
 * a default one under a fresh random id. Each getPartialDeviceInfoLog call gathers current values
 * from the platform, the injected providers and two data stores, then compares them field by field
 * with the held log. On any difference it saves the new log under a new id and, unless isUpdate is
 * true, calls DeltaAnalyticsManager.updateDeviceInfoLog; otherwise the fresh log reuses the held
 * id, so the id changes only when the content changes.
 */
package com.dravelin.analytics.core.delta

import android.content.Context
import android.os.Build
import android.util.Base64
import androidx.core.content.edit
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import com.dravelin.global.analytics.app_device_info_log
import com.dravelin.photoleap.R
import java.io.IOException
import java.nio.ByteBuffer
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.flow.first
import org.apache.avro.AvroRuntimeException
import timber.log.Timber

/**
 * The delta device info log responsible to provide the current device state and determine if needs to, or not, be
 * updated/send
 */
class DeltaDeviceInfoProvider(
    context: Context,
    private val applicationInformation: ApplicationInformation,
    private val deltaProviders: DeltaProviders,
    deltaConfiguration: DeltaConfiguration,
) {
    internal val packageInformationProvider = PackageInformationProvider(context.applicationContext)
    private val countryProvider = CountryProvider(context.applicationContext)
    private val deviceLocaleInformationProvider = DeviceLocaleInformationProvider(context.applicationContext)
    private val appsflyerIdProvider = AppsflyerIdProvider(context.applicationContext, deltaConfiguration.environment)
    private val advertisingIdProvider = AdvertisingIdProvider(context.applicationContext, deltaConfiguration.environment)
    private val appContext = context.applicationContext

    /**
     * Property initializers run in declaration order, so this must stay above deviceInfoLog, whose
     * initializer reads these preferences through getPersistedDeviceInfoLog.
     */
    private val sharedPreferences = appContext
        .getSharedPreferences(DELTA_SESSION_INFORMATION_SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * If nothing is stored, or the stored bytes cannot be decoded, a default log is saved right
     * away, so deviceInfoLog always holds a value with an id.
     */
    private var deviceInfoLog: app_device_info_log = getPersistedDeviceInfoLog() ?: saveDeviceInfoLog(log = null)

    /**
     * Mutates the given log by giving it a new random deviceInfoId, writes it asynchronously
     * through apply, and returns that same object. A caller's local reference therefore also
     * carries the new id.
     */
    private fun saveDeviceInfoLog(log: app_device_info_log?): app_device_info_log {
        val newDeviceInfoLog = log ?: createDefaultDeviceInfoLog()
        newDeviceInfoLog.deviceInfoId = UUID.randomUUID()

        sharedPreferences.edit(commit = false) {
            putString(DELTA_DEVICE_INFO_LOG_KEY, Base64.encodeToString(newDeviceInfoLog.toByteBuffer().array(), Base64.NO_WRAP))
        }
        return newDeviceInfoLog
    }

    /**
     * The local deviceInfoLog shadows the held property; "this.deviceInfoLog" below refers to the
     * stored copy. The call suspends on the data store reads and the AppsFlyer id await.
     */
    suspend fun getPartialDeviceInfoLog(isUpdate: Boolean): app_device_info_log {
        val deviceInfoLog = createDefaultDeviceInfoLog()

        deviceInfoLog.userLanguage = Locale.getDefault().language
        deviceInfoLog.usageEventsDisabled = usageEventsDisabled()
        deviceInfoLog.timezone = TimeZone.getDefault().id
        deltaProviders.advertisingInfoProvider.refreshAdvertisingInfo()
        // Fields with no source here are set to null explicitly, so a null in the stored log
        // compares equal and does not trigger a save.
        deviceInfoLog.targetedAdsEnabled = null
        deviceInfoLog.subscriptionTiers = null
        deviceInfoLog.storeCountry = deltaProviders.storeCountryCodeProvider.resolveCountryCode()
        deviceInfoLog.receiptType = null
        deviceInfoLog.osVersion = Build.VERSION.RELEASE
        deviceInfoLog.osApiLevel = Build.VERSION.SDK_INT
        deviceInfoLog.openglEsVersion = deltaProviders.gpuDeviceInfoProvider.getGpuVersion()?.toString()
        // The network country is cached on the provider once read from the telephony service
        deviceInfoLog.networkCountry = if (!countryProvider.countryCode.isNullOrEmpty()) {
            countryProvider.countryCode
        } else {
            // With no telephony manager the result is null. With a blank ISO the cache is left
            // unchanged and its value (null or empty) is returned. A value such as "us" is cached
            // and returned as "US".
            countryProvider.telephonyManager?.let { telephonyManager ->
                val networkCountryIso = telephonyManager.networkCountryIso
                if (!networkCountryIso.isNullOrEmpty()) {
                    countryProvider.countryCode = networkCountryIso.uppercase(Locale.US)
                }
                countryProvider.countryCode
            }
        }
        deviceInfoLog.lastUpdateTime = packageInformationProvider.lastUpdateTime?.let { Instant.ofEpochMilli(it) }
        deviceInfoLog.isAdvertisingTrackingEnabled = advertisingIdProvider.isAdvertisingTrackingEnabled()
        deviceInfoLog.installerPackageName = packageInformationProvider.installerPackageName
        deviceInfoLog.installTime = packageInformationProvider.firstInstallTime?.let { Instant.ofEpochMilli(it) }
        // Always 1, so this field alone never triggers a change.
        deviceInfoLog.installCount = 1
        deviceInfoLog.inLowPowerMode = null
        deviceInfoLog.gpuVendor = deltaProviders.gpuDeviceInfoProvider.getGpuVendor()
        deviceInfoLog.gpuRenderer = deltaProviders.gpuDeviceInfoProvider.getGpuRenderer()
        deviceInfoLog.firmwareId = null
        deviceInfoLog.deviceModel = Build.MODEL
        deviceInfoLog.deviceManufacturer = Build.MANUFACTURER
        deviceInfoLog.deviceKind = null
        // Uses only the first locale of the current configuration, so a device listing fr-CA then
        // en-US reports "CA".
        deviceInfoLog.deviceCountry = countryProvider.appContext.resources.configuration.locales[0].country
        // Suspends until the AppsFlyer id deferred completes.
        deviceInfoLog.appsflyerId = appsflyerIdProvider.appsflyerIdDeferred.await()
        deviceInfoLog.appVersionFull = applicationInformation.versionName
        deviceInfoLog.appLanguage = deviceLocaleInformationProvider.context.getString(R.string.app_language)
        deviceInfoLog.advertisingId = advertisingIdProvider.getAdvertisingId()
        deviceInfoLog.cloudKitAccountStatus = null
        deviceInfoLog.deviceNotificationsToken =
            with(PushNotificationTokenProvider) { appContext.pushNotificationDataStore }.data.first()

        // Only a real change replaces the stored log and produces a new deviceInfoId.
        if (checkIfDeviceInfoLogChanged(deviceInfoLog)) {
            this.deviceInfoLog = saveDeviceInfoLog(deviceInfoLog)
            if (!isUpdate) {
                DeltaAnalyticsManager.updateDeviceInfoLog()
            }
        } else {
            // Unchanged content keeps the previous id, so repeated calls on a stable device report
            // the same deviceInfoId.
            deviceInfoLog.deviceInfoId = this.deviceInfoLog.deviceInfoId
        }
        return deviceInfoLog
    }

    /**
     * Leaves out deviceInfoId, deviceTimestamp and the session and placeholder fields set by
     * createDefaultDeviceInfoLog. deviceTimestamp differs on every call, so comparing it would
     * force a save every time. Each check uses equals, which is why the persisted strings are
     * turned into String on load.
     */
    private fun checkIfDeviceInfoLogChanged(deviceLogInfoToCompare: app_device_info_log) = when {
        deviceLogInfoToCompare.advertisingId != deviceInfoLog.advertisingId -> true
        deviceLogInfoToCompare.userLanguage != deviceInfoLog.userLanguage -> true
        deviceLogInfoToCompare.usageEventsDisabled != deviceInfoLog.usageEventsDisabled -> true
        deviceLogInfoToCompare.timezone != deviceInfoLog.timezone -> true
        deviceLogInfoToCompare.targetedAdsEnabled != deviceInfoLog.targetedAdsEnabled -> true
        deviceLogInfoToCompare.subscriptionTiers != deviceInfoLog.subscriptionTiers -> true
        deviceLogInfoToCompare.storeCountry != deviceInfoLog.storeCountry -> true
        deviceLogInfoToCompare.receiptType != deviceInfoLog.receiptType -> true
        deviceLogInfoToCompare.osVersion != deviceInfoLog.osVersion -> true
        deviceLogInfoToCompare.osApiLevel != deviceInfoLog.osApiLevel -> true
        deviceLogInfoToCompare.openglEsVersion != deviceInfoLog.openglEsVersion -> true
        deviceLogInfoToCompare.networkCountry != deviceInfoLog.networkCountry -> true
        deviceLogInfoToCompare.lastUpdateTime != deviceInfoLog.lastUpdateTime -> true
        deviceLogInfoToCompare.isAdvertisingTrackingEnabled != deviceInfoLog.isAdvertisingTrackingEnabled -> true
        deviceLogInfoToCompare.installerPackageName != deviceInfoLog.installerPackageName -> true
        deviceLogInfoToCompare.installTime != deviceInfoLog.installTime -> true
        deviceLogInfoToCompare.installCount != deviceInfoLog.installCount -> true
        deviceLogInfoToCompare.inLowPowerMode != deviceInfoLog.inLowPowerMode -> true
        deviceLogInfoToCompare.gpuVendor != deviceInfoLog.gpuVendor -> true
        deviceLogInfoToCompare.gpuRenderer != deviceInfoLog.gpuRenderer -> true
        deviceLogInfoToCompare.firmwareId != deviceInfoLog.firmwareId -> true
        deviceLogInfoToCompare.deviceModel != deviceInfoLog.deviceModel -> true
        deviceLogInfoToCompare.deviceManufacturer != deviceInfoLog.deviceManufacturer -> true
        deviceLogInfoToCompare.deviceKind != deviceInfoLog.deviceKind -> true
        deviceLogInfoToCompare.deviceCountry != deviceInfoLog.deviceCountry -> true
        deviceLogInfoToCompare.appsflyerId != deviceInfoLog.appsflyerId -> true
        deviceLogInfoToCompare.appVersionFull != deviceInfoLog.appVersionFull -> true
        deviceLogInfoToCompare.appLanguage != deviceInfoLog.appLanguage -> true
        deviceLogInfoToCompare.cloudKitAccountStatus != deviceInfoLog.cloudKitAccountStatus -> true
        deviceLogInfoToCompare.deviceNotificationsToken != deviceInfoLog.deviceNotificationsToken -> true
        else -> false
    }

    /**
     * Negates the stored opt-out value, so a stored true yields false here and a stored false
     * yields true.
     */
    private suspend fun usageEventsDisabled(): Boolean =
        !with(OptOutProvider) { appContext.optOutDataStore }.data.first()

    /**
     * Returns null when the key is absent or decoding fails, which lets the initializer fall back
     * to a fresh default log.
     */
    private fun getPersistedDeviceInfoLog(): app_device_info_log? {
        val persistedDeviceInfoLogString =
            sharedPreferences.getString(DELTA_DEVICE_INFO_LOG_KEY, null) ?: return null
        return try {
            val byteBufferLog = ByteBuffer.wrap(Base64.decode(persistedDeviceInfoLogString, Base64.NO_WRAP))
            val persistedDeviceInfoLog = app_device_info_log.fromByteBuffer(byteBufferLog)
            // Avro decodes string fields as its own Utf8 type, which is never equal to a String.
            // Without these conversions, every comparison against a freshly built log would report
            // a change.
            persistedDeviceInfoLog.apply {
                userLanguage = userLanguage?.toString()
                timezone = timezone?.toString()
                subscriptionTiers = subscriptionTiers?.toString()
                storeCountry = storeCountry?.toString()
                receiptType = receiptType?.toString()
                osVersion = osVersion?.toString()
                openglEsVersion = openglEsVersion?.toString()
                networkCountry = networkCountry?.toString()
                installerPackageName = installerPackageName?.toString()
                gpuVendor = gpuVendor?.toString()
                gpuRenderer = gpuRenderer?.toString()
                firmwareId = firmwareId?.toString()
                deviceModel = deviceModel?.toString()
                deviceManufacturer = deviceManufacturer?.toString()
                deviceKind = deviceKind?.toString()
                deviceCountry = deviceCountry?.toString()
                appsflyerId = appsflyerId?.toString()
                appVersionFull = appVersionFull?.toString()
                appLanguage = appLanguage?.toString()
                advertisingId = advertisingId?.toString()
                cloudKitAccountStatus = cloudKitAccountStatus?.toString()
                deviceNotificationsToken = deviceNotificationsToken?.toString()
            }
        } catch (exception: Exception) {
            // Expected decoding failures return null without logging; any other exception is
            // logged at debug level, and both paths return null.
            when (exception) {
                is IOException,
                is AvroRuntimeException,
                is ArrayIndexOutOfBoundsException,
                -> Unit
                else -> Timber.tag(TAG).d(exception)
            }
            null
        }
    }

    companion object {
        private const val TAG = "DeltaDeviceInfoProvider"
        private const val DELTA_SESSION_INFORMATION_SHARED_PREFERENCE_NAME = "delta_session_information"
        /**
         * Renaming this key or the preferences file orphans the stored log, so the next start
         * saves a default log with a new id.
         */
        private const val DELTA_DEVICE_INFO_LOG_KEY = "device_info_log_bin"

        /**
         * Supplies the fixed placeholders that every built log starts from. deviceInfoId is
         * replaced before getPartialDeviceInfoLog returns, by saveDeviceInfoLog on a change or by
         * the held id otherwise.
         */
        fun createDefaultDeviceInfoLog() = app_device_info_log().apply {
            appBundleId = "bundle_id"
            appName = "app_name"
            appVersionCode = "version_code"
            deviceInfoId = UUID.fromString("00000000-0000-0000-0000-000000000000")
            // Truncating to milliseconds turns a time such as 12:00:00.123456789 into
            // 12:00:00.123.
            deviceTimestamp = Instant.now().truncatedTo(ChronoUnit.MILLIS)
            eventId = UUID.fromString("00000000-0000-0000-0000-000000000000")
            foregroundCount = 0
            foregroundRunTime = 0.0
            installationId = "installation_id"
            isSubscriber = false
            platform = "android"
            runId = "run_id"
            sessionCount = 0
            sessionId = "session_id"
        }
    }
}
