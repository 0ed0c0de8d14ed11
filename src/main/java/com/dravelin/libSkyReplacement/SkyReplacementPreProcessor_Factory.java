/*
 * Dagger Factory binding that supplies SkyReplacementPreProcessor through the
 * javax.inject.Provider get() method, without scope or qualifier values.
 */
package com.dravelin.libSkyReplacement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class SkyReplacementPreProcessor_Factory implements Factory<SkyReplacementPreProcessor> {
    @Override // javax.inject.Provider
    public SkyReplacementPreProcessor get() {
        throw null;
    }
}
