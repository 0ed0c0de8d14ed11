/*
 * Hilt entry point installed in FragmentComponent; Hilt_HomeFragment casts its generated component
 * to this interface and calls injectHomeFragment at most once per instance on attach.
 */
package com.dravelin.featureHome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
