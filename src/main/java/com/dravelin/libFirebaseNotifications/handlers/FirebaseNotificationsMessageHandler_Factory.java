/*
 * Dagger-generated Factory that gives the dependency graph its entry point for
 * FirebaseNotificationsMessageHandler through the typed Provider get() method.
 */
package com.dravelin.libFirebaseNotifications.handlers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FirebaseNotificationsMessageHandler_Factory implements Factory<FirebaseNotificationsMessageHandler> {
    @Override // javax.inject.Provider
    public final FirebaseNotificationsMessageHandler get() {
        throw null;
    }
}
