/*
 * Defers one call on the given SDK object. run passes the object to the static AFi1hSDK.b when
 * kind is 0, and to AFi1hSDK.a for any other kind.
 */
package unnamed;

import com.appsflyer.internal.AFi1hSDK;

public final class SdkCallRunnable implements Runnable {
    public final int kind;
    public final AFi1hSDK sdk;

    public SdkCallRunnable(AFi1hSDK aFi1hSDK, int i) {
        this.kind = i;
        this.sdk = aFi1hSDK;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                AFi1hSDK.b(this.sdk);
                return;
            default:
                AFi1hSDK.a(this.sdk);
                return;
        }
    }
}
