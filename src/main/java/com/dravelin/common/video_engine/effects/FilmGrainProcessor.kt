/*
 * Creates the GPU resources for a film-grain effect: a shader from a canvas pass-through vertex
 * shader and a film-grain fragment shader, a full-screen quad that holds only positions, and a
 * drawer that combines them. Nothing is drawn here. Callers fill the public uniforms and textures
 * and draw through program. dispose() releases everything created in init.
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

class FilmGrainProcessor : DisposableResource {
    private val disposables = mutableListOf<DisposableResource>()

    val program: DynamicDrawer
    /**
     * Public and empty after construction; callers supply and manage its contents.
     */
    val uniforms = mutableListOf<Any?>()
    val textures: MutableMap<String, com.dravelin.common.render.gpu.Texture> = mutableMapOf()

    init {
        val vector = "CanvasPassThrough.vsh"
        val fragmentShader = "FilmGrainEffect.fsh"
        val shader = Shader(ShaderLoader.loadShaderOrThrow(vector),
            ShaderLoader.loadShaderOrThrow(fragmentShader))
        disposables.add(shader)

        // Full-screen quad as a triangle strip.
        val vertices = Buffer.create(GLES20.GL_STATIC_DRAW)
        vertices.setData(
            *floatArrayOf(
                -1f, -1f, 0f, 1f,
                1f, -1f, 0f, 1f,
                -1f, 1f, 0f, 1f,
                1f, 1f, 0f, 1f,
            ),
        )
        disposables.add(vertices)

        // Each vertex is four floats, matching the single 4-component aPosition field in
        // attributesStruct.
        program = DynamicDrawer(
            shader,
            listOf(attributesStruct),
            listOf(vertices)
        )
        disposables.add(program)
    }

    companion object {
        private val attributesStruct = GpuStruct(
            "attributes",
            Lists.newArrayList(
                GpuStructField("aPosition", 4, true),
            )
        )
    }

    /**
     * Disposes a copy of the list and then clears it, so calling this again is a no-op.
     */
    override fun dispose() {
        disposables.toList().forEach { it.dispose() }
        disposables.clear()
    }
}
