/*
 * Creates the GPU resources for a duotone effect: a full-screen quad with positions and texture
 * coordinates, a shader from a pass-through vertex shader and a duotone fragment shader, and a
 * drawer that binds the two together. The class draws nothing itself. Callers fill the public
 * uniform list and texture map and draw through program.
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

class DuotoneProcessor : DisposableResource {
    private val disposables = mutableListOf<DisposableResource>()

    val program: DynamicDrawer
    /**
     * Public, mutable and never filled here, so callers own its contents and must reset it between
     * draws.
     */
    val uniforms = mutableListOf<Any?>()
    val textures: MutableMap<String, com.dravelin.common.render.gpu.Texture> = mutableMapOf()

    init {
        // Full-screen quad as a triangle strip: position (xyzw) followed by texture coordinate (uv).
        val vertices = Buffer.create(GLES20.GL_STATIC_DRAW)
        vertices.setData(
            *floatArrayOf(
                -1f, -1f, 0f, 1f, 0f, 0f,
                1f, -1f, 0f, 1f, 1f, 0f,
                -1f, 1f, 0f, 1f, 0f, 1f,
                1f, 1f, 0f, 1f, 1f, 1f,
            ),
        )
        disposables.add(vertices)

        val vert = ShaderLoader.loadShaderOrThrow("PassThrough.vsh")
        val frag = ShaderLoader.loadShaderOrThrow("DuotoneEffect.fsh")
        val shader = Shader(vert, frag)
        disposables.add(shader)

        // Each vertex is six floats, matching attributesStruct: four for aPosition, then two for
        // aTexCoord. Changing the vertex layout or the struct means changing the other to match.
        program = DynamicDrawer(
            shader,
            listOf(attributesStruct),
            listOf(vertices)
        )
        disposables.add(program)
    }

    override fun dispose() {
        // Releases the shader, buffer and drawer; clearing the list makes repeated calls do
        // nothing.
        disposables.toList().forEach { it.dispose() }
        disposables.clear()
    }

    companion object {
        private val attributesStruct = GpuStruct(
            "attributes",
            Lists.newArrayList(
                GpuStructField("aPosition", 4, true),
                GpuStructField("aTexCoord", 2, true),
            )
        )
    }
}
