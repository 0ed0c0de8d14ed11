/*
 * Groups the two Dagger modules that Hilt pairs with the bundle list view model, an abstract
 * BindsModule and a KeyModule, each marked @InstallIn.
 */
package com.dravelin.featureYouniverse.ui.bundleList;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class YouniverseBundlesListViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
