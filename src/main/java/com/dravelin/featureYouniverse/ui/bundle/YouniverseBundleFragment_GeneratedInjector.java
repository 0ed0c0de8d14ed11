/*
 * A Hilt entry point installed in FragmentComponent; Hilt_YouniverseBundleFragment casts its
 * component to this type and passes itself to injectBundleFragment on the first attach.
 */
package com.dravelin.featureYouniverse.ui.bundle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YouniverseBundleFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface YouniverseBundleFragment_GeneratedInjector {
  void injectBundleFragment(YouniverseBundleFragment youniverseBundleFragment);
}
