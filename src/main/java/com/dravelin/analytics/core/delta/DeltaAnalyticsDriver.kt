/*
 * Runs the analytics event pipeline through one process-wide driver that create builds on first
 * use. Building it starts a flush of stored events, sets up the shared scheduler once, touches the
 * manager's shared events and subscribes to the internal event stream on an IO coroutine. Each
 * incoming event is routed by type to flushing, device info logging, opt-in, push token updates,
 * sending a custom event or clearing storage. Any Exception thrown while handling one event is
 * logged rather than rethrown.
 */
package com.dravelin.analytics.core.delta

import android.content.Context
import com.dravelin.analytics.delta_events.LTBaseEvent
import com.dravelin.analytics.delta_manager.CLEAN_STORAGE
import com.dravelin.analytics.delta_manager.CUSTOM_LT_EVENT
import com.dravelin.analytics.delta_manager.DEVICE_INFO_LOG
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import com.dravelin.analytics.delta_manager.FLUSH
import com.dravelin.analytics.delta_manager.InternalEvent
import com.dravelin.analytics.delta_manager.InternalEventsNotifier
import com.dravelin.analytics.delta_manager.OPT_IN
import com.dravelin.analytics.delta_manager.PUSH_TOKEN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * A main manager class for event pipeline
 *
 */
class DeltaAnalyticsDriver private constructor(
    context: Context,
    information: ApplicationInformation,
    providers: DeltaProviders,
    configuration: DeltaConfiguration,
    private val eventInterceptor: (event: LTBaseEvent, schemaName: String) -> Unit
) {

    companion object {
        /**
         * Volatile, so the unlocked read in create sees a driver published by another thread.
         */
        @Volatile private var instance: DeltaAnalyticsDriver? = null

        fun create(
            context: Context,
            applicationInformation: ApplicationInformation,
            deltaProviders: DeltaProviders,
            deltaConfiguration: DeltaConfiguration
        ): DeltaAnalyticsDriver {
            // Fast path without the lock: once a driver exists, later calls ignore their arguments
            // and return the first driver.
            instance?.let { return it }
            return synchronized(this) {
                // Checked again inside the lock so two racing callers cannot both construct a
                // driver; the interceptor is always a no-op here.
                instance ?: DeltaAnalyticsDriver(
                    context.applicationContext,
                    applicationInformation,
                    deltaProviders,
                    deltaConfiguration,
                    { _, _ -> }
                )
                    .also { instance = it }
            }
        }
    }

    private val engine = DeltaAnalyticsEngine(
        context,
        configuration.environment,
        information.sourceIdentifier,
        configuration.maxNumberOfEventsInBatch,
        configuration.snifferMode
    )
    private val appContext: Context = context.applicationContext
    private val informationAggregator = BaseEventInformationAggregator(
        appContext, information, providers, configuration
    )

    /**
     * Runs after engine, appContext and informationAggregator are set, because Kotlin initializes
     * properties and init blocks in declaration order, so flush can already use engine.
     */
    init {
        // flush any stored events on start
        flush()

        // ensure that scheduler is initialized
        synchronized(DeltaAnalyticsScheduler) {
            // Only the first driver creates the scheduler, so a later configuration's flush
            // interval is not applied.
            if (DeltaAnalyticsScheduler.instance == null) {
                DeltaAnalyticsScheduler.instance =
                    DeltaAnalyticsScheduler(configuration.flushEveryMilliSeconds)
            }
        }

        // to ensure shared events properly initialized
        DeltaAnalyticsManager.sharedEvents

        // collect events
        InternalEventsNotifier.events
            .onEach {
                handleEvent(it, context)
            }
            .launchIn(CoroutineScope(Dispatchers.IO))
    }

    private fun flush() {
        // Fire-and-forget: flush returns before submission finishes, and each call launches in a
        // new scope that nothing cancels.
        CoroutineScope(Dispatchers.Default).launch {
            engine.collectAndSubmit()
        }
    }

    private suspend fun handleEvent(event: InternalEvent, context: Context) {
        try {
            when (event) {
                is FLUSH -> flush()

                is DEVICE_INFO_LOG -> {
                    val deviceInfoLogEvent = informationAggregator.getDeviceInfoLogEvent(true)
                    sendEvent(deviceInfoLogEvent)
                }

                is OPT_IN -> OptOutProvider.set(context, event.optedIn)

                is PUSH_TOKEN -> PushNotificationTokenProvider.updateToken(context, event.token)

                is CUSTOM_LT_EVENT -> sendEvent(event.deltaEvent)
                is CLEAN_STORAGE -> clearStorage()
            }
        } catch (e: Exception) {
            // Only used for the log message: custom events are named by the class of the wrapped
            // event, the rest by their own toString.
            val eventName =
                when (event) {
                    is CUSTOM_LT_EVENT -> {
                        event.deltaEvent.javaClass.name
                    }
                    is FLUSH, is DEVICE_INFO_LOG, is OPT_IN, is CLEAN_STORAGE, is PUSH_TOKEN -> {
                        event.toString()
                    }
                }

            Timber.tag("DeltaAnalyticsManager")
                .d(RuntimeException("error handling event $eventName", e))
        }
    }

    private suspend fun sendEvent(event: LTBaseEvent) {
        // Enrichment comes first so that both the engine and the interceptor receive the event
        // with its base fields filled in.
        informationAggregator.enrichEventWithBaseFields(event)
        engine.sendEvent(event)
        eventInterceptor(event, event.schema.name)
    }

    private suspend fun clearStorage() {
        engine.clearStorage()
        // Clears engine storage first, then the opt-out state, the cached device info log and both
        // session counters.
        OptOutProvider.clean(appContext)

        // drop the cached device info log
        val sharedPref = appContext.getSharedPreferences("delta_session_information", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.remove("device_info_log_bin")
        // apply writes to disk asynchronously, so the removal may not yet be persisted when
        // clearStorage returns.
        editor.apply()

        PersistentCounter.resetCounter(appContext, "editing_session_count")
        PersistentCounter.resetCounter(appContext, "foreground_session_count")
    }
}
