/*
 * Dagger-generated Factory through which the component graph requests GradientProcessor instances
 * by calling the typed Provider get() method.
 */
package com.dravelin.libGradient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GradientProcessor_Factory implements Factory<GradientProcessor> {
    @Override // javax.inject.Provider
    public final GradientProcessor get() {
        throw null;
    }
}
