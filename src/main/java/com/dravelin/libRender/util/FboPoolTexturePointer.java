/*
 * A TexturePointer whose target is fixed to GL_TEXTURE_2D. Its transform comes from getTransform,
 * which builds a new Matrix4f each time it is called.
 */
package com.dravelin.libRender.util;

import android.opengl.GLES20;

import com.dravelin.common.render.gpu.Matrix4f;
import com.dravelin.common.render.gpu.TexturePointer;
import com.dravelin.common.render.render_types.Size;

import org.jetbrains.annotations.NotNull;

public final class FboPoolTexturePointer implements TexturePointer {
    /**
     * Fixed at GL_TEXTURE_2D and returned by getTarget, so this pointer only reports the 2D
     * texture target.
     */
    private final int target = GLES20.GL_TEXTURE_2D;

    @Override // com.dravelin.common.render.gpu.TexturePointer
    public int getGlName() {
        throw null;
    }

    /**
     * Each call builds a new Matrix4f, so changes made to a returned matrix do not carry over to
     * later calls.
     */
    @Override // com.dravelin.common.render.gpu.TexturePointer
    @NotNull
    public Matrix4f getTransform() {
        return new Matrix4f();
    }

    @Override // com.dravelin.common.render.gpu.TexturePointer
    public int getTarget() {
        return this.target;
    }

    @Override // com.dravelin.common.render.gpu.TexturePointer
    public void dispose() {
        throw null;
    }

    @Override // com.dravelin.common.render.gpu.TexturePointer
    @NotNull
    public Size getSize() {
        throw null;
    }
}
