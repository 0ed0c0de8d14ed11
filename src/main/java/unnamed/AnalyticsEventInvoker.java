/*
 * Delivers one of four analytics callbacks to a listener handed in by a ListenerSet, with the
 * callback chosen by the variant fixed at construction. Each instance captures an event time and
 * decoder counters once. invoke casts its argument to AnalyticsListener and makes two calls on it,
 * and the variant decides which pair. Only the default branch reads the decoder counters, so the
 * other variants never touch that field.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters decoderCounters;
    /**
     * Selects the branch in invoke: 0, 1 and 2 each pick a fixed pair of calls, and every other
     * value, negative ones included, falls to the default.
     */
    public final int variant;

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                // The argument must be an AnalyticsListener; any other object throws
                // ClassCastException at this cast.
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.D(eventTime2);
                analyticsListener.P();
                return;
            case 1:
                AnalyticsListener.EventTime eventTime3 = this.eventTime;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                analyticsListener2.x0(eventTime3);
                analyticsListener2.P();
                return;
            case 2:
                AnalyticsListener.EventTime eventTime4 = this.eventTime;
                AnalyticsListener analyticsListener3 = (AnalyticsListener) obj;
                analyticsListener3.N(eventTime4);
                analyticsListener3.B();
                return;
            default:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                AnalyticsListener analyticsListener4 = (AnalyticsListener) obj;
                // This is the only branch that passes the stored decoder counters on, together
                // with the event time.
                analyticsListener4.L(eventTime, this.decoderCounters);
                analyticsListener4.B();
                return;
        }
    }

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime2, DecoderCounters decoderCounters, int i) {
        this.variant = i;
        this.eventTime = eventTime2;
        this.decoderCounters = decoderCounters;
    }
}
