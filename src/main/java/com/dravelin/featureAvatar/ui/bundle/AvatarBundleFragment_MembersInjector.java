/*
 * Dagger members injector for AvatarBundleFragment. injectMembers writes nothing, so any instance
 * passed to it, null included, is left unchanged.
 */
package com.dravelin.featureAvatar.ui.bundle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AvatarBundleFragment_MembersInjector implements MembersInjector<AvatarBundleFragment> {
  @Override
  public void injectMembers(AvatarBundleFragment instance) {
  }
}
