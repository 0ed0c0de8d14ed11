/*
 * Declares a Hilt entry point installed in the fragment component, whose inject method fills in a
 * YouniverseImageFragment's dependencies.
 */
package com.dravelin.featureYouniverse.ui.showAvatar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = YouniverseImageFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface YouniverseImageFragment_GeneratedInjector {
    void inject(YouniverseImageFragment youniverseImageFragment);
}
