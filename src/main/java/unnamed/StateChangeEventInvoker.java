/*
 * Delivers one boolean state change to each listener a listener set hands in, with the method
 * chosen by kind. Kind 0 calls Q, then passes the event time and state to A. Kind 1 passes them to
 * E, kind 2 to G, and any other kind to e0.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class StateChangeEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean state;

    public StateChangeEventInvoker(AnalyticsListener.EventTime eventTime, boolean state, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            AnalyticsListener listener = (AnalyticsListener) obj;
            listener.Q();
            listener.A(this.eventTime, this.state);
        } else if (i == 1) {
            ((AnalyticsListener) obj).E(this.eventTime, this.state);
        } else if (i == 2) {
            ((AnalyticsListener) obj).G(this.eventTime, this.state);
        } else {
            ((AnalyticsListener) obj).e0(this.eventTime, this.state);
        }
    }
}
