/*
 * Dagger factory for RendererFactory. It holds one provider per constructor argument and, on each
 * get(), asks each provider for a value. It then passes the three values to the constructor in the
 * order context, repository, remote assets manager.
 */
package com.dravelin.pixaloop.render.active_renderer;

import android.content.Context;

import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RendererFactory_Factory implements Factory<RendererFactory> {
    private final Provider<Context> contextProvider;
    private final Provider<ProjectRepository> projectRepositoryProvider;
    private final Provider<RemoteAssetsManager> remoteAssetsManagerProvider;

    public RendererFactory_Factory(Provider<Context> contextProvider,
            Provider<ProjectRepository> projectRepositoryProvider,
            Provider<RemoteAssetsManager> remoteAssetsManagerProvider) {
        this.contextProvider = contextProvider;
        this.projectRepositoryProvider = projectRepositoryProvider;
        this.remoteAssetsManagerProvider = remoteAssetsManagerProvider;
    }

    @Override
    public RendererFactory get() {
        // The providers are asked only when get() runs, not when the factory is built, so each
        // provider's own scoping decides whether the instances are shared.
        return new RendererFactory(contextProvider.get(), projectRepositoryProvider.get(),
                remoteAssetsManagerProvider.get());
    }
}
