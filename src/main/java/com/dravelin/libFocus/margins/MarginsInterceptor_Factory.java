/*
 * Dagger-generated Factory that the dependency graph uses to obtain MarginsInterceptor instances
 * through the Provider get() method.
 */
package com.dravelin.libFocus.margins;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MarginsInterceptor_Factory implements Factory<MarginsInterceptor> {
    @Override // javax.inject.Provider
    public final MarginsInterceptor get() {
        throw null;
    }
}
