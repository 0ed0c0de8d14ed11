/*
 * Dagger Factory for UncropResultLayerInteractionUseCase with Dagger's metadata annotations; its
 * get ends in throw null, raising NullPointerException instead of returning any instance.
 */
package com.dravelin.featureUncrop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UncropResultLayerInteractionUseCase_Factory implements Factory<UncropResultLayerInteractionUseCase> {

    @Override
    public UncropResultLayerInteractionUseCase get() {
        throw null;
    }
}
