/*
 * Groups two empty Hilt modules tied to YouniverseImageViewModel: BindsModule is installed in the
 * ViewModelComponent and KeyModule in the SingletonComponent; neither declares any binding.
 */
package com.dravelin.featureYouniverse.ui.showAvatar;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = YouniverseImageViewModel.class)
public final class YouniverseImageViewModel_HiltModules {

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }

    @Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
    }
}
