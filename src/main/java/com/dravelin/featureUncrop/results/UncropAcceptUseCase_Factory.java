/*
 * Dagger Factory for UncropAcceptUseCase with Dagger's metadata annotations; get ends in throw
 * null, raising NullPointerException instead of returning an instance.
 */
package com.dravelin.featureUncrop.results;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UncropAcceptUseCase_Factory implements Factory<UncropAcceptUseCase> {
    @Override
    public UncropAcceptUseCase get() {
        throw null;
    }
}
