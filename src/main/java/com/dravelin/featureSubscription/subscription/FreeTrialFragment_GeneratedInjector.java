/*
 * Hilt entry point in the fragment component; the free trial fragment base casts its component to
 * this type and calls inject on first attach.
 */
package com.dravelin.featureSubscription.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FreeTrialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FreeTrialFragment_GeneratedInjector {
  void inject();
}
