/*
 * Runnable that delivers one audio renderer exception to the listener held in field b of an
 * EventDispatcher. With kind 0 it calls y(exc); with any other kind it calls c(exc).
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorDispatchRunnable implements Runnable {
    // Selects which listener callback receives the exception.
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;

    public AudioErrorDispatchRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.exception = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.kind == 0) {
            AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
            Exception exc = this.exception;
            // The listener is read from the dispatcher when run() executes, not when the runnable
            // is built, so it sees whatever b holds at that moment.
            AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
            int i = Util.a;
            audioRendererEventListener.y(exc);
            return;
        }
        // Any kind other than 0, negative values included, reaches this branch.
        AudioRendererEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
        Exception exc2 = this.exception;
        AudioRendererEventListener audioRendererEventListener2 = eventDispatcher2.b;
        int i2 = Util.a;
        audioRendererEventListener2.c(exc2);
    }
}
