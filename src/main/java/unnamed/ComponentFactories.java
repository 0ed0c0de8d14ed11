/*
 * Adapts three static factory methods to the ComponentFactory interface so each can be registered
 * with a Qualified value bound in. create forwards the stored Qualified and the container to the
 * factory chosen by kind. Kind 0 goes to the heartbeat controller, kind 1 to the performance
 * registrar, and any other value to the remote config registrar. The created object is returned as
 * the callee made it.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentFactories implements ComponentFactory {
    public final int kind;
    /**
     * Handed to whichever factory the kind selects; its meaning is set by that callee.
     */
    public final Qualified qualified;

    public ComponentFactories(Qualified qualified, int kind) {
        this.kind = kind;
        this.qualified = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0: {
                return DefaultHeartBeatController.d(this.qualified, componentContainer);
            }
            case 1: {
                return FirebasePerfRegistrar.b(this.qualified, componentContainer);
            }
            default: {
                return RemoteConfigRegistrar.a(this.qualified, componentContainer);
            }
        }
    }
}
