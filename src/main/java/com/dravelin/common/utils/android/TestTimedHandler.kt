/*
 * Fake TimedHandler with a manually set clock: posts queue runnables due at currentTime plus
 * delay, and removeCallbacks drops every queued entry for that runnable.
 */
package com.dravelin.common.utils.android

import java.util.concurrent.PriorityBlockingQueue

class TestTimedHandler @JvmOverloads constructor() : TimedHandler {
  private val pendingQueue = PriorityBlockingQueue<TimedRunnable>()
  private var counter = 0L
  /**
   * Set by tests; it is also the base for each new post's due time.
   */
  var currentTime = 0L

  override fun currentTimeMillis(): Long {
    return currentTime
  }

  override fun postDelayed(runnable: Runnable, delayMs: Long) {
    // For example, currentTime 100 and delay 50 give a due time of 150.
    val timedRunnable = TimedRunnable(currentTime + delayMs, runnable, counter++)
    pendingQueue.add(timedRunnable)
  }

  override fun removeCallbacks(runnable: Runnable) {
    val iterator = pendingQueue.iterator()

    while (iterator.hasNext()) {
      val timedRunnable = iterator.next()

      if (timedRunnable.runnable == runnable) {
        iterator.remove()
      }
    }
  }

  data class TimedRunnable(val timeInMillis: Long, val runnable: Runnable, val counter: Long) :
      Comparable<TimedRunnable> {
      /**
       * Earlier due time comes first; ties fall back to the post counter, so they keep post order.
       */
      override fun compareTo(other: TimedRunnable): Int {
          return if (timeInMillis != other.timeInMillis) {
              timeInMillis.compareTo(other.timeInMillis)
          } else {
              counter.compareTo(other.counter)
          }
      }
  }
}
