/*
 * Delivers one analytics callback to each listener in a media3 ListenerSet. invoke receives the
 * listener, and switching_field picks which AnalyticsListener method is called. Values 0 and 1
 * call methods that take no arguments, so the stored event data is not used. Any other value
 * passes eventTime, enabled and state to J.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventRunnable implements ListenerSet.Event {
    /**
     * Set only by the constructors and read on every invoke to pick the callback.
     */
    public final int switching_field;
    public final AnalyticsListener.EventTime eventTime;
    public final int state;
    public final boolean enabled;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                ((AnalyticsListener) obj).v0();
                return;
            case 1:
                ((AnalyticsListener) obj).y0();
                return;
            default: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                boolean enabled = this.enabled;
                int state = this.state;
                ((AnalyticsListener) obj).J(eventTime, enabled, state);
                return;
            }
        }
    }

    /**
     * Fixes switching_field at 1, so invoke calls y0 and does not pass on the values stored here.
     */
    public AnalyticsEventRunnable(AnalyticsListener.EventTime eventTime, int state, boolean enabled) {
        this.switching_field = 1;
        this.eventTime = eventTime;
        this.state = state;
        this.enabled = enabled;
    }

    /**
     * i2 becomes switching_field; for example, i2 = 2 makes invoke call J(eventTime, z, i).
     */
    public AnalyticsEventRunnable(AnalyticsListener.EventTime eventTime, boolean z, int i, int i2) {
        this.switching_field = i2;
        this.eventTime = eventTime;
        this.enabled = z;
        this.state = i;
    }
}
