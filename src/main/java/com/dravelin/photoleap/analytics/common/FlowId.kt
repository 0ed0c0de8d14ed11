package com.dravelin.photoleap.analytics.common

import com.dravelin.common.timer.PausableTimer
import java.util.UUID

/**
 * Identifies an analytics flow by its [uuid] and carries a timer for the flow's duration.
 */
class FlowId(val uuid: UUID) {
    val timer = PausableTimer()
    val id: UUID get() = uuid

    /**
     * Converts timer.totalDuration to seconds by dividing by 1000, so 2500 becomes 2.5.
     */
    fun getElapsedSeconds(): Double = (timer.totalDuration / 1000f).toDouble()
    fun pauseTimer() = timer.pause()
    /**
     * Equality and hashCode use only uuid, so the timer's state never affects set or map lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowId) return false

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return uuid.toString()
    }
}
