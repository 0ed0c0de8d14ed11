/*
 * Dagger Factory for UncropState with Dagger's metadata annotations, holding no fields or
 * dependencies.
 */
package com.dravelin.featureUncrop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UncropState_Factory implements Factory<UncropState> {
    @Override
    public UncropState get() {
        // Each call builds a fresh UncropState with no caching, so two calls give distinct
        // objects.
        return new UncropState();
    }

      public static final class InstanceHolder {
  }
}
