/*
 * Holds the two Dagger modules for ImagePickerViewModel: an abstract binds module in the ViewModel
 * component and a key module in the activity-retained component, both empty.
 */
package com.dravelin.featureImagePicker.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ImagePickerViewModel.class
)
public final class ImagePickerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
