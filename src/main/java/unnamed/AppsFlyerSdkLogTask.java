/*
 * Runnable that passes its stored AFg1mSDK array to an AFLogger method chosen by kind: 0 calls
 * AFLogger.c, and every other value, 1 included, calls AFLogger.a.
 */
package unnamed;

import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFg1mSDK;

public final class AppsFlyerSdkLogTask implements Runnable {
    public final int kind;
    public final AFg1mSDK[] sdks;

    public AppsFlyerSdkLogTask(AFg1mSDK[] sdkArray, int i) {
        this.kind = i;
        this.sdks = sdkArray;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            AFLogger.c(this.sdks);
        } else if (i != 1) {
            AFLogger.a(this.sdks);
        } else {
            AFLogger.a(this.sdks);
        }
    }
}
