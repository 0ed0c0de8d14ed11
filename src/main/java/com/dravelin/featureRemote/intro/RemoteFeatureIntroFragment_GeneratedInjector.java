/*
 * Hilt entry point in FragmentComponent; Hilt_RemoteFeatureIntroFragment casts its generated
 * component to this interface during onAttach.
 */
package com.dravelin.featureRemote.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Interface for injecting {@link RemoteFeatureIntroFragment}
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RemoteFeatureIntroFragment.class)
@GeneratedEntryPoint
public interface RemoteFeatureIntroFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, because onAttach sets the injected flag before
   * calling it.
   */
  void injectRemoteFeatureIntroFragment();
}
