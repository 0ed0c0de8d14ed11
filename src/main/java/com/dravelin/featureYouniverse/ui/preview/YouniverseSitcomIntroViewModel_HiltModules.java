/*
 * Groups two empty Dagger modules for YouniverseSitcomIntroViewModel, one installed in
 * ViewModelComponent and one in ActivityRetainedComponent. Neither module declares bindings or
 * provider methods.
 */
package com.dravelin.featureYouniverse.ui.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = YouniverseSitcomIntroViewModel.class)
public final class YouniverseSitcomIntroViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
