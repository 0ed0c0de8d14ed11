/*
 * Dagger-generated Factory through which the component graph requests MarginsGestureInterceptor
 * instances by calling the Provider get() method.
 */
package com.dravelin.libFocus.margins;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MarginsGestureInterceptor_Factory implements Factory<MarginsGestureInterceptor> {
    @Override // javax.inject.Provider
    public final MarginsGestureInterceptor get() {
        throw null;
    }
}
