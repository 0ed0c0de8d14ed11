/*
 * Dagger Factory binding for MaskProvider, presented as a javax.inject.Provider and left unscoped
 * and unqualified.
 */
package com.dravelin.libSegmentation.process;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MaskProvider_Factory implements Factory<MaskProvider> {
    @Override // javax.inject.Provider
    public MaskProvider get() {
        throw null;
    }
}
