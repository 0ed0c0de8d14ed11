/*
 * Refreshes the available protocol versions for every known native app info, then clears the
 * async-updating flag. The task holds no state, so the single INSTANCE is shared.
 */
package unnamed;

import com.facebook.internal.NativeProtocol;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Iterator;

public final class NativeAppInfoResetTask implements Runnable {
    public static final NativeAppInfoResetTask INSTANCE = new NativeAppInfoResetTask();

    @Override
    public final void run() {
        NativeProtocol nativeProtocol = NativeProtocol.INSTANCE;
        // The whole task is skipped while crash shield reports NativeProtocol as crashing. Any
        // throwable, including one from the flag reset, goes to the handler instead of
        // propagating.
        if (!CrashShieldHandler.isObjectCrashing(NativeProtocol.class)) {
            try {
                try {
                    Iterator iterator = NativeProtocol.c.iterator();
                    while (iterator.hasNext()) {
                        ((NativeProtocol.NativeAppInfo) iterator.next()).fetchAvailableVersions(true);
                    }
                } finally {
                    // This runs in finally, so the flag is cleared even when a fetch throws.
                    NativeProtocol.protocolVersionsAsyncUpdating.set(false);
                }
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, NativeProtocol.class);
            }
        }
    }
}
