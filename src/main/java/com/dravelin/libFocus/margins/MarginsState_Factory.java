/*
 * Dagger-generated Factory that creates MarginsState objects through the class's empty injectable
 * constructor.
 */
package com.dravelin.libFocus.margins;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MarginsState_Factory implements Factory<MarginsState> {
    @Override // javax.inject.Provider
    public final MarginsState get() {
        // A new object is built on every call. Sharing one instance under @Singleton depends on
        // the component's scoping.
        return new MarginsState();
    }

    public static final class InstanceHolder {
    }
}
