/*
 * A Hilt entry point installed in FragmentComponent; Hilt_YouniverseAvatarPickerFragment casts its
 * component to this type and calls the argument-less injectFragment on the first attach.
 */
package com.dravelin.featureYouniverse.ui.avatarPicker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YouniverseAvatarPickerFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface YouniverseAvatarPickerFragment_GeneratedInjector {
  void injectFragment();
}
