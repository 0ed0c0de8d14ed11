/*
 * Wraps a GLES20 renderbuffer that lives from construction until dispose. The constructor checks
 * the size against the engine's GPU limits, generates a name, allocates storage while the buffer
 * is briefly bound, and then unbinds it. dispose deletes the name once and reports disposal to the
 * DisposeChecker. A renderBufferId of 0 means no GL object is held.
 */
package com.dravelin.common.render.gpu;

import static android.opengl.GLES20.GL_DEPTH_COMPONENT16;
import static android.opengl.GLES20.GL_RENDERBUFFER;
import static android.opengl.GLES20.GL_RGBA4;
import static android.opengl.GLES20.glBindRenderbuffer;
import static android.opengl.GLES20.glDeleteRenderbuffers;
import static android.opengl.GLES20.glGenRenderbuffers;
import static android.opengl.GLES20.glRenderbufferStorage;

import com.google.common.base.Preconditions;
import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.DisposeChecker;
import com.dravelin.common.render.RenderEngine;

/**
 * GPU render buffer object.
 */
public class RenderBuffer implements DisposableResource {
    public enum Type {
        RGBA4(GL_RGBA4),
        DEPTH(GL_DEPTH_COMPONENT16);

        public int glFormat;

        Type(int glFormat) {
            this.glFormat = glFormat;
        }
    }
    public boolean bound;
    public final DisposeChecker disposeChecker;
    public int renderBufferId;
    public final int width;
    public final int height;
    public final Type type;
    /**
     *
     * @param width - width of buffer
     * @param height - height of buffer
     */
    public RenderBuffer(int width, int height) {
        // The constructor always allocates DEPTH storage (16-bit depth); RGBA4 is never chosen
        // here.
        Type type = Type.DEPTH;
        int maxSize = RenderEngine.getInstance().getGpuLimits().maxRenderSize;
        // Sizes must lie in 1..maxRenderSize; otherwise checkArgument throws
        // IllegalArgumentException before any GL object is made.
        Preconditions.checkArgument(width > 0 && width <= maxSize, "Invalid width");
        Preconditions.checkArgument(height > 0 && height <= maxSize, "Invalid height");

        int[] renderBufferIds = new int[1];
        glGenRenderbuffers(1, renderBufferIds, 0);
        renderBufferId = renderBufferIds[0];

        // A name of zero means GL produced no renderbuffer.
        if (renderBufferId == 0) {
            throw new RuntimeException("No renderBuffer");
        }

        glBindRenderbuffer(GL_RENDERBUFFER, renderBufferId);
        glRenderbufferStorage(GL_RENDERBUFFER, type.glFormat, width, height);
        // Unbinding restores the default binding so later renderbuffer calls don't alter this one.
        glBindRenderbuffer(GL_RENDERBUFFER, 0);

        this.width = width;
        this.height = height;
        this.type = type;
        this.disposeChecker = DisposeChecker.DEFAULT;
    }

    @Override
    public final void dispose() {
        // Zeroing the id makes repeated dispose calls skip the delete; markDisposed still runs on
        // every call.
        if (renderBufferId != 0) {
            int [] renderBufferIds = new int[] {renderBufferId};
            glDeleteRenderbuffers(1, renderBufferIds, 0);
            renderBufferId = 0;
        }
        disposeChecker.markDisposed();
    }
}
