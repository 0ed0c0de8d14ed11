/*
 * Entry point installed in the fragment component; Hilt_FaceSwitchIntroFragment casts its
 * component to this type and calls injectFaceSwitchIntroFragment at most once per fragment on
 * attach.
 */
package com.dravelin.featureFaceSwitch.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FaceSwitchIntroFragment.class
)
public interface FaceSwitchIntroFragment_GeneratedInjector {
  void injectFaceSwitchIntroFragment();
}
