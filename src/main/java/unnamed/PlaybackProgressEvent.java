/*
 * Delivers one playback progress report to each AnalyticsListener in a ListenerSet. The event
 * time, window index and two long values are fixed at construction.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlaybackProgressEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long bufferedPositionMs;
    public final long positionMs;

    public PlaybackProgressEvent(AnalyticsListener.EventTime eventTime, int windowIndex, long bufferedPositionMs, long positionMs, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.bufferedPositionMs = bufferedPositionMs;
        this.positionMs = positionMs;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 calls g0 with all four values. Any other kind calls N0 and leaves out positionMs,
        // so that field matters only for kind 0.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).g0(this.eventTime, this.windowIndex, this.bufferedPositionMs, this.positionMs);
                return;
            default:
                ((AnalyticsListener) obj).N0(this.eventTime, this.windowIndex, this.bufferedPositionMs);
        }
    }
}
