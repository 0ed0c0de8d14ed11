/*
 * Dagger Factory whose get() always throws a NullPointerException via `throw null`, so it never
 * returns an object.
 */
package com.dravelin.featureYouniverse.ui.couples;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseCouplesAssembleViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
