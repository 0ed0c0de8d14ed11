/*
 * Dagger Factory declared for SuperResRateLimitUseCase. It holds no providers or fields, and its
 * get() method has no path that returns an instance.
 */
package com.dravelin.featureSuperRes.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuperResRateLimitUseCase_Factory implements Factory {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
