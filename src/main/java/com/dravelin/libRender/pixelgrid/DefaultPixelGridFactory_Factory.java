/*
 * Dagger factory for DefaultPixelGridFactory: every get() call builds a new instance through the
 * no-argument constructor, as the empty scope metadata leaves it unscoped.
 */
package com.dravelin.libRender.pixelgrid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DefaultPixelGridFactory_Factory implements Factory<DefaultPixelGridFactory> {
    @Override // javax.inject.Provider
    public DefaultPixelGridFactory get() {
        return new DefaultPixelGridFactory();
    }

    public static final class InstanceHolder {
    }
}
