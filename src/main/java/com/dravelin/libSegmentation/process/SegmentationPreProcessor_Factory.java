/*
 * Dagger Factory binding that supplies SegmentationPreProcessor through the javax.inject.Provider
 * get() method, with empty scope and qualifier metadata.
 */
package com.dravelin.libSegmentation.process;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class SegmentationPreProcessor_Factory implements Factory<SegmentationPreProcessor> {
    @Override // javax.inject.Provider
    public SegmentationPreProcessor get() {
        throw null;
    }
}
