/*
 * Dagger-generated Factory that the dependency graph uses to request LayerFocusInterceptor
 * instances through the Provider get() method.
 */
package com.dravelin.libFocus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LayerFocusInterceptor_Factory implements Factory<LayerFocusInterceptor> {
    @Override // javax.inject.Provider
    public final LayerFocusInterceptor get() {
        throw null;
    }
}
