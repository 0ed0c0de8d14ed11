/*
 * Builds its GPU objects in the constructor. Shader sources come from GLESUtilsV2.glLog for the
 * two plVectorField file names, then a linearly filtered RGBA8 texture is wrapped in an Fbo. width
 * and height keep the full requested size, and only the texture is scaled down. dispose frees the
 * Fbo, texture and shader, the reverse of creation.
 */
package com.dravelin.pixaloop.render;

import android.opengl.GLES30;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.Fbo;
import com.dravelin.common.render.gpu.Shader;
import com.dravelin.common.render.gpu.Texture;
import com.dravelin.pixaloop.util.GLESUtilsV2;

/**
 * Holds the plVectorField shader and a render target an eighth of the given size for the vector field.
 */
public class FieldRenderer implements DisposableResource {
    public final Shader shader;
    public final int width;
    public final int height;
    public final Fbo fbo;
    public final Texture lowResTexture;

    public FieldRenderer(int width, int height) {
        String vertexShader = GLESUtilsV2.glLog("plVectorField.vsh");
        String fragmentShader = GLESUtilsV2.glLog("plVectorField.fsh");
        shader = new Shader(vertexShader, fragmentShader);

        this.width = width;
        this.height = height;

        // Each side is rounded and clamped to at least 1: width 1000 gives 125, width 4 gives
        // round(0.5) = 1, and width 3 gives round(0.375) = 0, raised to 1.
        lowResTexture = new Texture(
                Math.max(Math.round(width * 0.125f), 1),
                Math.max(Math.round(height * 0.125f), 1),
                Texture.Type.RGBA8Unorm, true);
        lowResTexture.setMinMagFilters(
                GLES30.GL_LINEAR, GLES30.GL_LINEAR);
        fbo = new Fbo(lowResTexture);
    }

    @Override
    public final void dispose() {
        fbo.dispose();
        lowResTexture.dispose();
        shader.dispose();
    }
}
