/*
 * Groups two Dagger modules, BindsModule and KeyModule, under the PresetsAllAiViewModel origin;
 * neither declares any binding or provider method.
 */
package com.dravelin.featurePresetsAiCommon.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = PresetsAllAiViewModel.class)
public final class PresetsAllAiViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {}

    @dagger.Module
    @InstallIn
    public static final class KeyModule {}
}
