/*
 * Dagger-generated Factory that exposes LayerFocusUseCase to the dependency graph through the
 * typed Provider get() method.
 */
package com.dravelin.libFocus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LayerFocusUseCase_Factory implements Factory<LayerFocusUseCase> {
    @Override // javax.inject.Provider
    public final LayerFocusUseCase get() {
        throw null;
    }
}
