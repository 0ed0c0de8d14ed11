/*
 * Dagger factory whose get returns a fresh use case on every call, each with its own state flow
 * starting at None.
 */
package com.dravelin.featureYouniverse.ui.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseIntroPreviewUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    return new YouniverseIntroPreviewUseCase();
  }

  public static final class InstanceHolder {
  }
}
