/*
 * Runs profile install work in two hops. Mode 0 hands a mode 1 copy of itself to a new
 * single-thread executor, and mode 1 calls ProfileInstaller.c with the stored context.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundInstallTask implements Runnable {
    public final int mode;
    public final Context context;

    public BackgroundInstallTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Context context = this.context;
                // The pool has zero core threads, one at most and an unbounded queue. So one
                // worker runs the task off the calling thread and may exit as soon as it is idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new BackgroundInstallTask(context, 1));
                break;
            default:
                ProfileInstaller.c(this.context, Callbacks.profileWriteExecutor, ProfileInstaller.a, false);
        }
    }
}
