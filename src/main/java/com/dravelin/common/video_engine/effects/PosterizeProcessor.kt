/*
 * Creates the GPU objects for the posterize effect: a shader from CanvasPassThrough.vsh and
 * PosterizeEffect.fsh, a clip-space quad buffer, and a DynamicDrawer exposed as program. No
 * drawing happens here. The public uniforms and textures collections are left for other code to
 * fill before it uses program. dispose releases the shader, the buffer and the drawer in creation
 * order.
 */
package com.dravelin.common.video_engine.effects

import android.opengl.GLES20
import com.google.common.collect.Lists
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.video_engine.utils.ShaderLoader

internal class PosterizeProcessor : DisposableResource {
    val program: DynamicDrawer
    /**
     * A bare list of values with no names, unlike the name/value pairs used in OffsetProcessor.
     */
    val uniforms = mutableListOf<Any?>()
    val textures = mutableMapOf<String, com.dravelin.common.render.gpu.Texture>()
    private val resources = mutableListOf<DisposableResource>()

    init {
        val vertexSource = ShaderLoader.loadShaderOrThrow("CanvasPassThrough.vsh")
        val fragmentSource = ShaderLoader.loadShaderOrThrow("PosterizeEffect.fsh")
        val shader = Shader(vertexSource, fragmentSource)
        resources += shader

        val vertices = floatArrayOf(
            -1f, -1f, 0f, 1f,
            1f, -1f, 0f, 1f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 0f, 1f
        )
        val buffer = Buffer.create(GLES20.GL_STATIC_DRAW)
        buffer.setData(*vertices)
        resources += buffer

        program = DynamicDrawer(shader, listOf(vertexAttributes), listOf(buffer))
        resources += program
    }

    override fun dispose() {
        // Iterates over a copy, then clears the list, so repeating the call releases nothing
        // twice.
        resources.toList().forEach { it.dispose() }
        resources.clear()
    }

    companion object {
        /**
         * Named "aPosition", as in every processor here that loads CanvasPassThrough.vsh;
         * ShakeEffect-based ones use "position". Change this name whenever the vertex shader
         * changes.
         */
        val vertexAttributes = GpuStruct("attributes", Lists.newArrayList(
            GpuStructField("aPosition", 4, true)
        ))
    }
}
