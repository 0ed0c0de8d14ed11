/*
 * FaceSwitchToolbarActiveToolFactory_Factory is a Dagger Factory for the toolbar's active-tool
 * factory, carrying Dagger's scope, qualifier and generated markers.
 */
package com.dravelin.featureFaceSwitch.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceSwitchToolbarActiveToolFactory_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
