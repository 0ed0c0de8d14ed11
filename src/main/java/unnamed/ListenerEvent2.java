/*
 * ListenerSet event that calls one AnalyticsListener callback on the listener it is invoked with.
 * Only variant 0 passes the stored event time and exception; variants 1, 2 and the default call
 * callbacks that take no arguments and ignore both fields.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ListenerEvent2 implements ListenerSet.Event {
    // Selects which listener callback this instance invokes.
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public ListenerEvent2(AnalyticsListener.EventTime eventTime, Exception exc, int i) {
        this.variant = i;
        this.eventTime = eventTime;
        this.exception = exc;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                ((AnalyticsListener) obj).T(eventTime, this.exception);
                return;
            case 1:
                ((AnalyticsListener) obj).C0();
                return;
            case 2:
                ((AnalyticsListener) obj).s0();
                return;
            // Any variant above 2, and any negative one, ends up calling U.
            default:
                ((AnalyticsListener) obj).U();
        }
    }
}
