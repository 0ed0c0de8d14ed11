/*
 * Interface for getting PixelGrid objects without naming a concrete class.
 */
package com.dravelin.libRender.pixelgrid;

import com.dravelin.common.render.ltview.PixelGrid;

import org.jetbrains.annotations.NotNull;

public interface PixelGridFactory {
    @NotNull
    PixelGrid createPixelGrid();
}
