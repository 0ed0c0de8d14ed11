package com.dravelin.libUtil.assets;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations throw IOException when the asset cannot be read; the result is never null.
 */
public interface AssetHandler {
    /**
     * Reads an asset as a string.
     */
    @NotNull
    String readAsset(@NotNull String path) throws IOException;
}
