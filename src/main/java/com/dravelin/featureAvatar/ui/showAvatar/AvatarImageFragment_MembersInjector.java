/*
 * Members injector whose injectMembers does nothing with the AvatarImageFragment it receives, so
 * the fragment gets no field values through this class.
 */
package com.dravelin.featureAvatar.ui.showAvatar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvatarImageFragment_MembersInjector implements MembersInjector<AvatarImageFragment> {
  @Override
  public void injectMembers(AvatarImageFragment instance) {
  }
}
