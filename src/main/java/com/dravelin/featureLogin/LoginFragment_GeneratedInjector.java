/*
 * Hilt entry point for LoginFragment with an empty component list; Hilt_LoginFragment casts its
 * component to it.
 */
package com.dravelin.featureLogin;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginFragment.class
)
@InstallIn({})
@GeneratedEntryPoint
public interface LoginFragment_GeneratedInjector {
  void inject();
}
