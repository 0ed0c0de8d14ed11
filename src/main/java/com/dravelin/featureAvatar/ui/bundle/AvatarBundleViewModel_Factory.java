/*
 * Dagger Factory contract for AvatarBundleViewModel. The class keeps no fields or provider
 * dependencies, and components request the view model through get().
 */
package com.dravelin.featureAvatar.ui.bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarBundleViewModel_Factory implements Factory<AvatarBundleViewModel> {
  @Override
  public AvatarBundleViewModel get() {
    throw null;
  }
}
