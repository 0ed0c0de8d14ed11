/*
 * Dagger Factory for UncropLayerInteractionUseCase with Dagger's metadata annotations; its get
 * ends in throw null, raising NullPointerException instead of returning an instance.
 */
package com.dravelin.featureUncrop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UncropLayerInteractionUseCase_Factory implements Factory<UncropLayerInteractionUseCase> {

    @Override
    public UncropLayerInteractionUseCase get() {
        throw null;
    }
}
