/*
 * Hilt entry point installed in FragmentComponent; Hilt_YouniverseGenderFragment casts the result
 * of m() to it and calls inject() with no argument.
 */
package com.dravelin.featureYouniverse.ui.gender;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = YouniverseGenderFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface YouniverseGenderFragment_GeneratedInjector {
  void inject();
}
