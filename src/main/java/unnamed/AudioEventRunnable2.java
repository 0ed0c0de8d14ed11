/*
 * Delivers a skip-silence change to the listener held by an audio renderer event dispatcher. The
 * dispatcher is stored as Object, so one class serves both the media3 and the ExoPlayer 2
 * dispatcher types, and kind tells run which cast to apply.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRunnable2 implements Runnable {
    public final int kind;
    /**
     * Must be a media3 EventDispatcher when kind is 0 and an ExoPlayer 2 one otherwise; a mismatch
     * makes the cast in run throw ClassCastException.
     */
    public final Object dispatcher;
    /**
     * The new skip-silence flag, forwarded unchanged to the listener.
     */
    public final boolean enabled;

    public AudioEventRunnable2(Object obj, boolean z, int i) {
        this.kind = i;
        this.dispatcher = obj;
        this.enabled = z;
    }

    // kind 0 dispatches through media3, any other kind through ExoPlayer 2
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.dispatcher;
                boolean z = this.enabled;
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
                int i = Util.SDK_INT;
                audioRendererEventListener.onSkipSilenceEnabledChanged(z);
                return;
            default:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher eventDispatcher2 = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.dispatcher;
                boolean z2 = this.enabled;
                com.google.android.exoplayer2.audio.AudioRendererEventListener audioRendererEventListener2 = eventDispatcher2.listener;
                int i2 = com.google.android.exoplayer2.util.Util.SDK_INT;
                audioRendererEventListener2.onSkipSilenceEnabledChanged(z2);
                return;
        }
    }
}
