/*
 * Hilt entry point in the fragment component for ImagePickerFragment; its base class casts the
 * component to this and calls inject().
 */
package com.dravelin.featureImagePicker.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImagePickerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ImagePickerFragment_GeneratedInjector {
  void inject();
}
