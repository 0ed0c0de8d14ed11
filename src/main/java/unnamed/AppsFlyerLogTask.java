/*
 * Runnable that holds a Function1 and passes it to AFLogger.b only when run() executes, on
 * whichever thread runs it.
 */
package unnamed;

import com.appsflyer.AFLogger;

import kotlin.jvm.functions.Function1;

public final class AppsFlyerLogTask implements Runnable {
    public final int kind;
    public final Function1 function;

    public AppsFlyerLogTask(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AFLogger.b(this.function);
    }
}
