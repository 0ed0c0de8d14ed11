/*
 * Bridges Android MediaDrm events to an ExoMediaDrm listener, forwarding only the session id and
 * event type; the extra int and the data bytes from the platform are dropped.
 */
package unnamed;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

import java.util.Objects;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final FrameworkMediaDrm frameworkMediaDrm;
    public final ExoMediaDrm.OnEventListener listener;

    public DrmEventForwarder(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnEventListener onEventListener) {
        this.frameworkMediaDrm = frameworkMediaDrm;
        this.listener = onEventListener;
    }

    @Override
    public void onEvent(MediaDrm mediaDrm, byte[] sessionId, int i, int i2, byte[] bArr) {
        FrameworkMediaDrm frameworkMediaDrm = this.frameworkMediaDrm;
        ExoMediaDrm.OnEventListener onEventListener = this.listener;
        // Throws NullPointerException if the wrapper is null, before the listener is called; the
        // wrapper is not otherwise used.
        Objects.requireNonNull(frameworkMediaDrm);
        onEventListener.a(sessionId, i);
    }
}
