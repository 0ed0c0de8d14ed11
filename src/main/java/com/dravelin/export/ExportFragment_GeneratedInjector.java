package com.dravelin.export;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in FragmentComponent; Hilt_ExportFragment calls it once, on the first attach.
 */
@OriginatingElement(topLevelClass = ExportFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExportFragment_GeneratedInjector {
  void injectExportFragment(ExportFragment exportFragment);
}
