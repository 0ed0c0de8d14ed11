/*
 * Hilt entry point installed in the fragment component; the fragment base class fetches it from
 * the generated component and calls inject() once on attach.
 */
package com.dravelin.text2image.ui.input;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TextToImageInputFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TextToImageInputFragment_GeneratedInjector {
  void inject();
}
