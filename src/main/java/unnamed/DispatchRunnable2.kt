/*
 * Runs one of three actions chosen by the integer kind, casting the stored target to the type that
 * action needs: kind 0 works on a LiveData subscription, kind 1 drives the process lifecycle
 * owner, and every other kind wraps a Throwable in a RuntimeException and throws it.
 */
package unnamed

class DispatchRunnable2(message: Any, category: Int) : Runnable {

    val target: Any
    val kind: Int

    init {
        target = message
        kind = category
    }

    public override fun run() {
        if (kind == 0) {
            val obs = target as androidx.lifecycle.LiveDataPublisher.LiveDataSubscription
            run {
                if (obs.f) {
                    obs.d.l(obs)
                    obs.f = false
                }
                obs.h = null
            }
        } else if (kind != 1) {
            // Reached for any kind other than 0 and 1, so such a target must be a Throwable or the
            // cast throws.
            val e = target as Throwable
            run {
                val stableFlag = androidx.lifecycle.PublisherLiveData.LiveDataSubscriber.c
                throw RuntimeException("LiveData does not handle errors. " + "Errors from publishers should be handled upstream and propagated as state", e)
            }
        } else {
            val owner = target as androidx.lifecycle.ProcessLifecycleOwner
            run {
                val stableFlag = androidx.lifecycle.ProcessLifecycleOwner.j
                if (owner.c == 0) {
                    owner.d = true
                    owner.g.f(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                // Both checks run in the same pass, so when c and b are both zero this single run
                // sends ON_PAUSE and then ON_STOP, in that order.
                if (owner.b == 0 && owner.d) {
                    owner.g.f(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    owner.e = true
                }
            }
        }
    }
}
