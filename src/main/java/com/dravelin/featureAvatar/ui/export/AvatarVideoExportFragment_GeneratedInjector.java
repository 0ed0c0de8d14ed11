/*
 * Hilt entry point installed in FragmentComponent. Hilt_AvatarVideoExportFragment casts its
 * fragment component to this interface and calls inject on the first attach.
 */
package com.dravelin.featureAvatar.ui.export;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AvatarVideoExportFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AvatarVideoExportFragment_GeneratedInjector {
  void inject(AvatarVideoExportFragment avatarVideoExportFragment);
}
