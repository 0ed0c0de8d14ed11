package com.dravelin.featureAvatar.ui.export;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface AvatarVideoExportFragment_GeneratedInjector {
  void inject(AvatarVideoExportFragment avatarVideoExportFragment);
}
