/*
 * An RxJava consumer whose type, fixed at construction, picks the analytics-manager callback for
 * each emitted value: type 0 expects a session state and calls onSessionStateUpdated, and any
 * other type expects a String and calls onIdUpdated.
 */
package unnamed;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.features.SessionState;

import io.reactivex.functions.Consumer;

public final class AnalyticsConsumer implements Consumer {
    public final int type;
    public final AnalyticsEventManager manager;

    public AnalyticsConsumer(final AnalyticsEventManager analyticsEventManager, final int i) {
        this.type = i;
        this.manager = analyticsEventManager;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.type) {
            case 0:
                // A value of another class makes this cast throw ClassCastException before the
                // manager is called.
                final SessionState sessionState = (SessionState) o;
                this.manager.onSessionStateUpdated();
                break;
            default:
                final String s = (String) o;
                this.manager.onIdUpdated();
                break;
        }
    }
}
