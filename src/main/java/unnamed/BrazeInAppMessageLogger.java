/*
 * Logs each Braze in-app message event through Timber as a message that includes the event. One
 * shared stateless INSTANCE serves every subscription.
 */
package unnamed;

import com.braze.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;

import timber.log.Timber;

public final class BrazeInAppMessageLogger implements IEventSubscriber {
    public static final BrazeInAppMessageLogger INSTANCE = new BrazeInAppMessageLogger();

    @Override
    public final void trigger(Object obj) {
        a(obj);
    }

    public final void a(Object obj) {
        // Only InAppMessageEvent objects may reach this subscriber; any other type throws
        // ClassCastException.
        InAppMessageEvent inAppMessageEvent = (InAppMessageEvent) obj;
        Timber.Forest forest = Timber.a;
        forest.r("BrazeManager");
        forest.a("New Braze in app message event: " + inAppMessageEvent);
    }
}
