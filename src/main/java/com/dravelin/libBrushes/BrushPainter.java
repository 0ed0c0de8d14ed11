package com.dravelin.libBrushes;

import android.util.SizeF;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.Texture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface for brush painters.
 */
public interface BrushPainter extends DisposableResource {

    /**
     * Main brush path painting method.
     * Handles painting the brush path in a provided size with a dab texture and a brush path.
     * @param canvasSize size of the target canvas to paint the dab in.
     * @param dabTexture texture of the dab to paint.
     * @param inCacheTexture texture of the cache texture to paint on.
     * @param brushPath brush path to paint.
     */
    void paintBrushStroke(@NotNull SizeF canvasSize, @Nullable Texture dabTexture,
                          @NotNull Texture inCacheTexture, @NotNull BrushModel.BrushPath brushPath);

}
