/*
 * Dagger factory that builds a new ActiveRenderer on each get() call, asking its provider for a
 * RendererFactory at that moment.
 */
package com.dravelin.pixaloop.render.active_renderer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveRenderer_Factory implements Factory<ActiveRenderer> {
    private final Provider<RendererFactory> rendererFactoryProvider;

    public ActiveRenderer_Factory(Provider<RendererFactory> rendererFactoryProvider) {
        this.rendererFactoryProvider = rendererFactoryProvider;
    }

    @Override
    public ActiveRenderer get() {
        // No instance is cached here, so each call yields a separate renderer.
        return new ActiveRenderer(rendererFactoryProvider.get());
    }
}
