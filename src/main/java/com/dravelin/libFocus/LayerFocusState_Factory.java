/*
 * Dagger-generated Factory that creates LayerFocusState objects with the empty injectable
 * constructor.
 */
package com.dravelin.libFocus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LayerFocusState_Factory implements Factory<LayerFocusState> {
    @Override // javax.inject.Provider
    public final LayerFocusState get() {
        // Each call builds a new state object. Reuse under the class's @Singleton scope is handled
        // by the component, not by this factory.
        return new LayerFocusState();
    }

    public static final class InstanceHolder {
    }
}
