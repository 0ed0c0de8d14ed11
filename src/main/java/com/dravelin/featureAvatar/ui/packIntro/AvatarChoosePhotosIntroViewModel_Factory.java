/*
 * Dagger Factory bound to AvatarChoosePhotosIntroViewModel, through which the object graph
 * requests that view model by calling get, with empty scope and qualifier metadata.
 */
package com.dravelin.featureAvatar.ui.packIntro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarChoosePhotosIntroViewModel_Factory implements Factory<AvatarChoosePhotosIntroViewModel> {
  @Override
  public AvatarChoosePhotosIntroViewModel get() {
    throw null;
  }
}
