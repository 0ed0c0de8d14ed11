package com.dravelin.pixaloop.render;

import androidx.annotation.Nullable;

import com.dravelin.common.render.render_types.Size;
import com.dravelin.pixaloop.edit.MaskPainter;
import com.dravelin.pixaloop.features.SessionState;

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

    /** The session being drawn. */
    public SessionState sessionState;

    /** False while the live preview is paused. */
    public boolean isRendering = true;

    /** The size of the photo, which is what the renderer draws. */
    public Size contentSize;
}
