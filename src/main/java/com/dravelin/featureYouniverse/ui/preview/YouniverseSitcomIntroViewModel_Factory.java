/*
 * Dagger Factory that creates a new YouniverseSitcomIntroViewModel with its no-argument
 * constructor on each get() call. Nothing is cached or shared between calls.
 */
package com.dravelin.featureYouniverse.ui.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class YouniverseSitcomIntroViewModel_Factory implements Factory {

    public static final class InstanceHolder {
    }

    @Override
    public final Object get() {
        return new YouniverseSitcomIntroViewModel();
    }
}
