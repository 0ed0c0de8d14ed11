/*
 * Factory marked @DaggerGenerated, carrying scope and qualifier metadata annotations; it keeps no
 * fields, injected dependencies or other state.
 */
package com.dravelin.featureDoubleExposure.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DoubleExposureUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
