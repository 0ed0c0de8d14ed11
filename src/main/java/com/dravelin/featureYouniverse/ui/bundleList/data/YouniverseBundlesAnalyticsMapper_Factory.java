/*
 * Dagger factory whose get() calls the no-argument constructor each time, so every request
 * receives a fresh YouniverseBundlesAnalyticsMapper and none is cached.
 */
package com.dravelin.featureYouniverse.ui.bundleList.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class YouniverseBundlesAnalyticsMapper_Factory implements Factory<YouniverseBundlesAnalyticsMapper> {

    public static final class InstanceHolder {
    }

    @Override
    public final YouniverseBundlesAnalyticsMapper get() {
        return new YouniverseBundlesAnalyticsMapper();
    }
}
