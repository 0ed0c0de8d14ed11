package com.dravelin.analytics.delta_manager

import com.dravelin.analytics.core.delta.BuildConfig
import com.dravelin.analytics.delta_events.DeltaEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Record analytics events with the Delta Analytics SDK.
 */
object DeltaAnalyticsManager {
    /**
     * The analytic server destination domains
     * @param [url] The server URL.
     */
    enum class AnalyticsEnvironment(val url: String) {
        /**
         * Each url is the full batch endpoint, path included, not just a host.
         */
        PRODUCTION(BuildConfig.DELTA_PRODUCTION_URL),
        TESTING("http://localhost:43327/record_batch"),
        INTEGRATION("https://analytics-gateway-integration.example/record_batch"),
    }

    /**
     * How the app was launched.
     *
     * Here is the definition of each launch option:
     * APP_LAUNCHER: the application was opened regularly, by clicking on its icon.
     * DEEP_LINK: the application was opened by selecting a deep-link from another app.
     * PUSH_NOTIFICATION: the application was opened by selecting a notification tray item.
     */
    enum class LaunchSource(value: String) {
        APP_LAUNCHER("app_launcher"),
        DEEP_LINK("deep_link"),
        PUSH_NOTIFICATION("push_notification")
    }

    /**
     * How the deep link was translated into the app.
     */
    enum class DeepLinkType {
        UNIVERSAL,
        CLASSIC,
        PUSH_NOTIFICATION
    }

    /**
     * A [SharedFlow] of [DeltaEvent]s that can be observed.
     */
    val sharedEvents = MutableSharedFlow<DeltaEvent>()
    /**
     * Used only for fire-and-forget emits. It lives as long as this object.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Clean up the locally stored events.
     * @see [CLEAN_STORAGE]
     */
    @JvmStatic
    fun cleanStorage() {
        InternalEventsNotifier.cleanStorage()
    }

    /**
     * Record the device info.
     * @see [DEVICE_INFO_LOG]
     */
    @JvmStatic
    fun updateDeviceInfoLog() {
        InternalEventsNotifier.deviceInfoLogUpdate()
    }

    /**
     * Flush all recorded activity.
     * @see [FLUSH]
     */
    @JvmStatic
    fun flush() {
        InternalEventsNotifier.flush()
    }

    /**
     * Record the device info.
     * @see [DEVICE_INFO_LOG]
     * @see [updateDeviceInfoLog]
     */
    @JvmStatic
    fun updateDeviceInfoLogAgain() {
        // Emits the same DEVICE_INFO_LOG as updateDeviceInfoLog.
        InternalEventsNotifier.deviceInfoLogUpdate()
    }

    /**
     * Send an Delta event.
     * @see [CUSTOM_LT_EVENT]
     * @see [DeltaEvent]
     */
    @JvmStatic
    fun sendEvent(event: DeltaEvent) {
        InternalEventsNotifier.customEvent(event.toLTBaseEvent())
        // Emitted in its own coroutine so callers never suspend. Subscribers see the event after
        // the CUSTOM_LT_EVENT emission has been launched, though delivery order between the two
        // flows is not fixed. With no buffer or replay, emit waits for current subscribers, and
        // anyone subscribing later misses the event.
        scope.launch { sharedEvents.emit(event) }
    }
}
