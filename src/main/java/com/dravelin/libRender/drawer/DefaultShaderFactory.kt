/*
 * Builds Shader objects from GLSL source that is either read from the app's assets by path or
 * given directly as strings.
 */
package com.dravelin.libRender.drawer

import android.content.Context
import android.content.res.AssetManager
import com.dravelin.common.render.gpu.Shader
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class DefaultShaderFactory @Inject constructor(
    @ApplicationContext private val context: Context
) : ShaderFactory {
    override fun createVertexShader(
        vertexFilename: String,
        fragmentFilename: String
    ): Shader {
        // Both files are read fully before the Shader is constructed, and a missing asset makes
        // open throw.
        return Shader(
            loadShaderSource(vertexFilename),
            loadShaderSource(fragmentFilename)
        )
    }

    override fun createFragmentShader(vertex: String, fragment: String): Shader {
        return Shader(vertex, fragment)
    }

    override fun loadShaderSource(filename: String): String {
        // use closes the reader and stream even on the early return, and the text is decoded as
        // UTF-8.
        context.assets.open(filename, AssetManager.ACCESS_BUFFER).use { inputStream ->
            inputStream.reader().use { reader ->
                return reader.readText()
            }
        }
    }
}
