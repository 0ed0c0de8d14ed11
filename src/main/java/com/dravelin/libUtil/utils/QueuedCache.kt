/*
 * Caches the results of a suspend processor for queued inputs. Callers add inputs to the queue and
 * emit on updates. The collector that start launches then handles them one signal at a time.
 */
package com.dravelin.libUtil.utils

import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.reflect.KSuspendFunction1
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class QueuedCache<INPUT, OUTPUT>(private val processor: KSuspendFunction1<INPUT, OUTPUT>) {

    /**
     * The unbounded extra buffer means emitters never suspend while the collector is busy
     * processing.
     */
    val updates = MutableSharedFlow<Unit>(extraBufferCapacity = Int.MAX_VALUE)
    val queue: ConcurrentLinkedQueue<INPUT> = ConcurrentLinkedQueue()
    val results: MutableMap<INPUT, OUTPUT> = mutableMapOf()

    /**
     * Never returns on its own, because collecting a shared flow does not complete; cancel the
     * calling coroutine to stop it.
     */
    suspend fun start() {
        coroutineScope {
            launch {
                // Each emitted signal processes at most one queued input and caches its result.
                updates.collect {
                    queue.poll()?.let { input ->
                        results[input] = processor(input)
                    }
                }
            }
        }
    }
}
