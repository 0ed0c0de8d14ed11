/*
 * Members injector for AvatarRootFragment whose injectMembers leaves the instance untouched, so no
 * field of the fragment is assigned through it.
 */
package com.dravelin.featureAvatar.ui.root;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvatarRootFragment_MembersInjector implements MembersInjector<AvatarRootFragment> {
  @Override
  public void injectMembers(AvatarRootFragment instance) {
  }
}
