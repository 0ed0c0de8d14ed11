package com.dravelin.common.video_engine.resources

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.utils.IdentifiableTimeRange
import java.util.concurrent.Executor
import kotlin.math.abs

/**
 * Manage a resource which supports multiple active instances
 */
class MultiResourceManager<R> (
    val openFunction: (Long, String) -> R,
    internal val closeFunction: (R) -> Unit,
    private val lookbehind: Long,
    private val lookahead: Long,
    internal val resourceExecutor: Executor
) : DisposableResource {
    /**
     * Captured at construction. Every checked call must come from this same thread.
     */
    private val ownerThreadId = Thread.currentThread().id

    internal val openResources = mutableMapOf<String, ResourceOpener<R>>()
    internal val resourcesByRange = mutableMapOf<String, ResourceOpener<R>>()
    internal val pendingRanges = mutableListOf<Pair<IdentifiableTimeRange, TimeRange>>()
    internal val resourceOpeners = mutableMapOf<String, List<String>>()

    /** How long before and after its time range a resource is kept open. */
    internal val openMarginBeforeUs = lookbehind
    internal val openMarginAfterUs = lookahead

    // Accepted offsets of a candidate's start from the requested time
    private val validRange = 0L..lookbehind + lookahead

    internal fun checkThread() {
        // A call from any other thread throws IllegalArgumentException.
        require(Thread.currentThread().id == ownerThreadId)
    }

    // Index, counted from startIndex, of the first pending range whose resource fits targetRange:
    // its start lies ahead of timeUs within validRange, it doesn't overlap and it plays at the same speed.
    fun indexOfReusableRange(
        pending: List<Pair<IdentifiableTimeRange, TimeRange>>,
        timeUs: Long,
        startIndex: Int,
        sourceRange: TimeRange,
        targetRange: IdentifiableTimeRange
    ): Int {
        // Returns -1 when nothing matches. On a match the result is relative to startIndex, so add
        // startIndex to index pending.
        return pending.asSequence().drop(startIndex).indexOfFirst { (candidate, candidateSource) ->
            val sourceOffset = candidateSource.startUs - timeUs
            val gap = candidate.timeRange.startUs - targetRange.timeRange.endUs
            // The allowed offset grows with the gap between the target's end and the candidate's
            // start. Example: target ends at 2_000_000 and candidate starts at 2_500_000, so gap =
            // 500_000. Offsets up to 1_600_000 are then accepted, within validRange. If the
            // candidate starts before the target ends, the gap is negative.
            if (sourceOffset in validRange && gap * 3.0 + 100000.0 >= sourceOffset) {
                val candidateRange = candidate.timeRange
                val targetTimeRange = targetRange.timeRange
                // Ranges are treated as half-open [start, end). Ranges that merely touch (end ==
                // start) don't overlap.
                val overlaps =
                    candidateRange.startUs >= targetTimeRange.startUs && candidateRange.startUs < targetTimeRange.endUs ||
                        targetTimeRange.startUs >= candidateRange.startUs && targetTimeRange.startUs < candidateRange.endUs
                // Speed is source duration over timeline duration. A zero timeline duration yields
                // Infinity or NaN, so that comparison is always false.
                !overlaps && abs(
                    candidateSource.durationUs.toDouble() / candidate.timeRange.durationUs -
                        sourceRange.durationUs.toDouble() / targetRange.timeRange.durationUs
                ) < 1e-05
            } else {
                false
            }
        }
    }

    override fun dispose() {
        checkThread()
        // Only the openers are disposed and cleared here.
        openResources.values.forEach {
            it.dispose()
        }
        openResources.clear()
    }
}
