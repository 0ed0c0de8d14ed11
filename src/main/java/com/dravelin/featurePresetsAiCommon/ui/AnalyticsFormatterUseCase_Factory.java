/*
 * Dagger factory for AnalyticsFormatterUseCase, which needs no dependencies.
 */
package com.dravelin.featurePresetsAiCommon.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsFormatterUseCase_Factory implements Factory<AnalyticsFormatterUseCase> {
    @Override
    public final AnalyticsFormatterUseCase get() {
        // Each call returns a new instance built with the no-argument constructor; the factory
        // keeps nothing between calls.
        return new AnalyticsFormatterUseCase();
    }

    public static final class InstanceHolder {}
}
