/*
 * Hilt entry point installed in FragmentComponent; Hilt_YouniverseVideoExportFragment casts the
 * result of m() to this interface and passes itself to inject.
 */
package com.dravelin.featureYouniverse.ui.export;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = YouniverseVideoExportFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface YouniverseVideoExportFragment_GeneratedInjector {
  void inject(YouniverseVideoExportFragment youniverseVideoExportFragment);
}
