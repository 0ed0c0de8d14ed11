/*
 * Tracks run, session and foreground state by reacting to lifecycle callbacks from an observed
 * LifecycleOwner. onCreate starts a fresh run and session. onStart opens a new session only after
 * a long enough gap since the last onStop, counts the foreground entry and stamps its start.
 * onStop records when the gap began and adds the elapsed foreground time, so the totals depend on
 * onStart and onStop alternating.
 */
package com.dravelin.analytics.core.delta

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dravelin.analytics.delta_manager.InternalEventsNotifier
import com.dravelin.global.analytics.app_background
import com.dravelin.global.analytics.app_foreground
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class DeltaSessionManager(context: Context) : DefaultLifecycleObserver {

    companion object {
        /**
         * Holds a shared instance for other callers; nothing in this class assigns it.
         */
        @Volatile
        @JvmField
        var instance: DeltaSessionManager? = null
    }

    val runIdProvider: RunIdProvider = RunIdProvider()
    val sessionIdProvider: SessionIdProvider = SessionIdProvider(context)
    val foregroundInformationProvider: ForegroundInformationProvider =
        ForegroundInformationProvider(context)
    /**
     * Set at construction, so the first onStart measures from creation time rather than from zero;
     * every onStop then updates it.
     */
    private var lastActivityTimeMillis: Long = System.currentTimeMillis()

    override fun onCreate(owner: LifecycleOwner) {
        runIdProvider.runId = UUID.randomUUID()
        sessionIdProvider.sessionId = UUID.randomUUID()
        PersistentCounter.increment(sessionIdProvider.appContext, "editing_session_count")
    }

    override fun onStart(owner: LifecycleOwner) {
        // convert truncates to whole minutes, so a gap of 30 min 59 s gives 30 and keeps the
        // session, and a new session needs at least 31 whole minutes.
        val inactivityTimePeriod =
            TimeUnit.MINUTES.convert(
                System.currentTimeMillis() - lastActivityTimeMillis, TimeUnit.MILLISECONDS)
        if (inactivityTimePeriod > 30) { // 30 minutes for revisiting the app
            sessionIdProvider.sessionId = UUID.randomUUID()
            PersistentCounter.increment(sessionIdProvider.appContext, "editing_session_count")
        }

        PersistentCounter.increment(foregroundInformationProvider.appContext, "foreground_session_count")
        foregroundInformationProvider.foregroundStartMillis = System.currentTimeMillis()
        foregroundInformationProvider.inForeground = true
        InternalEventsNotifier.customEvent(app_foreground().apply { launchSource = "app_launcher" })
    }

    override fun onStop(owner: LifecycleOwner) {
        lastActivityTimeMillis = System.currentTimeMillis()
        // Relies on the matching onStart having set foregroundStartMillis; before any onStart, the
        // provider's construction time is used instead.
        foregroundInformationProvider.totalForegroundMillis +=
            System.currentTimeMillis() - foregroundInformationProvider.foregroundStartMillis
        foregroundInformationProvider.inForeground = false
        InternalEventsNotifier.customEvent(app_background())
    }
}
