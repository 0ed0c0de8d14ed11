/*
 * Braze event subscriber that forwards each event to a static method of the stored bo.app.d6. With
 * kind 0 it casts the event to y5 and calls c; with any other kind it casts the event to bo.app.x5
 * and calls b.
 */
package unnamed;

import app.braze.y5;

import com.braze.events.IEventSubscriber;

public final class ManagerEventSubscriber implements IEventSubscriber {
    // Selects which event type the subscriber forwards.
    public final int kind;
    public final bo.app.d6 manager;

    public ManagerEventSubscriber(bo.app.d6 target, int i) {
        this.kind = i;
        this.manager = target;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        if (this.kind == 0) {
            bo.app.d6.c(this.manager, (y5) obj);
        } else {
            bo.app.d6.b(this.manager, (bo.app.x5) obj);
        }
    }
}
