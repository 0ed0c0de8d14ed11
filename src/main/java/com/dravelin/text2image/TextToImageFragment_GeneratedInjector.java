package com.dravelin.text2image;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface TextToImageFragment_GeneratedInjector {
  /**
   * The component returned by generatedComponent() must implement this interface, or the cast in
   * onAttach throws ClassCastException.
   */
  void inject();
}
