/*
 * Dagger Factory binding for SegmentationProvider, offered to the object graph as a
 * javax.inject.Provider with no scope or qualifier set.
 */
package com.dravelin.libSegmentation.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class SegmentationProvider_Factory implements Factory<SegmentationProvider> {
    @Override // javax.inject.Provider
    public SegmentationProvider get() {
        throw null;
    }
}
