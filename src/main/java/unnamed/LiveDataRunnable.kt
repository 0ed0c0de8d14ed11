/*
 * Recomputes a Room tracking LiveData through its atomic flags. Kind 0 registers an observer once,
 * then calls o for as long as it can clear q, while holding r. Any other kind sets q and, if f()
 * returned true, posts t to an executor.
 */
package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomTrackingLiveData

class LiveDataRunnable<T>(val liveData: RoomTrackingLiveData<T>, val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        // The compareAndSet lets only the first run register the observer.
        if (liveData.s.compareAndSet(false, true)) {
          with(liveData.l.e) {
            a(InvalidationTracker.WeakObserver(this, liveData.p))
          }
        }
        var computed: Boolean
        do {
          computed = false
          if (liveData.r.compareAndSet(false, true)) {
            try {
              var result: T? = null
              while (liveData.q.compareAndSet(true, false)) {
                try {
                  computed = true
                  result = liveData.o.call()
                } catch (e: Exception) {
                  throw RuntimeException("Exception while computing database live data.", e)
                }

              }
              if (computed) {
                liveData.k(result)
              }
            } finally {
              liveData.r.set(false)
            }
          }
        } while (computed && liveData.q.get())
      }

      else -> {
        val invalid = liveData.f()
        if (liveData.q.compareAndSet(false, true) && invalid) {
          (if (liveData.n) liveData.l.l() else liveData.l.i())
              .execute(liveData.t)
        }
      }
    }
  }
}
