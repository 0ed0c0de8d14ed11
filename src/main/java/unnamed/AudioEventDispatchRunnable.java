/*
 * A Runnable that hands a DecoderCounters object to the audio renderer listener held by an event
 * dispatcher, so the delivery can run later on whatever thread executes it. The mode given at
 * construction picks which of two listener methods gets the counters.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import java.util.Objects;

public final class AudioEventDispatchRunnable implements Runnable {
    public final int mode;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioEventDispatchRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int mode) {
        this.mode = mode;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        DecoderCounters decoderCounters = this.counters;
        // Mode 0 calls q, and every other mode calls k.
        switch (mode) {
            case 0:
                // Only mode 0 null-checks the dispatcher first; the default branch fails with a
                // NullPointerException when it reads the listener field instead.
                Objects.requireNonNull(eventDispatcher);
                // The empty synchronized block takes and releases the counters' monitor before the
                // listener is called, so it waits for any thread that holds that lock.
                synchronized (decoderCounters) {
                }
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
                int sdkInt = Util.SDK_INT;
                audioRendererEventListener.q(decoderCounters);
                return;
            default:
                AudioRendererEventListener audioRendererEventListener2 = eventDispatcher.listener;
                int sdkVersion = Util.SDK_INT;
                audioRendererEventListener2.k(decoderCounters);
                return;
        }
    }
}
