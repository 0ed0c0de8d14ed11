/*
 * Delivers one playback event to each listener a listener set hands in. Kind 0 passes the event
 * time and name to m0, then calls A0 and H0. Any other kind passes them to L0, then calls f and
 * H0. The argument is cast to AnalyticsListener, so any other object throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlaybackEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String name;
    public final long timestampMs;
    public final long durationMs;

    public PlaybackEventInvoker(AnalyticsListener.EventTime eventTime, String name, long timestampMs, long durationMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.name = name;
        this.timestampMs = timestampMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            AnalyticsListener listener = (AnalyticsListener) obj;
            listener.m0(this.eventTime, this.name);
            listener.A0();
            listener.H0();
        } else {
            AnalyticsListener listener = (AnalyticsListener) obj;
            listener.L0(this.eventTime, this.name);
            listener.f();
            listener.H0();
        }
    }
}
