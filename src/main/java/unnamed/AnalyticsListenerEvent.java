/*
 * Wraps one analytics callback so a listener set can deliver it. Each instance holds an event
 * time, a window index and a position. invoke casts the listener to AnalyticsListener and calls
 * one of two methods, chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsListenerEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long position;

    /**
     * The argument order picks the kind. The order (eventTime, int, long) sets kind 1, so invoke
     * calls t0 with the event time and the window index.
     */
    public AnalyticsListenerEvent(AnalyticsListener.EventTime eventTime2, int i, long j) {
        this.kind = 1;
        this.eventTime = eventTime2;
        this.windowIndex = i;
        this.position = j;
    }

    /**
     * The order (eventTime, long, int) sets kind 0, and invoke then calls Z with no arguments.
     */
    public AnalyticsListenerEvent(AnalyticsListener.EventTime eventTime2, long j, int i) {
        this.kind = 0;
        this.eventTime = eventTime2;
        this.position = j;
        this.windowIndex = i;
    }

    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).Z();
                return;
            default:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                int i = this.windowIndex;
                ((AnalyticsListener) obj).t0(eventTime2, i);
                return;
        }
    }
}
