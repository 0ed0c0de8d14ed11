/*
 * Event given to a media3 ListenerSet, which calls invoke for each listener. Kind 0 passes the
 * stored event time and playback error to H, and any other kind calls Y with no arguments,
 * ignoring both stored values.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlaybackErrorEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;
    public final int kind;

    public PlaybackErrorEvent(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.error = playbackException;
    }

    @Override
    public final void invoke(Object object) {
        // The same eventTime and error objects go to every listener the set invokes, and the final
        // fields keep them the same for each call.
        switch (this.kind) {
            default: {
                ((AnalyticsListener)object).Y();
                break;
            }
            case 0: {
                ((AnalyticsListener)object).H(this.eventTime, this.error);
            }
        }
    }
}
