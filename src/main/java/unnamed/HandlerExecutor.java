/*
 * Executor that runs each task by posting it to an Android Handler, so tasks run on that Handler's
 * looper thread rather than on the caller's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    // Kinds 3 and 5 post to the front of the queue, the rest post normally.
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // The boolean results of post and postAtFrontOfQueue are ignored, so the caller gets no
        // signal when the Handler refuses a task, for example because its looper is quitting.
        switch (this.kind) {
            case 0:
                this.handler.post(runnable);
                return;
            case 1:
                this.handler.post(runnable);
                return;
            case 2:
                this.handler.post(runnable);
                return;
            case 3:
                // Each front-of-queue post goes ahead of everything already waiting, so two tasks
                // posted this way run in reverse order.
                this.handler.postAtFrontOfQueue(runnable);
                return;
            case 4:
                this.handler.post(runnable);
                return;
            case 5:
                this.handler.postAtFrontOfQueue(runnable);
                return;
            case 6:
                this.handler.post(runnable);
                return;
            case 7:
                this.handler.post(runnable);
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }
}
