/*
 * Wraps a native brush renderer: on the render thread, native glLog yields vertex and fragment
 * sources, which build a Shader whose program and the texture frame size create the native object.
 * dispose deletes the native object and then the shader, with active guarding against repeat
 * calls.
 */
package com.dravelin.common.render.painter;

import android.content.Context;
import android.graphics.RectF;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.RenderEngine;
import com.dravelin.common.render.gpu.Shader;

/**
 * Wrapper of a native brush renderer
 */
public class DVNGLRendererFactory implements DisposableResource {
    public final Shader shader;
    public final long nativeHandle;
    public boolean active = false;

    /**
     * Creates the native renderer through JNI and wraps it
     */
    public DVNGLRendererFactory(Context ctx, RectF textureFrameRect) {
        // Construction and disposal must both happen on the render thread; this check comes before
        // any native or shader work.
        RenderEngine.getInstance().assertOnRenderThread();
        String vertexShaderSource = glLog(ctx, "DVNBrushV1.vsh");
        String fragmentShaderSource = glLog(ctx, "DVNBrushV1.fsh");
        shader = new Shader(vertexShaderSource, fragmentShaderSource);
        // Size comes from the rect, e.g. RectF(0, 0, 512, 256) passes 512 and 256.
        nativeHandle = nativeCreate(shader.program, textureFrameRect.width(), textureFrameRect.height());

        active = true;
    }

    private static native long nativeCreate(int shaderHandle,
            float externalTextureWidth, float externalTextureHeight);

    private static native String glLog(Context ctx, String shaderAssetPath);

    private static native void nativeDelete(long nativePtr);

    @Override
    public final void dispose() {
        RenderEngine.getInstance().assertOnRenderThread();
        // A second dispose returns here, so the native handle and shader are released once.
        if (!active) {
            return;
        }

        nativeDelete(nativeHandle);
        shader.dispose();
        active = false;
    }
}
