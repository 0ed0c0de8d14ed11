/*
 * Dagger Factory class carrying Dagger's generated, scope and qualifier metadata annotations,
 * which a component calls through get() when this binding is requested.
 */
package com.dravelin.featureYouniverse.ui.create.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseUploadAnalytics_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
