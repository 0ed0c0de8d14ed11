/*
 * Dagger factory with no dependencies: each call to get constructs and returns a new
 * DefaultHomeItemFactory, so nothing is cached between calls here.
 */
package com.dravelin.featureHome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultHomeItemFactory_Factory implements Factory {
    @Override
    public final Object get() {
        return new DefaultHomeItemFactory();
    }

    public static final class InstanceHolder {
    }
}
