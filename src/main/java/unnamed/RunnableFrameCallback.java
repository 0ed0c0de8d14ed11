package unnamed;

import android.view.Choreographer;

/**
 * Choreographer frame callbacks fire once, so each posting runs the task once. The frame time
 * frameTimeNanos is ignored.
 */
public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable task;

    public RunnableFrameCallback(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.task.run();
    }
}
