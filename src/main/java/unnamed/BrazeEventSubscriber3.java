/*
 * Routes Braze SDK events into one BrazeInAppMessageManager, and the kind picks which event type
 * the subscriber handles. Kind 0 handles an SdkDataWipeEvent by clearing p and setting w and x on
 * the manager to null. Any other kind handles an InAppMessageEvent: it puts the event into q keyed
 * by the event's message c, then passes that message to b.
 */
package unnamed;

import com.braze.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;
import com.braze.events.SdkDataWipeEvent;
import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import java.util.Objects;

public final class BrazeEventSubscriber3 implements IEventSubscriber {
    public final int kind;
    public final BrazeInAppMessageManager manager;

    public BrazeEventSubscriber3(BrazeInAppMessageManager brazeInAppMessageManager, int kind) {
        this.kind = kind;
        this.manager = brazeInAppMessageManager;
    }

    @Override
    public final void trigger(Object object) {
        // Each branch casts the argument without a check. The kind must match the event type this
        // subscriber is registered for, or the cast throws ClassCastException.
        switch (this.kind) {
            default: {
                final BrazeInAppMessageManager manager = this.manager;
                final InAppMessageEvent inAppMessageEvent = (InAppMessageEvent)object;
                final String tag = BrazeInAppMessageManager.y;
                Objects.requireNonNull(manager);
                final IInAppMessage c = inAppMessageEvent.c;
                manager.q.put(c, inAppMessageEvent);
                manager.b(c);
                break;
            }
            case 0: {
                final BrazeInAppMessageManager manager = this.manager;
                final SdkDataWipeEvent sdkDataWipeEvent = (SdkDataWipeEvent)object;
                manager.p.clear();
                manager.w = null;
                manager.x = null;
                break;
            }
        }
    }
}
