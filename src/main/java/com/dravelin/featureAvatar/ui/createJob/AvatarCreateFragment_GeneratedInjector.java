/*
 * Hilt entry point in FragmentComponent for AvatarCreateFragment: Hilt_AvatarCreateFragment casts
 * its fragment component to it and calls the no-argument inject() on the first attach.
 */
package com.dravelin.featureAvatar.ui.createJob;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AvatarCreateFragment.class
)
public interface AvatarCreateFragment_GeneratedInjector {
  void inject();
}
