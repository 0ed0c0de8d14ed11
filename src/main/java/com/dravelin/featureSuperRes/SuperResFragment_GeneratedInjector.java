/*
 * Hilt entry point installed in ActivityComponent and tied to SuperResFragment.
 * Hilt_SuperResFragment casts the generated component to it and calls its method once.
 */
package com.dravelin.featureSuperRes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SuperResFragment.class
)
public interface SuperResFragment_GeneratedInjector {
  void injectSuperResFragment();
}
