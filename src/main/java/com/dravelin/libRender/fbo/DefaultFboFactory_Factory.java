/*
 * Dagger Factory binding for DefaultFboFactory, presenting it to the object graph as a
 * javax.inject.Provider, with empty scope and qualifier metadata.
 */
package com.dravelin.libRender.fbo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DefaultFboFactory_Factory implements Factory<DefaultFboFactory> {
    @Override // javax.inject.Provider
    public DefaultFboFactory get() {
        throw null;
    }
}
