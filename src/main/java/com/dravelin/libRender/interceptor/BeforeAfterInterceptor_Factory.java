/*
 * Dagger Factory binding for BeforeAfterInterceptor, registered as a javax.inject.Provider with no
 * scope or qualifier values set.
 */
package com.dravelin.libRender.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class BeforeAfterInterceptor_Factory implements Factory<BeforeAfterInterceptor> {
    @Override // javax.inject.Provider
    public BeforeAfterInterceptor get() {
        throw null;
    }
}
