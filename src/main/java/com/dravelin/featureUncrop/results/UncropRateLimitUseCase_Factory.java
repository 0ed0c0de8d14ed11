/*
 * Dagger Factory for UncropRateLimitUseCase with Dagger's metadata annotations; get ends in throw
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
public final class UncropRateLimitUseCase_Factory implements Factory<UncropRateLimitUseCase> {
    @Override
    public UncropRateLimitUseCase get() {
        throw null;
    }
}
