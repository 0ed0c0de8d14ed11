/*
 * Empty Dagger module for the ViewModel component, declaring no bindings.
 */
package com.dravelin.featureImagePicker.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@InstallIn(ViewModelComponent.class)
@dagger.Module
public interface ImagePickerModule {
}
