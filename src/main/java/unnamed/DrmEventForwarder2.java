/*
 * Adapts the platform MediaDrm event callback to an ExoMediaDrm listener and passes on only the
 * session id and event type. The extra value, the data bytes and the MediaDrm instance are
 * dropped.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.Objects;

public final class DrmEventForwarder2 implements MediaDrm.OnEventListener {

    public final FrameworkMediaDrm frameworkMediaDrm;

    public final ExoMediaDrm.OnEventListener listener;

    public DrmEventForwarder2(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnEventListener onEventListener) {
        this.frameworkMediaDrm = frameworkMediaDrm;
        this.listener = onEventListener;
    }

    @Override
    public final void onEvent(MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
        FrameworkMediaDrm frameworkMediaDrm = this.frameworkMediaDrm;
        ExoMediaDrm.OnEventListener onEventListener = this.listener;
        // The framework wrapper is only null-checked here, so a null one fails on the first event
        // rather than at construction.
        Objects.requireNonNull(frameworkMediaDrm);
        onEventListener.a(sessionId, event);
    }
}
