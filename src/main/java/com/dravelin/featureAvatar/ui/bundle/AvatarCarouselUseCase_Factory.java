/*
 * Dagger Factory contract for AvatarCarouselUseCase. It holds no fields or provider dependencies,
 * and callers reach the use case only through get().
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
public final class AvatarCarouselUseCase_Factory implements Factory<AvatarCarouselUseCase> {
  @Override
  public AvatarCarouselUseCase get() {
    throw null;
  }
}
