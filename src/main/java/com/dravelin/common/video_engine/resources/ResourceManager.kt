package com.dravelin.common.video_engine.resources

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.render_types.TimeRange
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/**
 * Class for managing a resource used in video engine.
 *
 * Resource manager pads resource time ranges (see [setTimeRanges])
 * with [bufferBeforeUs] before the start and [bufferAfterUs] after the end.
 *
 * This means [updateForTimeUs] keeps the resource open from [start - bufferBeforeUs]
 * until [end + bufferAfterUs].
 */
class ResourceManager<R>(
    private val openFunction: () -> R,
    private val closeFunction: (R) -> Unit,
    resourceExecutor: Executor,
    resourceId: String,
)
    : DisposableResource {

    private val bufferBeforeUs = 1_000_000L // 1 sec
    private val bufferAfterUs = 1_000_000L // 1 sec

    private val opener = ResourceOpener(openFunction, closeFunction, resourceExecutor)
    private var paddedTimeRanges: List<TimeRange> = listOf()
    private var disposed = false

    /**
     * Acquires the underlying resource object.
     * @return a [CompletableFuture] that will be completed with the object once it is ready.
     */
    fun acquireResource(): CompletableFuture<R> {
        return opener.acquire()
    }

    /**
     * Updates the resource for a given timestamp.
     * @param timeUs timestamp of the resource update.
     */
    fun updateForTimeUs(timeUs: Long) {
        // Updates after dispose throw IllegalArgumentException.
        require(!disposed)
        // Ranges are not merged, so overlapping ones are fine. With no ranges set, every update
        // closes the resource.
        if (paddedTimeRanges.asSequence().any { it.contains(timeUs) }) {
            opener.openResource()
        } else {
            opener.close()
        }
    }

    override fun dispose() {
        disposed = true
        opener.dispose()
    }

    fun setTimeRanges(timeRanges: List<TimeRange>) {
        // Pads each range, e.g. 3s–5s becomes 2s–6s. Ranges starting before 1s get a negative
        // start, which is not clamped here.
        paddedTimeRanges = timeRanges.map {
            TimeRange.between(
                it.startUs - bufferBeforeUs,
                it.endUs + bufferAfterUs,
            )
        }
    }
}
