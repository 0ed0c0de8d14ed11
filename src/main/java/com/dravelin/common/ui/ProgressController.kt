/*
 * Shows and hides a progress presenter on the main looper, with an optional show delay and a
 * minimum visible time. The constructor registers a visibility callback so that the presenter's
 * visibility changes keep visibleSinceMillis current. show and scheduleHide cancel each other's
 * pending runnables on the shared timed handler before they run or post their own.
 */
package com.dravelin.common.ui

import android.os.Handler
import android.os.Looper
import com.dravelin.common.utils.android.AndroidTimedHandler
import com.dravelin.common.utils.android.TimedHandler
import unnamed.ProgressControllerRunnable

class ProgressController(internal val presenter: ProgressPresenter) {
    internal val timedHandler: TimedHandler = AndroidTimedHandler(Handler(Looper.getMainLooper()))
    internal val pendingCallbacks = ArrayList<Runnable>()
    private val showRunnable = ProgressControllerRunnable(this, 0)
    private val hideRunnable = ProgressControllerRunnable(this, 1)
    private var minVisibleMillis: Long = 0
    internal var visibleSinceMillis: Long = 0


    inner class LifecycleCallback : Runnable {
        override fun run() {
            throw NullPointerException()
        }
    }

    /**
     * Requires the presenter to be a ProgressViewPresenter, and any other implementation fails
     * this cast at construction.
     */
    init {
        (this.presenter as ProgressViewPresenter).setVisibilityCallback(
            ProgressControllerVisibilityCallback(
                this
            )
        )
    }

    @JvmOverloads
    fun show(delayMillis: Long = 0, minVisibleMillis: Long = 0) {
        timedHandler.removeCallbacks(this.hideRunnable)
        this.minVisibleMillis = minVisibleMillis
        // A repeat call while a show is already requested or visible only cancels the pending hide
        // and updates the minimum time.
        if (!presenter.isShowRequested()) {
            timedHandler.removeCallbacks(this.showRunnable)
            if (delayMillis == 0L) {
                this.showRunnable.run()
            } else {
                timedHandler.postDelayed(this.showRunnable, delayMillis)
            }
        }
    }

    companion object {
        fun scheduleHide(controller: ProgressController) {
            controller.timedHandler.removeCallbacks(controller.showRunnable)
            controller.timedHandler.removeCallbacks(controller.hideRunnable)
            if (!controller.presenter.isVisible()) {
                controller.hideRunnable.run()
            } else {
                val visibleForMillis =
                    controller.timedHandler.currentTimeMillis() - controller.visibleSinceMillis
                // For example, with a minimum of 500, visible since 1000 and the time now 1200,
                // the view has been visible for 200, so the hide is posted after 300; from 1500 on
                // it runs at once.
                val delay = controller.minVisibleMillis - visibleForMillis
                if (delay <= 0) {
                    controller.hideRunnable.run()
                } else {
                    controller.timedHandler.postDelayed(controller.hideRunnable, delay)
                }
            }
        }
    }
}
