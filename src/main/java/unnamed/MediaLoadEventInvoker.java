/*
 * Delivers one of three analytics load callbacks to a listener handed in by a ListenerSet, chosen
 * by the variant. The event time, load info and media data are captured at construction. invoke
 * calls the listener methods without arguments, so it never reads those three fields.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class MediaLoadEventInvoker implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;
    /**
     * Values 0 and 1 pick fixed callbacks; every other value takes the default branch.
     */
    public final int variant;

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((AnalyticsListener) obj).G0();
                return;
            case 1:
                ((AnalyticsListener) obj).j0();
                return;
            default:
                ((AnalyticsListener) obj).n0();
                return;
        }
    }

    public MediaLoadEventInvoker(AnalyticsListener.EventTime eventTime2, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.variant = i;
        this.eventTime = eventTime2;
        this.loadInfo = loadEventInfo;
        this.mediaData = mediaLoadData;
    }
}
