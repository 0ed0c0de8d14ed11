package com.dravelin.common.video_engine.resources

import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.utils.videoTimeRanges

/**
 * Class containing timeline analysis details.
 */
class TimelineAnalysis {
    companion object {
        /**
         * The largest number of video layers (nested ones included) open at one time, each open
         * from a second before its time range to a second after it.
         */
        fun maxSimultaneousVideoLayers(timeline: Timeline): Int {
            val ranges = timeline.videoTimeRanges().map { it.timeRange }
            val endLimitUs = ranges.maxOfOrNull { it.endUs } ?: 0L
            // Opens come first, and the sort is stable, so an open and a close at the same time
            // count as overlapping.
            val changePoints = (ranges.map(OpenChangePointFunction()) + ranges.map(CloseChangePointFunction(endLimitUs)))
                .sortedWith(ChangePointComparator<Unit>())
            var open = 0
            var maxOpen = 0
            changePoints.forEach {
                open += if (it.operation == ChangePoint.Op.OPEN) 1 else -1
                maxOpen = maxOf(maxOpen, open)
            }
            return maxOpen
        }
    }

    class ChangePoint(val timeUs: Long, val operation: Op) {
        enum class Op { OPEN, CLOSE }

        override fun toString(): String {
            return "ChangePoint(timeUs=$timeUs, operation=$operation)"
        }

        /**
         * Equal when timeUs and operation match, so equal change points also match in sets and
         * maps.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangePoint) return false
            if (timeUs != other.timeUs) return false
            if (operation != other.operation) return false

            return true
        }

        /**
         * Built from the same two fields as equals, which keeps the two consistent.
         */
        override fun hashCode(): Int {
            var result = timeUs.hashCode()
            result = 31 * result + operation.hashCode()
            return result
        }
    }
}
