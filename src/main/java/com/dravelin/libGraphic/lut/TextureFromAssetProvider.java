package com.dravelin.libGraphic.lut;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.Texture;

import org.jetbrains.annotations.NotNull;

/**
 * As a DisposableResource, a provider holds resources its owner must dispose of once done.
 */
public interface TextureFromAssetProvider extends DisposableResource {
    /**
     * Never returns null; loads the named asset into a Texture with the given wrap mode.
     */
    @NotNull
    Texture getTexture(@NotNull String assetName, int wrapMode, boolean swapChannels);
}
