/*
 * Supplies a Firebase component lazily: get() runs only when the value is requested, and argument
 * is cast to the type the chosen case needs.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ComponentProvider implements Provider {
    public final int caseId;
    public final Object argument;

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // caseId 0 expects a String for ComponentDiscovery.a; any other value expects a
        // FirebaseApp for FirebaseInstallations.a. A mismatched argument throws ClassCastException
        // in get().
        switch (this.caseId) {
            case 0:
                return ComponentDiscovery.a((String) this.argument);
            default:
                return FirebaseInstallations.a((FirebaseApp) this.argument);
        }
    }

    public ComponentProvider(Object obj, int i) {
        this.caseId = i;
        this.argument = obj;
    }
}
