package com.dravelin.analytics.core.delta

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A class responsible for scheduling the flush of the manager every predefined duration
 * Note: The [DeltaAnalyticsScheduler] class use [androidx.lifecycle.ProcessLifecycleOwner] as part of implementation so
 * it is required to add the "androidx.lifecycle:lifecycle-process" dependency to the based application.
 */
internal class DeltaAnalyticsScheduler constructor(
    private val flushIntervalMillis: Long
) : DefaultLifecycleObserver {

    private var flushJob: Job? = null

    init {
        // Lifecycle observers must be added on the main thread, so registration is posted to
        // Dispatchers.Main and may finish after the constructor returns.
        CoroutineScope(Dispatchers.Main).launch {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@DeltaAnalyticsScheduler)
        }

        // A zero or negative interval leaves flushJob null, so no periodic flushing is started.
        if (flushIntervalMillis>0) {
            flushJob = CoroutineScope(Dispatchers.Default).launch {
                while (this.isActive) {
                    // Waiting first means the first flush comes one full interval after
                    // construction, not at once.
                    delay(flushIntervalMillis)
                    DeltaAnalyticsManager.flush()
                }
            }
        }
    }

    /**
     * Cancellation is seen at the next delay or isActive check, so a flush already running
     * completes.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        flushJob?.cancel()
    }

    companion object {
        @Volatile
        var instance: DeltaAnalyticsScheduler? = null
    }
}
