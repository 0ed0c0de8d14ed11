/*
 * Hilt entry point in FragmentComponent whose injectFragment is reached by casting the generated
 * component inside Hilt_ExportFragmentV2.onAttach.
 */
package com.dravelin.export;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExportFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExportFragmentV2_GeneratedInjector {
  void injectFragment(ExportFragmentV2 fragment);
}
