package com.dravelin.libRender.drawer;

import android.util.Pair;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.GpuStruct;
import com.dravelin.common.render.gpu.Texture;
import com.dravelin.libRender.texture.TextureWrapper;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Drawing interface that is also a DisposableResource, so whoever owns an instance must dispose of
 * it.
 */
public interface Drawer extends DisposableResource {
    void updateUniforms(@NotNull GpuStruct gpuStruct, @NotNull float[] values);
    /**
     * Uniforms as (name, value) pairs, textures by sampler name, then attribute data.
     */
    void bindBuffers(@NotNull List<Object> bufferIdToBuffer, @NotNull Map<String, Texture> uniformIndicesMap, @NotNull List<Object> instanceDivisors);
    /**
     * The third argument is a list of String/value pairs, not a map.
     */
    void drawWithParams(int count, int offset, @NotNull List<? extends Pair<String, Object>> uniformIndicesMap, @NotNull Map<String, TextureWrapper> textures);
    /**
     * Draws layerCount vertices with the uniforms as (name, value) pairs and textures by sampler name.
     */
    void drawLayers(int layerCount, @NotNull List<Object> layers, @NotNull Map<String, Texture> layerRects, @NotNull Map<String, Texture> textures);
}
