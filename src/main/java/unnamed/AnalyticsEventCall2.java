/*
 * Wraps one analytics callback as a ListenerSet.Event, so the same captured event time and name
 * reach each listener in the set. The mode chosen at construction picks which of two listener
 * methods is called.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventCall2 implements ListenerSet.Event {
    public final int mode;
    public final AnalyticsListener.EventTime time;
    public final String name;

    public AnalyticsEventCall2(AnalyticsListener.EventTime eventTime, String name, int mode) {
        this.mode = mode;
        this.time = eventTime;
        this.name = name;
    }

    @Override
    public final void invoke(Object obj) {
        int mode = this.mode;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        AnalyticsListener.EventTime eventTime = this.time;
        String name = this.name;
        // Mode 0 calls l0, and every other mode value, not only 1, falls through to o0.
        switch (mode) {
            case 0:
                analyticsListener.l0(eventTime, name);
                return;
            default:
                analyticsListener.o0(eventTime, name);
                return;
        }
    }
}
