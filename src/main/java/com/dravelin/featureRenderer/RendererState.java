/*
 * Single mutable holder shared through injection as a singleton; its one public field stays null
 * until a caller assigns a texture.
 */
package com.dravelin.featureRenderer;

import com.dravelin.common.render.gpu.Texture;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.Nullable;

/**
 * Holds state of the {@link Renderer}.
 */
@Singleton
public final class RendererState {

    @Nullable
    public Texture texture;

    @Inject
    public RendererState() {
        super();
    }
}
