/*
 * FaceSwitchAnalytics_Factory is a Dagger Factory for the face-switch analytics type, carrying
 * Dagger's scope, qualifier and generated markers.
 */
package com.dravelin.featureFaceSwitch.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceSwitchAnalytics_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
