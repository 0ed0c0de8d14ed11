/*
 * Entry point installed in the fragment component; onAttach casts the component to this type and
 * calls injectFragment at most once per fragment instance.
 */
package com.dravelin.featureYouniverse.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = YouniverseChoosePhotosIntroFragment.class
)
@GeneratedEntryPoint
public interface YouniverseChoosePhotosIntroFragment_GeneratedInjector {
  void injectFragment();
}
