package com.dravelin.common.video_engine.transitions

import android.opengl.GLES20
import com.google.common.collect.Lists
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.video_engine.drawers.ShaderAttributes
import com.dravelin.common.video_engine.utils.ShaderLoader

/**
 * A processor for the standard set of [SimpleTransitionType] transitions.
 *
 * Make sure to call [dispose] to clean up the resources used by this class when done.
 */
class SimpleTransitionProcessor : DisposableResource {

    /**
     * Owns every GPU object made in init; dispose releases them in the order added: shader, vertex
     * buffer, drawer.
     */
    private val resources = mutableListOf<DisposableResource>()
    private val drawer: DynamicDrawer
    private val shaderAttributes = ShaderAttributes()
    private val progressMapper: SimpleTransitionProgressMapper = SimpleTransitionsProgressMapperImpl

    init {
        val shader = Shader(
            vertexShader = ShaderLoader["SimpleTransitions.vsh"],
            fragmentShader = ShaderLoader["SimpleTransitions.fsh"]
        )
        resources.add(shader)

        // Full-screen quad: position (x, y, z, w) followed by texcoord (u, v) for each vertex.
        val vertexBuffer = Buffer.create(GLES20.GL_STATIC_DRAW).apply {
            // Four vertices of six floats each; the per-vertex count must match the 4 + 2
            // components declared in vertexFormat.
            setData(
                -1f, -1f, 0f, 1f, 0f, 0f,
                1f, -1f, 0f, 1f, 1f, 0f,
                -1f, 1f, 0f, 1f, 0f, 1f,
                1f, 1f, 0f, 1f, 1f, 1f
            )
        }
        resources.add(vertexBuffer)

        val drawer = DynamicDrawer(
            shader = shader,
            vertexFormats = listOf(vertexFormat),
            buffers = listOf(vertexBuffer)
        )
        resources.add(drawer)
        this.drawer = drawer
    }

    override fun dispose() {
        shaderAttributes.clear()
        // Iterates over a copy, so a change to resources during disposal cannot disturb the loop.
        resources.toList().forEach { it.dispose() }
    }

    private companion object {
        /**
         * Built once and shared by every instance.
         */
        private val vertexFormat: GpuStruct = GpuStruct(
            "VERTEX",
            Lists.newArrayList(
                GpuStructField("position", 4, true),
                GpuStructField("texcoord", 2, true)
            )
        )
    }
}
