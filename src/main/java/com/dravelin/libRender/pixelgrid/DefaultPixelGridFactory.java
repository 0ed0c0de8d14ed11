/*
 * Injectable PixelGridFactory that returns a new PixelGrid on each createPixelGrid call, so no two
 * callers share one grid.
 */
package com.dravelin.libRender.pixelgrid;

import com.dravelin.common.render.ltview.PixelGrid;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class DefaultPixelGridFactory implements PixelGridFactory {
    @Inject
    public DefaultPixelGridFactory() {
    }

    @Override // com.dravelin.libRender.pixelgrid.PixelGridFactory
    @NotNull
    public PixelGrid createPixelGrid() {
        return new PixelGrid();
    }
}
