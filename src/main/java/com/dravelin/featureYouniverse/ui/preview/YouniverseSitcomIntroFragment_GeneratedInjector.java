/*
 * Hilt entry point installed in FragmentComponent. The fragment base class casts its component to
 * this type and calls inject() once, on first attach.
 */
package com.dravelin.featureYouniverse.ui.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = YouniverseSitcomIntroFragment.class)
public interface YouniverseSitcomIntroFragment_GeneratedInjector {
    void inject();
}
