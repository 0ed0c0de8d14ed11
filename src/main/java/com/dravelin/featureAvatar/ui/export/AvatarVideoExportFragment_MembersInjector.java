/*
 * Dagger MembersInjector for AvatarVideoExportFragment. Its injectMembers body is empty, so
 * calling it leaves the given fragment instance unchanged.
 */
package com.dravelin.featureAvatar.ui.export;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AvatarVideoExportFragment_MembersInjector implements MembersInjector<AvatarVideoExportFragment> {
  @Override
  public void injectMembers(AvatarVideoExportFragment instance) {
  }
}
