package com.dravelin.libGraphic.lut;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.Texture;

import org.jetbrains.annotations.NotNull;

/**
 * As a DisposableResource, a provider holds resources its owner must dispose of once done.
 */
public interface TextureFromAssetProvider extends DisposableResource {
    /**
     * Never returns null; each call loads the named asset into a Texture.
     */
    @NotNull
    Texture load(@NotNull String assetName, int interpolation, boolean mipMapSupport);
}
