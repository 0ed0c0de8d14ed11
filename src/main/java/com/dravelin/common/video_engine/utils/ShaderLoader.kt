package com.dravelin.common.video_engine.utils

import com.dravelin.pixaloop.util.GLESUtilsV2

object ShaderLoader {

    /**
     * Load and return a shader source as a string
     * @return String representing the shader's source or null if can't load it
     */
    fun loadShaderSource(shaderName: String): String? {
        return GLESUtilsV2.glLog(shaderName)
    }

    /**
     * Loads a shader source or throws an exception if it fails
     */
    fun loadShaderOrThrow(shaderName: String): String {
        // error() throws IllegalStateException, so callers never get null here.
        return loadShaderSource(shaderName)
            ?: error("Failed to load shader: $shaderName")
    }
}
