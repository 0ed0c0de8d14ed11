package com.dravelin.featureRemote.main;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Interface for injecting {@link RemoteFeatureFragment}
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface RemoteFeatureFragment_GeneratedInjector {
  /**
   * onAttach calls this once per fragment instance, guarded by the injected flag.
   */
  void injectRemoteFeatureFragment();
}
