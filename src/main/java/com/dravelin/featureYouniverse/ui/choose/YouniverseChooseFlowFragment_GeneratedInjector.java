/*
 * Hilt entry point installed in FragmentComponent. The fragment base class casts its component to
 * this interface and calls the inject method, passing itself, during onAttach.
 */
package com.dravelin.featureYouniverse.ui.choose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YouniverseChooseFlowFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YouniverseChooseFlowFragment_GeneratedInjector {
  void injectChooseFlowFragment(YouniverseChooseFlowFragment chooseFlowFragment);
}
