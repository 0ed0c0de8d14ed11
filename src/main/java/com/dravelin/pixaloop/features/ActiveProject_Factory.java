/*
 * Builds an ActiveProject for Dagger from a context provider and an active renderer provider,
 * asking both providers afresh on each get call.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveProject_Factory implements Factory<ActiveProject> {
    private final Provider<Context> contextProvider;
    private final Provider<ActiveRenderer> activeRendererProvider;

    public ActiveProject_Factory(Provider<Context> contextProvider,
            Provider<ActiveRenderer> activeRendererProvider) {
        this.contextProvider = contextProvider;
        this.activeRendererProvider = activeRendererProvider;
    }

    @Override
    public ActiveProject get() {
        // Nothing is cached here, so each get returns a new ActiveProject.
        return new ActiveProject(contextProvider.get(), activeRendererProvider.get());
    }
}
