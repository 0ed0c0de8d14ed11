/*
 * Hilt entry point installed in FragmentComponent. Hilt_AvatarGenderFragment casts its fragment
 * component to this interface during the first onAttach.
 */
package com.dravelin.featureAvatar.ui.gender;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AvatarGenderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AvatarGenderFragment_GeneratedInjector {
  void inject();
}
