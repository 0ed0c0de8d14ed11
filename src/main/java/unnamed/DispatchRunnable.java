/*
 * Wraps one of two calls as a Runnable so it can run later. Kind 0 invokes
 * AFInAppEventParameterName on the target, and any other kind passes the target to the static
 * AFb1vSDK.b.
 */
package unnamed;

import com.appsflyer.internal.AFb1vSDK;
import com.appsflyer.internal.AFe1ySDK;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Its class must fit the kind, since run casts it directly.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((AFe1ySDK) this.target).AFInAppEventParameterName();
                return;
            }
            default: {
                AFb1vSDK.b((AFb1vSDK) this.target);
                return;
            }
        }
    }
}
