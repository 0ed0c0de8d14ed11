package com.dravelin.featureAvatar.ui.avatarPicker;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface AvatarPickerFragment_GeneratedInjector {
  /**
   * Hilt_AvatarPickerFragment calls this once, on the first attach.
   */
  public void inject();
}
