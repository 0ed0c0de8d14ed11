/*
 * Hilt entry point installed in FragmentComponent; Hilt_BipaConsentFragment casts its generated
 * component to this type and calls injectFragment() on first attach.
 */
package com.dravelin.featureConsent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BipaConsentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BipaConsentFragment_GeneratedInjector {
  void injectFragment();
}
