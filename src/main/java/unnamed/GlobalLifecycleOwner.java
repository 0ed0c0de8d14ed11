/*
 * Exposes Coil's GlobalLifecycle through a single shared LifecycleOwner instance.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.request.GlobalLifecycle;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final GlobalLifecycleOwner INSTANCE = new GlobalLifecycleOwner();

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}
