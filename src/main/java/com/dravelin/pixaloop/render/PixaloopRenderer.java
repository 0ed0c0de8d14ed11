package com.dravelin.pixaloop.render;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.dravelin.common.render.render_types.Size;
import com.dravelin.pixaloop.edit.MaskPainter;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;

import io.reactivex.Scheduler;

/**
 * Draws an animated photo: the still image, its animation, overlays, masks and effects, on the
 * render thread.
 *
 * <p>The drawing itself is a plain stand-in (a renderer is not rebuilt here; see the README):
 * {@link #renderPresentation} takes each frame's parameters and draws nothing.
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

    public PixaloopRenderer() {
    }

    /**
     * A renderer for an export: draws the session over the photo, and tells the listener once it is
     * set up (after the setup task that builds it has returned, on the same scheduler).
     */
    public PixaloopRenderer(Context context, RemoteAssetsManager remoteAssetsManager,
            SessionState sessionState, Bitmap bitmap, Scheduler scheduler,
            RendererStatusListener listener) {
        this.sessionState = sessionState;
        this.contentSize = Size.of(bitmap.getWidth(), bitmap.getHeight());
        scheduler.scheduleDirect(listener::onStatusChanged);
    }

    /** Releases what the renderer holds; the stand-in holds nothing. */
    public void dispose() {
    }

    /** Draws one frame with the given parameters into the presentation's viewport. */
    public void renderPresentation(PixaloopRendererParameters parameters,
            PresentationModel presentationModel) {
    }
}
