package com.dravelin.common.render.painter;

/**
 * The brush painter. Only its mode is written here so far: the pixaloop mask strokes store it.
 * The drawing members (PainterParams, strokes, buffers) belong to the render part.
 */
public class Painter {
    /** Whether a stroke adds to the canvas or removes from it. */
    public enum Mode {
        PAINT,
        ERASE
    }
}
