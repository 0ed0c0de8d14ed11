/*
 * Keeps every flow id it creates in a weak map and ties their timers to an app lifecycle. Once
 * observeLifecycle registers the observer, onStop pauses each live flow's timer and onStart
 * resumes them. The started flag records that a stop happened, so a flow created while stopped
 * begins with its timer paused.
 */
package com.dravelin.photoleap.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.common.FlowId
import java.util.WeakHashMap
import timber.log.Timber

open class BaseAnalytics(
    val analytics: Analytics,
    val uuidProvider: UUIDProvider
) {

    /**
     * Set true by onStop and false by onStart; createFlow reads it to decide whether a new flow
     * starts paused.
     */
    private var started = false


    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onStop(owner: LifecycleOwner) {
            started = true

            try {
                // iterate over a copy of the weak map's keys
                HashSet(flows.keys).forEach {
                    try {
                        it.pauseTimer()
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "error while iterate Analytics flows")
            }
        }

        override fun onStart(owner: LifecycleOwner) {
            started = false

            try {
                // iterate over a copy of the weak map's keys
                HashSet(flows.keys).forEach { flowId ->
                    try {
                        flowId.timer.resume()
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "error while iterate Analytics flows")
            }
        }
    }

    /**
     * Weak keys let a flow drop out once nothing else references it; the Unit values carry
     * nothing.
     */
    private val flows = WeakHashMap<FlowId, Unit>()

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }


    fun createFlowId(): FlowId = createFlow()

    fun createFlow(): FlowId {
        val flowId = FlowId(uuidProvider.provideUuid())
        flows[flowId] = Unit
        if (started) {
            flowId.pauseTimer()
        }
        return flowId
    }
}
