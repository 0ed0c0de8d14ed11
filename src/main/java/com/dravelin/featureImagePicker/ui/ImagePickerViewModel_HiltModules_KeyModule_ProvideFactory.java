/*
 * Factory whose get() returns the fully qualified ImagePickerViewModel class name as a constant
 * string; the nested InstanceHolder has no members.
 */
package com.dravelin.featureImagePicker.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImagePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.featureImagePicker.ui.ImagePickerViewModel";
  }

  public static final class InstanceHolder {
  }
}
