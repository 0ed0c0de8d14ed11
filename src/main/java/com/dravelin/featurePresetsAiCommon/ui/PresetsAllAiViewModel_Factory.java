/*
 * Dagger Factory declaration for PresetsAllAiViewModel; it holds no provider fields and its get()
 * takes no dependencies.
 */
package com.dravelin.featurePresetsAiCommon.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresetsAllAiViewModel_Factory implements Factory<PresetsAllAiViewModel> {

    @Override
    public final PresetsAllAiViewModel get() {
        throw null;
    }
}
