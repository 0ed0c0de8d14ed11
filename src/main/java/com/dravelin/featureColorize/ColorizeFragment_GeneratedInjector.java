package com.dravelin.featureColorize;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent; Hilt_ColorizeFragment casts the result of generatedComponent() to this interface
 * and calls injectFragment() once on attach.
 */
@OriginatingElement(
    topLevelClass = ColorizeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ColorizeFragment_GeneratedInjector {
  void injectFragment();
}
