package com.dravelin.featureAvatar.ui.gender;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface AvatarGenderFragment_GeneratedInjector {
  void inject();
}
