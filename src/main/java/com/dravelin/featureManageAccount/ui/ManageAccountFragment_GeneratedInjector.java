/*
 * Entry point installed in FragmentComponent; the fragment base class casts its component to this
 * type to inject.
 */
package com.dravelin.featureManageAccount.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManageAccountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ManageAccountFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, from onAttach, guarded by the injected flag.
   */
  void inject();
}
