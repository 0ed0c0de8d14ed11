/*
 * Runs one static AFd1fSDK call on the held SDK instance, chosen by kind: 0 calls a, 1 and 2 call
 * d, and 3 or any other value calls c.
 */
package unnamed;

import com.appsflyer.internal.AFd1fSDK;

public final class AppsFlyerTask implements Runnable {
    public final int kind;
    public final AFd1fSDK sdk;

    public AppsFlyerTask(AFd1fSDK sdk, int kind) {
        this.kind = kind;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            AFd1fSDK.a(this.sdk);
        } else if (i == 1) {
            AFd1fSDK.d(this.sdk);
        } else if (i == 2) {
            AFd1fSDK.d(this.sdk);
        } else if (i == 3) {
            AFd1fSDK.c(this.sdk);
        } else {
            AFd1fSDK.c(this.sdk);
        }
    }
}
