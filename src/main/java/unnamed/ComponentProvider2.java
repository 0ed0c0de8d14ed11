/*
 * Supplies a component for a Firebase registrar when asked: variant 0 returns ComponentRuntime.b
 * applied to the registrar, and any other variant returns ComponentRuntime.Builder.a applied to
 * it, with a fresh call on each get.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProvider2 implements Provider {
    public final int variant;
    public final ComponentRegistrar registrar;

    public ComponentProvider2(ComponentRegistrar componentRegistrar, int i) {
        this.variant = i;
        this.registrar = componentRegistrar;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.variant) {
            case 0:
                return ComponentRuntime.b(this.registrar);
            default:
                return ComponentRuntime.Builder.a(this.registrar);
        }
    }
}
