/*
 * Runs a deferred action picked by kind: kind 0 applies a request for value items to a
 * LiveData-backed subscription, and the other kinds call an audio event dispatcher's listener.
 */
package unnamed

import androidx.lifecycle.LiveDataPublisher
import androidx.media3.exoplayer.audio.AudioRendererEventListener

internal class DispatchRunnable3(
    private val target: Any,
    private val value: Long,
    private val kind: Int)
  : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val subscription = target as LiveDataPublisher.LiveDataSubscription<Any?>
        if (!subscription.canceled) {
          // A non-positive count cancels for good: observing stops, the held value is dropped and
          // the subscriber gets the error.
          if (value <= 0L) {
            subscription.canceled = true
            if (subscription.observing) {
              subscription.liveData.removeObserver(subscription)
              subscription.observing = false
            }
            subscription.latest = null
            subscription.subscriber.onError(IllegalArgumentException("Non-positive request"))
          } else {
            val requested = subscription.requested
            // For example, requested Long.MAX_VALUE - 1 plus 5 wraps negative, so total <
            // requested.
            val total = value + requested
            // saturates at Long.MAX_VALUE on overflow
            subscription.requested = if (total < requested) Long.MAX_VALUE else total
            // The first request starts observing; later ones deliver any held value once, then
            // clear it so it is not delivered twice.
            if (!subscription.observing) {
              subscription.observing = true
              subscription.liveData.observe(subscription.lifecycle, subscription)
            } else {
              val latest = subscription.latest
              if (latest != null) {
                subscription.onChanged(latest)
                subscription.latest = null
              }
            }
          }
        }
      }
      // listener!! throws if no listener is set; only kind 1 uses value.
      1 -> (target as AudioRendererEventListener.EventDispatcher).listener!!.onAudioPositionAdvancing(value)
      else -> (target as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher).listener!!.e()
    }
  }
}
