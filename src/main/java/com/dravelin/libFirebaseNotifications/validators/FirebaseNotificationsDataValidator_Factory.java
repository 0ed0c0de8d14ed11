/*
 * Dagger-generated Factory for FirebaseNotificationsDataValidator, which needs no dependencies and
 * so is built directly.
 */
package com.dravelin.libFirebaseNotifications.validators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FirebaseNotificationsDataValidator_Factory implements Factory<FirebaseNotificationsDataValidator> {
    @Override // javax.inject.Provider
    public final FirebaseNotificationsDataValidator get() {
        // Nothing is held between calls, so each get() creates a separate validator through the
        // @Inject constructor.
        return new FirebaseNotificationsDataValidator();
    }

    public static final class InstanceHolder {
    }
}
