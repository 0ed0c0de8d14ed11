/*
 * Dagger Factory for UncropToolbarFactory with Dagger's metadata annotations; get ends in throw
 * null, raising NullPointerException instead of returning an instance.
 */
package com.dravelin.featureUncrop.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UncropToolbarFactory_Factory implements Factory<UncropToolbarFactory> {

  @Override
  public UncropToolbarFactory get() {
    throw null;
  }
}
