/*
 * Dagger factory for DefaultRenderEngine: each get() call builds a new engine with its no-argument
 * constructor, since no scope value is set on the binding.
 */
package com.dravelin.libRender.engine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DefaultRenderEngine_Factory implements Factory<DefaultRenderEngine> {
    @Override // javax.inject.Provider
    public DefaultRenderEngine get() {
        return new DefaultRenderEngine();
    }

    public static final class InstanceHolder {
    }
}
