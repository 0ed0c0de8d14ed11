/*
 * Factory class tagged @DaggerGenerated with scope and qualifier metadata annotations; it holds no
 * fields, dependencies or state of its own.
 */
package com.dravelin.featureDoubleExposure.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DoubleExposureUseCaseFactory_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
