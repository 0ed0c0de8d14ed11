/*
 * Implements Dagger's raw Factory interface for the intro preview concept use case; its get
 * creates no object, so this factory never returns a value.
 */
package com.dravelin.featureYouniverse.ui.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YouniverseIntroPreviewConceptUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
