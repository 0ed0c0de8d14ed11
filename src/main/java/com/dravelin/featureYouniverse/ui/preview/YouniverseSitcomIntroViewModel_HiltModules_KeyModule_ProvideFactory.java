/*
 * Dagger Factory whose get() returns the fully qualified name of YouniverseSitcomIntroViewModel as
 * a constant string. If that class is renamed or moved, this value becomes stale.
 */
package com.dravelin.featureYouniverse.ui.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class YouniverseSitcomIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
    }

    @Override
    public final Object get() {
        return "com.dravelin.featureYouniverse.ui.preview.YouniverseSitcomIntroViewModel";
    }
}
