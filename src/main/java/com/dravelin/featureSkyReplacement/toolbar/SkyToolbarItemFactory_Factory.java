/*
 * Implements Dagger's Factory contract for SkyToolbarItemFactory through get(), marked with
 * argument-free qualifier and scope metadata annotations and a generated marker.
 */
package com.dravelin.featureSkyReplacement.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SkyToolbarItemFactory_Factory implements Factory<SkyToolbarItemFactory> {
  @Override
  public SkyToolbarItemFactory get() {
    throw null;
  }
}
