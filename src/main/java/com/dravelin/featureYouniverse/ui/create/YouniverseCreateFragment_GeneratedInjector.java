/*
 * Hilt entry point installed in FragmentComponent. The create fragment base class casts its
 * component to this interface and calls the inject method during onAttach.
 */
package com.dravelin.featureYouniverse.ui.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YouniverseCreateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YouniverseCreateFragment_GeneratedInjector {
  void injectCreateFragment();
}
