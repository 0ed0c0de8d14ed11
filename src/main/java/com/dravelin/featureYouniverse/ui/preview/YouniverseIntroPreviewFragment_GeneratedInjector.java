/*
 * Entry point installed in the fragment component; the preview fragment casts its component to
 * this type and calls injectFragment at most once per instance.
 */
package com.dravelin.featureYouniverse.ui.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = YouniverseIntroPreviewFragment.class
)
@GeneratedEntryPoint
public interface YouniverseIntroPreviewFragment_GeneratedInjector {
  void injectFragment();
}
