/*
 * Hilt entry point installed in FragmentComponent and tied to AvatarPickerFragment, and
 * Hilt_AvatarPickerFragment casts its generated component to this type and calls inject().
 */
package com.dravelin.featureAvatar.ui.avatarPicker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AvatarPickerFragment.class
)
@GeneratedEntryPoint
public interface AvatarPickerFragment_GeneratedInjector {
  public void inject();
}
