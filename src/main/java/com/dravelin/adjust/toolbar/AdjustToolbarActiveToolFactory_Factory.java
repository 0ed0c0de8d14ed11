/*
 * Dagger Factory that supplies AdjustToolbarActiveToolFactory: each get call builds a fresh
 * instance with the no-argument constructor, so nothing is cached or shared between calls.
 */
package com.dravelin.adjust.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdjustToolbarActiveToolFactory_Factory implements Factory {
    public static final class InstanceHolder {
    }

    @Override
    public final Object get() {
        return new AdjustToolbarActiveToolFactory();
    }
}
