/*
 * Passes Braze event subscriptions on to static methods of f0. Kind picks one of five methods and
 * the matching cast of the event, and the f0 instance from the constructor is passed as the first
 * argument.
 */
package unnamed;

import app.braze.e5;
import app.braze.f0;
import app.braze.g5;
import app.braze.n4;
import app.braze.o4;
import app.braze.z4;

import com.braze.events.IEventSubscriber;

public final class BrazeEventForwarder implements IEventSubscriber {
    public final int kind;
    public final f0 eventHandler;

    public BrazeEventForwarder(f0 brazeEventHandler, int kind) {
        this.kind = kind;
        this.eventHandler = brazeEventHandler;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.kind) {
            case 0:
                f0.c(this.eventHandler, (e5) obj);
                return;
            case 1:
                f0.e(this.eventHandler, (g5) obj);
                return;
            case 2:
                f0.d(this.eventHandler, (n4) obj);
                return;
            case 3:
                f0.f(this.eventHandler, (o4) obj);
                return;
            // Any kind outside 0 to 3 takes this branch, so the event must then be a z4.
            default:
                f0.b(this.eventHandler, (z4) obj);
                return;
        }
    }
}
