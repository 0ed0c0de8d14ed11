/*
 * Implements Dagger's Factory interface, whose get method a component calls to obtain the object
 * it provides, and carries Dagger's scope and qualifier metadata.
 */
package com.dravelin.featureYouniverse.ui.preview.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseIntroAnalytics_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
