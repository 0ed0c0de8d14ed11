/*
 * Dagger Factory for RunningWorkUseCase: each get() call runs the no-argument constructor and
 * returns a new instance, so sharing one instance depends on the component caching it.
 */
package com.dravelin.featureAvatar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RunningWorkUseCase_Factory implements Factory<RunningWorkUseCase> {
  @Override
  public RunningWorkUseCase get() {
    return new RunningWorkUseCase();
  }

  public static final class InstanceHolder {
  }
}
