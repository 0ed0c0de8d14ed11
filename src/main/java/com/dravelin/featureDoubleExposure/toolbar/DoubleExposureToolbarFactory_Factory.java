/*
 * Factory class tagged @DaggerGenerated with scope and qualifier metadata annotations; it declares
 * no fields, constructor arguments or shared state.
 */
package com.dravelin.featureDoubleExposure.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DoubleExposureToolbarFactory_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
