/*
 * Dagger Factory whose get() always throws a NullPointerException through `throw null`, so it
 * never supplies an object.
 */
package com.dravelin.featureYouniverse.ui.choose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseChooseFlowViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
