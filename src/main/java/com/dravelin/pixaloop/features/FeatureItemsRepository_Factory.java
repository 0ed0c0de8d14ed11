/*
 * Dependency-injection factory for the repository. It holds five providers: configuration,
 * context, analytics event manager, remote assets manager and overlay info. Each call to get()
 * asks every provider for a value and builds a new FeatureItemsRepository from them. The factory
 * itself keeps no repository, so any reuse depends on how the caller scopes it.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.render.OverlayInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureItemsRepository_Factory implements Factory
{
    public final Provider<ProFeaturesConfiguration> configurationProvider;
    public final Provider<Context> contextProvider;
    public final Provider<AnalyticsEventManager> analyticsEventManagerProvider;
    public final Provider<RemoteAssetsManager> remoteAssetsManagerProvider;
    public final Provider<OverlayInfoProvider> overlayInfoProvider;
    
    /**
     * The parameter order differs from the field order. get() passes values in this constructor's
     * order, which must match FeatureItemsRepository's constructor.
     */
    public FeatureItemsRepository_Factory(final Provider<ProFeaturesConfiguration> configurationProvider, final Provider<RemoteAssetsManager> remoteAssetsManagerProvider, final Provider<OverlayInfoProvider> overlayInfoProvider, final Provider<Context> contextProvider, final Provider<AnalyticsEventManager> analyticsEventManagerProvider) {
        this.configurationProvider = configurationProvider;
        this.remoteAssetsManagerProvider = remoteAssetsManagerProvider;
        this.overlayInfoProvider = overlayInfoProvider;
        this.contextProvider = contextProvider;
        this.analyticsEventManagerProvider = analyticsEventManagerProvider;
    }
    
    @Override
    public Object get() {
        // Each provider is queried once per call, in the order configuration, remote assets,
        // overlay info, context, then analytics.
        return new FeatureItemsRepository(this.configurationProvider.get(), this.remoteAssetsManagerProvider.get(), this.overlayInfoProvider.get(), this.contextProvider.get(), this.analyticsEventManagerProvider.get());
    }
}
