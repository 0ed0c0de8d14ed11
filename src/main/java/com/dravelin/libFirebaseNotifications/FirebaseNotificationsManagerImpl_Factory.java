/*
 * Dagger-generated Factory through which the component graph obtains
 * FirebaseNotificationsManagerImpl instances by calling the Provider get() method.
 */
package com.dravelin.libFirebaseNotifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FirebaseNotificationsManagerImpl_Factory implements Factory<FirebaseNotificationsManagerImpl> {
    @Override // javax.inject.Provider
    public final FirebaseNotificationsManagerImpl get() {
        throw null;
    }
}
