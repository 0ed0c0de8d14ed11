/*
 * Subscribes to in-app message events and writes each event's message to Timber at debug level
 * under the BrazeManager tag.
 */
package unnamed

import com.braze.events.IEventSubscriber
import com.braze.events.InAppMessageEvent
import timber.log.Timber

/** Debug builds log each in-app message Braze delivers. */
class BrazeInAppMessageLogger private constructor() : IEventSubscriber<InAppMessageEvent> {
    override fun trigger(message: InAppMessageEvent) {
        Timber.tag("BrazeManager").d("In-app message: %s", message.inAppMessage)
    }

    companion object {
        /**
         * The constructor is private, so this is the one instance to register.
         */
        val instance = BrazeInAppMessageLogger()
    }
}
