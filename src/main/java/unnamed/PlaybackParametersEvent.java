/*
 * Delivers a stored event time and float to each AnalyticsListener in a media3 ListenerSet by
 * calling d0. invoke forwards to c, which does the cast and the call.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlaybackParametersEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final float value;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        c(obj);
    }

    public final void c(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        float f = this.value;
        ((AnalyticsListener) obj).d0(eventTime, f);
    }

    public PlaybackParametersEvent(AnalyticsListener.EventTime eventTime, float f) {
        this.eventTime = eventTime;
        this.value = f;
    }
}
