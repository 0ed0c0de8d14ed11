/*
 * Dagger-generated Factory that exposes MarginsUseCase to the dependency graph through the typed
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
public final class MarginsUseCase_Factory implements Factory<MarginsUseCase> {
    @Override // javax.inject.Provider
    public final MarginsUseCase get() {
        throw null;
    }
}
