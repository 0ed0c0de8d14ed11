/*
 * Interface that loads shader source text by path and builds fragment or vertex shaders, with both
 * creators taking a vertex and a fragment source.
 */
package com.dravelin.libRender.drawer;

import com.dravelin.common.render.gpu.Shader;

import org.jetbrains.annotations.NotNull;

public interface ShaderFactory {
    @NotNull
    String loadShaderSource(@NotNull String path);

    @NotNull
    Shader createFragmentShader(@NotNull String vertexSource, @NotNull String fragmentSource);

    @NotNull
    Shader createVertexShader(@NotNull String vertexSource, @NotNull String fragmentSource);
}
