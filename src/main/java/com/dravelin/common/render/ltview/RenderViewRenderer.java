/*
 * Renders a RenderView as a delegate of the shared RenderEngine. onAttached sets the clear color
 * and GL state, and onSizeChanged resizes the viewport and stores the new size in the view's
 * pending navigation model. onDrawFrame clears the buffers, makes the pending model current and
 * publishes it, then passes it to the draw delegate. The promotion locks on the view, so it cannot
 * interleave with other code synchronized on that same view.
 */
package com.dravelin.common.render.ltview;

import android.graphics.RectF;
import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.dravelin.common.render.RenderEngine;
import com.dravelin.common.render.gpu.GLUtils;

import java.util.Objects;

class RenderViewRenderer implements RenderEngine.RenderEngineDelegate {
    /**
     * Overrides nothing, so drawing falls back to DrawDelegate's own behaviour; it keeps
     * drawDelegate non-null until a caller assigns another delegate.
     */
    public static final RenderView.DrawDelegate defaultDrawDelegate =
            new RenderView.DrawDelegate() {
            };

    public final RenderView renderView;
    public final RenderEngine renderEngine = RenderEngine.getInstance();
    @NonNull
    public RenderView.DrawDelegate drawDelegate = defaultDrawDelegate;

    public RenderViewRenderer(@NonNull RenderView view) {
        renderView = Objects.requireNonNull(view);
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        // View and content rects both become the whole surface, e.g. 1080x1920 gives (0, 0, 1080,
        // 1920); only the next-frame model changes, so the size applies at the next onDrawFrame
        // promotion.
        final RectF textureFrameRect = new RectF();
        textureFrameRect.set(0, 0, width, height);
        GLES20.glViewport(0, 0, width, height);
        final NavigationModel nextNavigation = renderView.getNextFrameNavigationModel();
        renderView.setNextFrameNavigationModel(
                nextNavigation.withViewRect(textureFrameRect).withContentRect(textureFrameRect));
    }

    @Override
    public final void onDrawFrame() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT
                | GLES20.GL_STENCIL_BUFFER_BIT);

        /* Promote the next frame's navigation model to the current one and publish it */
        synchronized (renderView) {
            // The current model and the published value are the same object as the pending one at
            // this instant.
            final NavigationModel currentNavigation = renderView.currentFrameNavigationModel =
                    renderView.nextFrameNavigationModel;
            renderView.navigationModelSubject.onNext(currentNavigation);
        }

        drawDelegate.draw(renderView.getCurrentFrameNavigationModel());

        // Runs after the delegate draws, so GL errors it raised surface in this frame.
        GLUtils.checkGLStatus(); /* Check GL status */
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onAttached() {
        /* Set clear color to black */
        GLES20.glClearColor(0f, 0f, 0f, 1f);

        /* Disable some gl flags that may cause unpleasant surprises */
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_DITHER);
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDisable(GLES20.GL_STENCIL_TEST);
        GLES20.glDisable(GLES20.GL_CULL_FACE);
    }
}
