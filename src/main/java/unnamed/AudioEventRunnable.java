/*
 * Packs a target and up to three values into a Runnable so that a call can be made later. Kind 0
 * treats the target as a media3 audio event dispatcher and passes all three values to its
 * listener's A. Any other kind treats the target as the exoplayer2 dispatcher and calls g on its
 * listener with no arguments.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int count;
    public final long firstValue;
    public final long secondValue;

    /**
     * The kind comes last. The target's runtime class must match the kind, or the cast in run
     * throws ClassCastException.
     */
    public AudioEventRunnable(Object target, int count, long firstValue, long secondValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.count = count;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AudioRendererEventListener listener = ((AudioRendererEventListener.EventDispatcher) this.target).b;
                listener.A(this.count, this.firstValue, this.secondValue);
                return;
            }
            default: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener listener = ((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target).b;
                listener.g();
                return;
            }
        }
    }
}
