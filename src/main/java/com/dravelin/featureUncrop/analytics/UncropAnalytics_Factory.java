/*
 * Dagger Factory for UncropAnalytics with Dagger's metadata annotations; get ends in throw null,
 * raising NullPointerException, not an instance.
 */
package com.dravelin.featureUncrop.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UncropAnalytics_Factory implements Factory<UncropAnalytics> {
    @Override
    public UncropAnalytics get() {
        throw null;
    }
}
