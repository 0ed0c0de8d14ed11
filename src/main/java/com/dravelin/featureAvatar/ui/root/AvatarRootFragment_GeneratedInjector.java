/*
 * Hilt entry point installed in FragmentComponent; Hilt_AvatarRootFragment casts its fragment
 * component to this interface and calls inject once, on its first onAttach.
 */
package com.dravelin.featureAvatar.ui.root;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AvatarRootFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AvatarRootFragment_GeneratedInjector {
  void inject(AvatarRootFragment avatarRootFragment);
}
