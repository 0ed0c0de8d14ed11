package com.dravelin.featureRemote.info;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Interface for injecting {@link SelfieInfoFragment}
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface SelfieInfoFragment_GeneratedInjector {
  /**
   * onAttach calls this once per fragment instance, guarded by the injected flag.
   */
  void injectSelfieInfoFragment();
}
