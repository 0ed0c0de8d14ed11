/*
 * Hilt entry point in FragmentComponent; Hilt_RemoteFeatureFragment casts its generated component
 * to this interface during onAttach.
 */
package com.dravelin.featureRemote.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Interface for injecting {@link RemoteFeatureFragment}
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RemoteFeatureFragment.class)
@GeneratedEntryPoint
public interface RemoteFeatureFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, because onAttach sets the injected flag before
   * calling it.
   */
  void injectRemoteFeatureFragment();
}
