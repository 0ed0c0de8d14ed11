/*
 * Wraps an event time and its media load data as a ListenerSet event, so the pair can be delivered
 * to each listener the event is sent to. The kind chosen at construction picks which of two
 * AnalyticsListener callbacks receives the pair.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class AnalyticsEventNotifier implements ListenerSet.Event {
    /**
     * Selects the listener callback: 0 picks q0, and any other value picks I0.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public AnalyticsEventNotifier(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        // Only 0 is tested, so 1, negative values and all larger values take the default branch.
        // The argument is cast without a check, so a non-AnalyticsListener throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                MediaLoadData mediaLoadData = this.mediaLoadData;
                ((AnalyticsListener) obj).q0(eventTime, mediaLoadData);
                return;
            default:
                AnalyticsListener.EventTime time = this.eventTime;
                MediaLoadData loadData = this.mediaLoadData;
                ((AnalyticsListener) obj).I0(time, loadData);
                return;
        }
    }
}
