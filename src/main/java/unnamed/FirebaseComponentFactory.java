/*
 * Creates a component from a container by delegating to one of five static Component methods, each
 * given the held instance and the container. The kind fixed at construction picks the method: 0
 * uses d, 1 uses a, 2 uses b, 3 uses e, and any other value, negatives included, uses c.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int kind;
    public final Object instance;

    public FirebaseComponentFactory(Object instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int i = this.kind;
        if (i == 0) {
            return Component.d(this.instance, componentContainer);
        }
        if (i == 1) {
            return Component.a(this.instance, componentContainer);
        }
        if (i == 2) {
            return Component.b(this.instance, componentContainer);
        }
        if (i == 3) {
            return Component.e(this.instance, componentContainer);
        }
        return Component.c(this.instance, componentContainer);
    }
}
