/*
 * Delivers a decoder-initialized event to a renderer event listener as a Runnable. Kind 0 casts
 * the stored dispatcher to a media3 audio EventDispatcher and calls onAudioDecoderInitialized.
 * Kind 1 does the same for the media3 video listener. Any other kind casts to an ExoPlayer 2 audio
 * dispatcher and calls f on its listener with no arguments, so the name and both time values go
 * unused there.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RendererEventRunnable implements Runnable {
    public final int kind;
    /**
     * Its type must match kind, otherwise run throws ClassCastException.
     */
    public final Object dispatcher;
    public final String decoderName;
    /**
     * Passed to the listener in the order name, initialization timestamp, then duration.
     */
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    public RendererEventRunnable(Object obj, String str, long j, long j2, int kind) {
        this.kind = kind;
        this.dispatcher = obj;
        this.decoderName = str;
        this.initializedTimestampMs = j;
        this.initializationDurationMs = j2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener audioRendererEventListener = ((AudioRendererEventListener.EventDispatcher) this.dispatcher).listener;
                String str = this.decoderName;
                long j = this.initializedTimestampMs;
                long j2 = this.initializationDurationMs;
                int i = Util.SDK_INT;
                audioRendererEventListener.onAudioDecoderInitialized(str, j, j2);
                return;
            case 1:
                VideoRendererEventListener videoRendererEventListener = ((VideoRendererEventListener.EventDispatcher) this.dispatcher).listener;
                String str2 = this.decoderName;
                long j3 = this.initializedTimestampMs;
                long j4 = this.initializationDurationMs;
                int i2 = Util.SDK_INT;
                videoRendererEventListener.onVideoDecoderInitialized(str2, j3, j4);
                return;
            default:
                com.google.android.exoplayer2.audio.AudioRendererEventListener audioRendererEventListener2 = ((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.dispatcher).listener;
                int i3 = com.google.android.exoplayer2.util.Util.SDK_INT;
                audioRendererEventListener2.f();
                return;
        }
    }
}
