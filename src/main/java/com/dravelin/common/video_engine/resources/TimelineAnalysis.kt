package com.dravelin.common.video_engine.resources

/**
 * Class containing timeline analysis details.
 */
class TimelineAnalysis {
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
