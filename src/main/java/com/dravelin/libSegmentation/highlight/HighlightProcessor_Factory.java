/*
 * Dagger Factory binding for HighlightProcessor, supplied through javax.inject.Provider get(),
 * with no scope or qualifier values given.
 */
package com.dravelin.libSegmentation.highlight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class HighlightProcessor_Factory implements Factory<HighlightProcessor> {
    @Override // javax.inject.Provider
    public HighlightProcessor get() {
        throw null;
    }
}
