/*
 * Dagger factory for HomeViewModel, marked as generated, with empty scope and qualifier metadata
 * and no provider fields.
 */
package com.dravelin.featureHome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
