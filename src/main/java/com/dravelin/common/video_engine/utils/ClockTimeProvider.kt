package com.dravelin.common.video_engine.utils

/**
 * A clock of milliseconds, for measuring intervals.
 */
interface ClockTimeProvider {
    fun uptimeMillis(): Long
}
