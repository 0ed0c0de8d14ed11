/*
 * Dagger Factory contract for AvatarCarouselVideoUseCase. It carries no fields or provider
 * dependencies, and components ask it for the use case only through get().
 */
package com.dravelin.featureAvatar.ui.bundle;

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
public final class AvatarCarouselVideoUseCase_Factory implements Factory<AvatarCarouselVideoUseCase> {
  @Override
  public AvatarCarouselVideoUseCase get() {
    throw null;
  }
}
