/*
 * Implements Dagger's Factory interface, whose get method a component calls to obtain the object
 * this factory provides.
 */
package com.dravelin.featureYouniverse.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseResultSaveUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
