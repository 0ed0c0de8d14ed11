/*
 * Hilt entry point in the fragment component; Hilt_AvatarPackIntroFragment casts its component to
 * this type and calls injectFragment on first attach.
 */
package com.dravelin.featureAvatar.ui.packPreview;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AvatarPackIntroFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AvatarPackIntroFragment_GeneratedInjector {
  void injectFragment();
}
