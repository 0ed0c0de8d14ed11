package com.dravelin.common.render

import android.os.Handler
import android.os.Looper
import com.dravelin.common.render.clock.AnimationProgressCalculator
import com.dravelin.common.render.clock.ChoreographerVSyncPublisher
import com.dravelin.common.render.clock.VSyncPublisher
import io.reactivex.subjects.BehaviorSubject

/**
 * Runs a looping animation on [looper]'s thread: the frame scheduler's callback advances
 * [progressCalculator] each frame and publishes the progress in percent on [progressSubject].
 * One loop lasts [seconds] until another duration is set.
 */
class AnimationClock(looper: Looper, seconds: Int) {
    @JvmField val handler = Handler(looper)
    @JvmField val frameScheduler: VSyncPublisher = ChoreographerVSyncPublisher(handler)
    @JvmField val progressCalculator = AnimationProgressCalculator(seconds * 1000f)
    @JvmField val progressSubject: BehaviorSubject<Float> = BehaviorSubject.create()
}
