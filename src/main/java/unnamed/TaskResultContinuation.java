/*
 * Connects a TaskCompletionSource to two callback styles. As a Tasks Continuation, then passes the
 * source and the finished task to one of three Crashlytics Utils helpers, chosen by mode. As an
 * RxJava Function, apply passes the source and a Throwable to a DisplayCallbacksImpl helper,
 * whatever the mode.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

import io.reactivex.functions.Function;

public final class TaskResultContinuation implements Continuation, Function {
    public final int mode;
    public final TaskCompletionSource source;

    public TaskResultContinuation(TaskCompletionSource taskCompletionSource, int mode) {
        this.mode = mode;
        this.source = taskCompletionSource;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is cast to Throwable, so any other type throws ClassCastException.
        return DisplayCallbacksImpl.c(this.source, (Throwable) obj);
    }

    @Override
    public final Object then(Task task) {
        // Mode 0 uses d, mode 1 uses b, and every other value uses a.
        switch (this.mode) {
            case 0:
                return Utils.d(this.source, task);
            case 1:
                return Utils.b(this.source, task);
            default:
                return Utils.a(this.source, task);
        }
    }
}
