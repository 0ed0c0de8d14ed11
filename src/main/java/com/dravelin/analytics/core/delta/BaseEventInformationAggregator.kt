/*
 * Fills the shared base fields of analytics events from device, application, session and
 * subscription sources. Both public entry points first fetch a device-info log from
 * deviceInfoProvider and pass its deviceInfoId to enrichEvent, so each enriched event carries the
 * id of a device-info record. The session manager is a process-wide singleton, created lazily
 * under a lock and then shared by every aggregator. The installation id and platform device id are
 * read once at construction and reused for every event, while timestamps, counters and foreground
 * time are read fresh on each enrichEvent call.
 */
package com.dravelin.analytics.core.delta

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.provider.Settings
import com.dravelin.analytics.delta_events.LTBaseEvent
import com.dravelin.global.analytics.app_device_info_log
import unnamed.StartupTasks
import java.time.Instant
import java.util.UUID
import java.util.concurrent.TimeUnit

class BaseEventInformationAggregator(context: Context, val applicationInfo: ApplicationInformation,
                                     val deltaProviders: DeltaProviders, deltaConfiguration: DeltaConfiguration) {

    val deviceInfoProvider = DeltaDeviceInfoProvider(context, applicationInfo, deltaProviders,
            deltaConfiguration)

    // Shared session manager; on first creation its setup task is posted to the main thread.
    internal val sessionManager: DeltaSessionManager = DeltaSessionManager.instance ?: synchronized(DeltaSessionManager) {
        // The second null check inside the lock stops two aggregators that race past the first
        // check from each creating a manager.
        DeltaSessionManager.instance ?: DeltaSessionManager(context).also { manager ->
            DeltaSessionManager.instance = manager
            // The task is posted, so it runs later on the main thread, after this constructor has
            // already returned.
            Handler(context.mainLooper).post(StartupTasks.sessionManagerInitTask)
        }
    }

    /**
     * Read once and used for both the first-installation id and the installation id of every
     * event.
     */
    val deviceIdentifier = deltaProviders.installationIdProvider.getInstallationId()
    @SuppressLint
    val androidId = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    } catch (ex: Exception) { null }

    /**
     * The returned log is itself enriched, with its own deviceInfoId as its device-info id.
     */
    suspend fun getDeviceInfoLogEvent(partial: Boolean): app_device_info_log {
        val deviceInfoLogEvent = deviceInfoProvider.getPartialDeviceInfoLog(partial)
        enrichEvent(deviceInfoLogEvent, deviceInfoLogEvent.deviceInfoId)

        return deviceInfoLogEvent
    }

    suspend fun enrichEventWithBaseFields(event: LTBaseEvent): LTBaseEvent {
        // This always asks for the full (non-partial) log but keeps only its id.
        val deviceInfoEvent = deviceInfoProvider.getPartialDeviceInfoLog(false)
        enrichEvent(event, deviceInfoEvent.deviceInfoId)
        return event
    }

    suspend fun enrichEvent(event: LTBaseEvent, deviceInfoID: UUID) {
        // A null package name is sent as an empty string.
        event.setAppBundleId(deviceInfoProvider.packageInformationProvider.packageName ?: "")
        event.setAppName(applicationInfo.appName)
        event.setAppVersionCode(applicationInfo.versionCode)
        event.setDeviceInfoId(deviceInfoID)
        // Stamped at enrichment time, not when the event was built.
        event.setDeviceTimestamp(Instant.now())
        event.setEditingSessionId(deltaProviders.editingSessionIdProvider.getEditingSessionId())
        // A new random id on every call, so enriching the same event twice gives it two different
        // ids.
        event.setEventId(UUID.randomUUID())
        event.setFirstInstallationId(deviceIdentifier)

        val foregroundInformationProvider = sessionManager.foregroundInformationProvider
        event.setForegroundCount(PersistentCounter.get(foregroundInformationProvider.appContext,
                "foreground_session_count"))

        // While in the foreground, the current stretch is added to the stored total; for example,
        // a total of 10000 ms, a start of 1000000 and a current time of 1005500 give 15500 ms,
        // which the conversion truncates to 15 seconds.
        val foregroundRunTime = if(foregroundInformationProvider.inForeground) {
            val foregroundMillis = System.currentTimeMillis() + foregroundInformationProvider.totalForegroundMillis -
                    foregroundInformationProvider.foregroundStartMillis
            TimeUnit.SECONDS.convert(foregroundMillis, TimeUnit.MILLISECONDS)
        } else {
            TimeUnit.SECONDS.convert(foregroundInformationProvider.totalForegroundMillis,
                    TimeUnit.MILLISECONDS)
        }
        event.setForegroundRunTime(foregroundRunTime.toDouble())

        event.setInstallationId(deviceIdentifier)

        val subscriptionInfoProvider = deltaProviders.subscriptionInformationProvider
        event.setIsSubscriber(subscriptionInfoProvider.isSubscriber())
        event.setLtId(deltaProviders.ltIdProvider.getLtId())
        event.setOpenProjectId(deltaProviders.openProjectIdProvider.getOpenProjectId())
        event.setPlatformAndroid()
        event.setPlatformDeviceId(androidId)
        event.setPlatformSubscriptionId(subscriptionInfoProvider.getSubscriptionId())
        event.clearPlatformUserId()
        event.setRunId(sessionManager.runIdProvider.runId.toString())

        val sessionIdProvider = sessionManager.sessionIdProvider
        event.setSessionCount(PersistentCounter.get(sessionIdProvider.appContext,
                "editing_session_count"))
        // A null session id is passed on as null rather than as a string.
        event.setSessionId(sessionIdProvider.sessionId?.toString())

        event.setWebSubscriptionId(subscriptionInfoProvider.getWebSubscriptionId())
    }
}
