/*
 * Hilt entry point installed in FragmentComponent: Hilt_AvatarBundleFragment casts its fragment
 * component to this interface and calls inject on the first attach.
 */
package com.dravelin.featureAvatar.ui.bundle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = AvatarBundleFragment.class)
public interface AvatarBundleFragment_GeneratedInjector {
  void inject(AvatarBundleFragment avatarBundleFragment);
}
