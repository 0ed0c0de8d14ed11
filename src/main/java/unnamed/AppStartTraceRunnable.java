/*
 * Runs one of four static AppStartTrace methods on the captured trace when posted as a Runnable,
 * chosen by caseId.
 */
package unnamed;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class AppStartTraceRunnable implements Runnable {
    public final int caseId;
    public final AppStartTrace trace;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseId;
        // 0 calls b, 1 calls c and 2 calls a; every other value, including negatives, calls e.
        if (i == 0) {
            AppStartTrace.b(this.trace);
        } else if (i == 1) {
            AppStartTrace.c(this.trace);
        } else if (i != 2) {
            AppStartTrace.e(this.trace);
        } else {
            AppStartTrace.a(this.trace);
        }
    }

    public AppStartTraceRunnable(AppStartTrace appStartTrace, int i) {
        this.caseId = i;
        this.trace = appStartTrace;
    }
}
