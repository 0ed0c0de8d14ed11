/*
 * OverlayFacesUseCase_Factory is a Dagger Factory for the overlay-faces use case, tagged with
 * Dagger's scope, qualifier and generated metadata.
 */
package com.dravelin.featureFaceSwitch.intro.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverlayFacesUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
