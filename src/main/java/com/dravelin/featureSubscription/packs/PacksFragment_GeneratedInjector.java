/*
 * Hilt entry point in the fragment component; the packs fragment base casts its component to this
 * type and calls inject on first attach.
 */
package com.dravelin.featureSubscription.packs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PacksFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PacksFragment_GeneratedInjector {
  void inject();
}
