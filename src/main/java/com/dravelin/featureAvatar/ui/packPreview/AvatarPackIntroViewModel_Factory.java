/*
 * Dagger Factory bound to AvatarPackIntroViewModel, which the object graph calls get on to request
 * that view model, with empty scope metadata.
 */
package com.dravelin.featureAvatar.ui.packPreview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarPackIntroViewModel_Factory implements Factory<AvatarPackIntroViewModel> {
  @Override
  public AvatarPackIntroViewModel get() {
    throw null;
  }
}
