/*
 * Defers a single static call on the wrapped SDK object to whatever executor runs this Runnable.
 */
package unnamed;

import com.appsflyer.internal.AFb1vSDK;
import com.appsflyer.internal.AFd1nSDK;

public final class AppsFlyerRunnable implements Runnable {
    public final int kind;
    public final AFd1nSDK sdk;

    public AppsFlyerRunnable(AFd1nSDK aFd1nSDK, int i) {
        this.kind = i;
        this.sdk = aFd1nSDK;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only a default branch exists, so the kind value never changes what runs.
        switch (kind) {
            default:
                AFb1vSDK.e(sdk);
                return;
        }
    }
}
