/*
 * Hilt entry point installed in the fragment component; Hilt_TextToImageFragment casts its
 * generated component to this type and calls inject when it attaches.
 */
package com.dravelin.text2image;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TextToImageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TextToImageFragment_GeneratedInjector {
  void inject();
}
