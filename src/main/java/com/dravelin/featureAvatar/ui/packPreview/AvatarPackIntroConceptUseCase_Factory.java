/*
 * Dagger Factory bound to AvatarPackIntroConceptUseCase, through which the object graph requests
 * that use case by calling get, with empty scope and qualifier metadata.
 */
package com.dravelin.featureAvatar.ui.packPreview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarPackIntroConceptUseCase_Factory implements Factory<AvatarPackIntroConceptUseCase> {
  @Override
  public AvatarPackIntroConceptUseCase get() {
    throw null;
  }
}
