/*
 * Dagger-generated Factory that builds FirebaseNotificationsTokenHandler objects with the class's
 * no-argument constructor.
 */
package com.dravelin.libFirebaseNotifications.handlers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FirebaseNotificationsTokenHandler_Factory implements Factory<FirebaseNotificationsTokenHandler> {
    @Override // javax.inject.Provider
    public final FirebaseNotificationsTokenHandler get() {
        // Nothing is cached here, so every get() call returns a fresh handler instance.
        return new FirebaseNotificationsTokenHandler();
    }

    public static final class InstanceHolder {
    }
}
