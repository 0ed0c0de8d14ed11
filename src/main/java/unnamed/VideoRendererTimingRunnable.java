/*
 * Forwards an int and a long from a video renderer event dispatcher to the dispatcher's listener
 * b. The constructor's argument order picks the call. The order (int, long) sets kind 0, and run
 * calls s(index, value). The order (long, int) sets kind 1, and run calls B(value, index).
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoRendererTimingRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int index;
    public final long value;

    /**
     * For example, new VideoRendererTimingRunnable(d, 2, 30L) matches this overload, so run calls
     * s(2, 30) on d.b.
     */
    public VideoRendererTimingRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int i, long j) {
        this.kind = 0;
        this.dispatcher = eventDispatcher;
        this.index = i;
        this.value = j;
    }

    /**
     * For example, new VideoRendererTimingRunnable(d, 30L, 2) matches this overload, so run calls
     * B(30, 2) on d.b.
     */
    public VideoRendererTimingRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long j, int i) {
        this.kind = 1;
        this.dispatcher = eventDispatcher;
        this.value = j;
        this.index = i;
    }

    public final void run() {
        // Both constructors store index and value the same way. Only kind decides which listener
        // method runs and in which order the two values are passed.
        switch (this.kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                int i = this.index;
                long j = this.value;
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.b;
                int i2 = Util.a;
                videoRendererEventListener.s(i, j);
                return;
            default:
                VideoRendererEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                long j2 = this.value;
                int i3 = this.index;
                VideoRendererEventListener videoRendererEventListener2 = eventDispatcher2.b;
                int i4 = Util.a;
                videoRendererEventListener2.B(j2, i3);
                return;
        }
    }
}
