/*
 * Entry-point interface whose inject method Hilt_AiPresetFragment calls with the fragment on its
 * first attach.
 */
package com.dravelin.featurePresetsAiCommon.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface AiPresetFragment_GeneratedInjector {

    void inject(AiPresetFragment aiPresetFragment);
}
