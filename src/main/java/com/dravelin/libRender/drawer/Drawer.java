package com.dravelin.libRender.drawer;

import android.util.Pair;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.GpuStruct;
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
     * Parameters are raw List and Map types, so element types are not checked at compile time.
     */
    void bindBuffers(@NotNull List bufferIdToBuffer, @NotNull Map uniformIndicesMap, @NotNull List instanceDivisors);
    /**
     * The third argument is a list of String/value pairs, not a map.
     */
    void drawWithParams(int count, int offset, @NotNull List<? extends Pair<String, Object>> uniformIndicesMap, @NotNull Map<String, TextureWrapper> textures);
    /**
     * Raw List and Map parameters: the compiler does not check layer or texture element types.
     */
    void drawLayers(int layerCount, @NotNull List layers, @NotNull Map layerRects, @NotNull Map textures);
}
