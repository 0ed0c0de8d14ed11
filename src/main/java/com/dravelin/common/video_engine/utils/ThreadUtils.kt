package com.dravelin.common.video_engine.utils

/**
 * Interrupts a thread if waiting or sleeping.
 */
fun Thread.interruptIfWaiting() {
    // Running or monitor-blocked threads are not interrupted, and the state may change before
    // interrupt().
    when (this.state) {
        Thread.State.WAITING, Thread.State.TIMED_WAITING -> this.interrupt()
        else -> {}
    }
}
