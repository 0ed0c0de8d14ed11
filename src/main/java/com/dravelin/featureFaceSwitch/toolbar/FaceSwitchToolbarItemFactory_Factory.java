/*
 * FaceSwitchToolbarItemFactory_Factory is a Dagger Factory for the toolbar item factory, carrying
 * Dagger's scope, qualifier and generated markers.
 */
package com.dravelin.featureFaceSwitch.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceSwitchToolbarItemFactory_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
