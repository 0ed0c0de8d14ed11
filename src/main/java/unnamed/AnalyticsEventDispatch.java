/*
 * Delivers one analytics event to each listener in a ListenerSet. The mode picks which
 * AnalyticsListener callback receives the stored event time and index. The fields never change, so
 * the same object can be invoked on every listener in turn.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventDispatch implements ListenerSet.Event {
    public final int mode;
    public final AnalyticsListener.EventTime eventTime;
    public final int eventIndex;

    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, int eventIndex, int mode) {
        this.mode = mode;
        this.eventTime = eventTime;
        this.eventIndex = eventIndex;
    }

    @Override
    public final void invoke(Object obj) {
        // Mode 0 calls d() and then b0. Modes 1 to 3 call p0, B0 and S. Any other mode falls
        // through to f0.
        switch (mode) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                int eventIndex = this.eventIndex;
                ((AnalyticsListener) obj).d();
                ((AnalyticsListener) obj).b0(eventTime, eventIndex);
                break;
            case 1:
                ((AnalyticsListener) obj).p0(this.eventTime, this.eventIndex);
                break;
            case 2:
                ((AnalyticsListener) obj).B0(this.eventTime, this.eventIndex);
                break;
            case 3:
                ((AnalyticsListener) obj).S(this.eventTime, this.eventIndex);
                break;
            default:
                ((AnalyticsListener) obj).f0(this.eventTime, this.eventIndex);
        }
    }
}
