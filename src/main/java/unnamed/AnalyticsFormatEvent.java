/*
 * Wraps an event time and a Format as a ListenerSet event, so one notification can be delivered to
 * each AnalyticsListener in turn. The kind chosen at construction picks which three listener calls
 * invoke() makes. The event time and format are captured once and handed unchanged to every
 * listener.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsFormatEvent implements ListenerSet.Event {
    public final int kind;
    public final DecoderReuseEvaluation decoderReuseEvaluation;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;

    public AnalyticsFormatEvent(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.format = format;
        this.decoderReuseEvaluation = decoderReuseEvaluation;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 calls z(), O() and I(). Every other kind, not just 1, calls a(), K() and I(). I()
        // comes last in both.
        switch (this.kind) {
            case 0: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                Format format = this.format;
                // obj must be an AnalyticsListener, otherwise the cast throws ClassCastException.
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.z();
                analyticsListener.O(eventTime, format);
                analyticsListener.I();
                return;
            }
            default: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                Format format = this.format;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.a();
                analyticsListener.K(eventTime, format);
                analyticsListener.I();
                return;
            }
        }
    }
}
