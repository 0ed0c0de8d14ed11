/*
 * Dagger Factory whose get() always throws a NullPointerException through `throw null`, so no
 * instance is ever produced.
 */
package com.dravelin.featureYouniverse.ui.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseCreateViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
