package com.dravelin.pixaloop.render;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.edit.MaskPainter;

/**
 * Draws an animated photo: the still image, its animation, overlays, masks and effects, on the
 * render thread.
 */
public class PixaloopRenderer {
    /** Told when the renderer has finished setting up and can draw. */
    public interface RendererStatusListener {
        void onStatusChanged();
    }

    /**
     * The painter of the empty mask that a new session starts with; released once the renderer is
     * set up.
     */
    @Nullable
    public MaskPainter emptyMaskPainter;
}
