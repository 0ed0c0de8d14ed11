/*
 * Hilt entry point installed in FragmentComponent. The couples fragment base class casts its
 * component to this type and calls the no-argument inject method on attach.
 */
package com.dravelin.featureYouniverse.ui.couples;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YouniverseCouplesAssembleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YouniverseCouplesAssembleFragment_GeneratedInjector {
  void injectCouplesAssembleFragment();
}
