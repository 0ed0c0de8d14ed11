/*
 * Delivers a DecoderCounters object from a video renderer event dispatcher to the dispatcher's
 * listener b. Kind 0 calls l with the counters, and any other kind calls x with them. The
 * dispatcher, counters and kind are fixed at construction, and the call happens only when run
 * executes.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.Objects;

public final class VideoRendererEventRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    /**
     * kind is the last argument. Only 0 has its own case, so every other value takes the default
     * branch.
     */
    public VideoRendererEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                DecoderCounters decoderCounters = this.counters;
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.b;
                int i = Util.a;
                videoRendererEventListener.l(decoderCounters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                DecoderCounters decoderCounters2 = this.counters;
                // A null dispatcher fails here with NullPointerException in the default branch. In
                // the kind 0 branch it fails at the read of b.
                Objects.requireNonNull(eventDispatcher2);
                synchronized (decoderCounters2) {
                }
                VideoRendererEventListener videoRendererEventListener2 = eventDispatcher2.b;
                int i2 = Util.a;
                videoRendererEventListener2.x(decoderCounters2);
                return;
        }
    }
}
