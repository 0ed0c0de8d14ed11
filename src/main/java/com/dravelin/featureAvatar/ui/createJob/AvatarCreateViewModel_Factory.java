/*
 * Dagger Factory contract for AvatarCreateViewModel. It keeps no fields or provider dependencies,
 * and components request the view model only through get().
 */
package com.dravelin.featureAvatar.ui.createJob;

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
public final class AvatarCreateViewModel_Factory implements Factory<AvatarCreateViewModel> {
  @Override
  public AvatarCreateViewModel get() {
    throw null;
  }
}
