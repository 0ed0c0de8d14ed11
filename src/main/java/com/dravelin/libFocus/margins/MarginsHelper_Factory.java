/*
 * Dagger-generated Factory that exposes MarginsHelper to the dependency graph through its typed
 * Provider get() method.
 */
package com.dravelin.libFocus.margins;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MarginsHelper_Factory implements Factory<MarginsHelper> {
    @Override // javax.inject.Provider
    public final MarginsHelper get() {
        throw null;
    }
}
