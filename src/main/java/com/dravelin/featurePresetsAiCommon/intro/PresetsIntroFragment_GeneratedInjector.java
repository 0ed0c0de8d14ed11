/*
 * A Hilt entry point installed in FragmentComponent. The fragment base class casts its generated
 * component to this type and calls injectPresetsIntroFragment on it.
 */
package com.dravelin.featurePresetsAiCommon.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PresetsIntroFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PresetsIntroFragment_GeneratedInjector {
    void injectPresetsIntroFragment();
}
