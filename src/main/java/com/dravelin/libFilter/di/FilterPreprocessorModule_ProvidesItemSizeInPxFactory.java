/*
 * Dagger-generated Factory that supplies an item size computed from a fixed constant through the
 * shared number extension.
 */
package com.dravelin.libFilter.di;

import com.dravelin.libUtil.extensions.NumberExKt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FilterPreprocessorModule_ProvidesItemSizeInPxFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        // The conversion runs again on every get() call, and the raw Factory hands the result back
        // as an Object.
        return NumberExKt.toPx(69);
    }

    public static final class InstanceHolder {
    }
}
