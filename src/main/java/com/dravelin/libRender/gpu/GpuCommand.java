/*
 * Interface for a GPU draw command: bind, draw, switch blending and depth testing, and set size
 * and viewport.
 */
package com.dravelin.libRender.gpu;

import android.util.Size;

import org.jetbrains.annotations.NotNull;

public interface GpuCommand {
    void bind();

    void draw();

    void setBlendEnabled(boolean enable);

    void setDepthTestEnabled(boolean enable);

    void setSize(@NotNull Size size);

    /**
     * The order is width and height first, then x and y.
     */
    void setViewport(int width, int height, int x, int y);
}
