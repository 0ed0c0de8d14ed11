/*
 * Hilt entry point on the fragment component that the privacy settings base class casts its
 * generated component to.
 */
package com.dravelin.featureHome.privacySettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PrivacySettingsFragment.class
)
public interface PrivacySettingsFragment_GeneratedInjector {
  /**
   * Called only on the first attach of Hilt_PrivacySettingsFragment.
   */
  void injectPrivacySettingsFragment();
}
