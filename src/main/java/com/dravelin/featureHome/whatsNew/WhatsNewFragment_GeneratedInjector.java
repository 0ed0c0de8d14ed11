/*
 * Hilt entry point on the fragment component that the What's New base class casts its generated
 * component to.
 */
package com.dravelin.featureHome.whatsNew;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WhatsNewFragment.class
)
public interface WhatsNewFragment_GeneratedInjector {
  /**
   * Called only on the first attach of Hilt_WhatsNewFragment.
   */
  void injectWhatsNewFragment();
}
