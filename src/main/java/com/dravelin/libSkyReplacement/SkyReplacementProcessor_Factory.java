/*
 * Dagger Factory binding for SkyReplacementProcessor, registered as a javax.inject.Provider with
 * empty scope and qualifier metadata.
 */
package com.dravelin.libSkyReplacement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class SkyReplacementProcessor_Factory implements Factory<SkyReplacementProcessor> {
    @Override // javax.inject.Provider
    public SkyReplacementProcessor get() {
        throw null;
    }
}
