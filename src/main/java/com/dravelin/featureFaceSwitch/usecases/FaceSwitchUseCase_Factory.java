/*
 * FaceSwitchUseCase_Factory is a Dagger Factory for the face switch use case, marked with Dagger's
 * scope, qualifier and generated annotations.
 */
package com.dravelin.featureFaceSwitch.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceSwitchUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
