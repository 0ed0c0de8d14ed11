/*
 * Adapts Choreographer frame callbacks to two receivers. Kinds 0, 1 and 2 pass the frame time to
 * the static ChoreographerVSyncPublisher.doFrame, and any other kind hands it to a cancellable
 * continuation. Choreographer supplies the frame time in nanoseconds and runs each posted callback
 * once, so a further frame needs another post.
 */
package unnamed;

import android.view.Choreographer;

import com.dravelin.common.render.clock.ChoreographerVSyncPublisher;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doFrame(long instant) {
        switch (this.kind) {
            case 0: {
                // Kinds 0, 1 and 2 make the same call, so between them the kind does not change
                // behaviour.
                ChoreographerVSyncPublisher.doFrame((ChoreographerVSyncPublisher) this.target, instant);
                return;
            }
            case 1: {
                ChoreographerVSyncPublisher.doFrame((ChoreographerVSyncPublisher) this.target, instant);
                return;
            }
            case 2: {
                ChoreographerVSyncPublisher.doFrame((ChoreographerVSyncPublisher) this.target, instant);
                return;
            }
            default: {
                // Resumes the waiting coroutine on the main dispatcher with the frame time.
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                continuation.o0(MainDispatcherLoader.a, instant);
                return;
            }
        }
    }
}
