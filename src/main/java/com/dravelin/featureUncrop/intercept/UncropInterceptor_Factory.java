/*
 * Dagger Factory for UncropInterceptor with Dagger's metadata annotations; get ends in throw null,
 * raising NullPointerException instead of returning an instance.
 */
package com.dravelin.featureUncrop.intercept;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UncropInterceptor_Factory implements Factory<UncropInterceptor> {
    @Override
    public UncropInterceptor get() {
        throw null;
    }
}
