/*
 * Binds two objects into an event subscriber so that a static handler receives them together with
 * each event. trigger casts first, second and the event to the types its kind requires, then
 * forwards all three. Kind 0 goes to f.b, kind 1 to w0.c with a Semaphore and a Throwable, and
 * kinds 2 and above go to the two feed fragments' static v and a methods with a ListView and a
 * FeedUpdatedEvent.
 */
package unnamed;

import android.widget.ListView;

import app.braze.f;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.ui.AppboyFeedFragment;
import com.appboy.ui.AppboyXamarinFormsFeedFragment;
import com.braze.events.IEventSubscriber;

import java.util.concurrent.Semaphore;

public final class DispatchingSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * A first or second of the wrong type only shows up when an event arrives, as a
     * ClassCastException in trigger.
     */
    public DispatchingSubscriber(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void trigger(Object object) {
        switch (this.kind) {
            case 0: {
                f.b((f) this.first, (bo.app.d2) this.second, (bo.app.m0) object);
                return;
            }
            case 1: {
                bo.app.w0.c((bo.app.w0) this.first, (Semaphore) this.second, (Throwable) object);
                return;
            }
            case 2: {
                AppboyFeedFragment.v((AppboyFeedFragment) this.first, (ListView) this.second, (FeedUpdatedEvent) object);
                return;
            }
            default: {
                AppboyXamarinFormsFeedFragment.a((AppboyXamarinFormsFeedFragment) this.first, (ListView) this.second, (FeedUpdatedEvent) object);
                return;
            }
        }
    }
}
