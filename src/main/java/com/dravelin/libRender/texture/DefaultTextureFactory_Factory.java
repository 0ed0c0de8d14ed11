/*
 * Dagger factory for DefaultTextureFactory: get() returns a new instance from its no-argument
 * constructor on each call, because no scope is declared on the binding.
 */
package com.dravelin.libRender.texture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DefaultTextureFactory_Factory implements Factory<DefaultTextureFactory> {
    @Override // javax.inject.Provider
    public DefaultTextureFactory get() {
        return new DefaultTextureFactory();
    }

    public static final class InstanceHolder {
    }
}
