/*
 * Hilt entry point installed in the fragment component; the results fragment's base class casts
 * its generated component to this type and calls inject.
 */
package com.dravelin.text2image.ui.results;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TextToImageResultsFragment.class
)
@GeneratedEntryPoint
public interface TextToImageResultsFragment_GeneratedInjector {
  void inject();
}
