/*
 * Runs a captured task through a static AFi1kSDK method chosen by switching_field: 0 uses e, 1
 * uses a and any other value uses c. Each method gets both the SDK instance and the task.
 */
package unnamed;

import com.appsflyer.internal.AFi1kSDK;

public final class SdkTaskRunnable implements Runnable {
    public final int switching_field;
    public final Runnable task;
    public final AFi1kSDK sdk;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.switching_field;
        if (i == 0) {
            AFi1kSDK.e(this.sdk, this.task);
        } else if (i != 1) {
            AFi1kSDK.c(this.sdk, this.task);
        } else {
            AFi1kSDK.a(this.sdk, this.task);
        }
    }

    /**
     * The arguments run SDK, task and then the case code, an order unlike the field order.
     */
    public SdkTaskRunnable(AFi1kSDK aFi1kSDK, Runnable runnable, int i) {
        this.switching_field = i;
        this.sdk = aFi1kSDK;
        this.task = runnable;
    }
}
