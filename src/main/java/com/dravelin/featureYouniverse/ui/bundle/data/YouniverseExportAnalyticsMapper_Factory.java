/*
 * Dagger factory whose get() builds a new YouniverseExportAnalyticsMapper with the no-argument
 * constructor on each call, so instances are neither cached nor shared.
 */
package com.dravelin.featureYouniverse.ui.bundle.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class YouniverseExportAnalyticsMapper_Factory implements Factory<YouniverseExportAnalyticsMapper> {

    public static final class InstanceHolder {
    }

    @Override
    public final YouniverseExportAnalyticsMapper get() {
        return new YouniverseExportAnalyticsMapper();
    }
}
