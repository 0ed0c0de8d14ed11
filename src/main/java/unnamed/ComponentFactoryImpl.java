/*
 * Firebase ComponentFactory that delegates create() to the static a method of one of three
 * registrars, passing the stored registrar and the container. The kind picks the registrar: 0 is
 * Crashlytics, 1 is in-app messaging, and any other value is in-app messaging display.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

public final class ComponentFactoryImpl implements ComponentFactory {
    // Selects which registrar creates the component.
    public final int kind;
    /**
     * This must be an instance of the registrar that matches the kind, or create() throws
     * ClassCastException.
     */
    public final Object registrar;

    public ComponentFactoryImpl(Object obj, int i) {
        this.kind = i;
        this.registrar = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        int i = this.kind;
        if (i == 0) {
            return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.registrar, componentContainer);
        }
        if (i != 1) {
            return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) this.registrar, componentContainer);
        }
        return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.registrar, componentContainer);
    }
}
