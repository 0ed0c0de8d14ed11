/*
 * Dagger Factory that builds a new HistoryUseCase with the no-argument constructor on every get()
 * call. Because of this, callers never share one instance through this factory.
 */
package com.dravelin.featurePresetsAiCommon.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HistoryUseCase_Factory implements Factory {

    public static final class InstanceHolder {
    }

    @Override
    public final Object get() {
        return new HistoryUseCase();
    }
}
