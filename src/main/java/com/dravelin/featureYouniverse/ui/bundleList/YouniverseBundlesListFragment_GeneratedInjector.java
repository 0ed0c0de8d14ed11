/*
 * Hilt entry point for field injection into YouniverseBundlesListFragment; the base fragment casts
 * its component to this type in onAttach.
 */
package com.dravelin.featureYouniverse.ui.bundleList;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface YouniverseBundlesListFragment_GeneratedInjector {
    void injectFragment(YouniverseBundlesListFragment youniverseFragment);
}
