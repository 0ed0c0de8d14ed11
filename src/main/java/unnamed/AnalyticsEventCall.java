/*
 * Adapts one analytics notification into a ListenerSet event: the int given at construction picks
 * which AnalyticsListener method each listener receives, and the stored event time goes to the
 * methods that take one.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventCall implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Picks the callback. Kinds 0, 4 and 5 call methods without the event time, kinds 1 to 3 pass
     * it, and every other value falls to the default branch.
     */
    public final int kind;

    public AnalyticsEventCall(AnalyticsListener.EventTime eventTime, int i) {
        this.kind = i;
        this.eventTime = eventTime;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).c0();
                return;
            case 1:
                ((AnalyticsListener) obj).M(this.eventTime);
                return;
            case 2:
                ((AnalyticsListener) obj).w0(this.eventTime);
                return;
            case 3:
                ((AnalyticsListener) obj).K0(this.eventTime);
                return;
            case 4:
                ((AnalyticsListener) obj).r();
                return;
            case 5:
                ((AnalyticsListener) obj).u0();
                return;
            // Any kind outside 0 to 5 lands here, so an unexpected value still passes the event
            // time instead of failing.
            default:
                ((AnalyticsListener) obj).r0(this.eventTime);
                return;
        }
    }
}
