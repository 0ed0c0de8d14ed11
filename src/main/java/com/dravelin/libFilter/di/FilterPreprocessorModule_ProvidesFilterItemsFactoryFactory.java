/*
 * Dagger-generated Factory for the filter preprocessor module. It implements the raw Factory type,
 * so the component graph reaches it through an untyped Provider get() call.
 */
package com.dravelin.libFilter.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FilterPreprocessorModule_ProvidesFilterItemsFactoryFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
