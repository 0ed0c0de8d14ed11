/*
 * Dagger factory for RunningWorkUseCase: each get call builds a new instance, and the factory
 * itself keeps none.
 */
package com.dravelin.featureYouniverse.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RunningWorkUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    return new RunningWorkUseCase();
  }

  public static final class InstanceHolder {
  }
}
