/*
 * Hilt entry point in FragmentComponent; Hilt_SelfieInfoFragment casts its generated component to
 * this interface during onAttach.
 */
package com.dravelin.featureRemote.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Interface for injecting {@link SelfieInfoFragment}
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SelfieInfoFragment.class)
@GeneratedEntryPoint
public interface SelfieInfoFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, because onAttach sets the injected flag before
   * calling it.
   */
  void injectSelfieInfoFragment();
}
