/*
 * Renders one frame of a transition between two clips on the GPU. The constructor compiles the
 * transition shader, uploads a four-vertex full-screen quad and wraps both in a drawer, adding
 * each to a list that dispose releases. Each process call refills the reused shader attributes
 * with the transition's shader index, its eased progress and the background color, and binds both
 * frame textures. It then clears the target framebuffer and draws into it. Because both
 * transitionIndex and SimpleTransitionsProgressMapperImpl switch over the sealed type, a new
 * transition type needs a case in each, matching the shader's numbering.
 */
package com.dravelin.common.video_engine.transitions

import android.opengl.GLES20
import com.google.common.collect.Lists
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.utils.toVector4
import com.dravelin.common.video_engine.drawers.ShaderAttributes
import com.dravelin.common.video_engine.utils.ShaderLoader

/**
 * A processor for the standard set of [SimpleTransitionType] transitions.
 *
 * Make sure to call [dispose] to clean up the resources used by this class when done.
 */
class SimpleTransitionProcessor : DisposableResource {

    /**
     * Holds everything created in init, in creation order, so dispose can walk it to release them.
     */
    private val resources = mutableListOf<DisposableResource>()
    private val drawer: DynamicDrawer
    private val shaderAttributes = ShaderAttributes()
    private val progressMapper: SimpleTransitionProgressMapper = SimpleTransitionsProgressMapperImpl

    init {
        val shader = Shader(
            vertexShader = ShaderLoader.loadShaderOrThrow("SimpleTransitions.vsh"),
            fragmentShader = ShaderLoader.loadShaderOrThrow("SimpleTransitions.fsh")
        )
        resources.add(shader)

        // Full-screen quad: position (x, y, z, w) followed by texcoord (u, v) for each vertex.
        val vertexBuffer = Buffer.create(GLES20.GL_STATIC_DRAW).apply {
            // Each of the four vertices is six floats laid out as in vertexFormat, four for
            // position and two for texcoord, so texcoord (0,0) lands at the clip-space corner
            // (-1,-1).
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
            structs = listOf(vertexFormat),
            buffers = listOf(vertexBuffer)
        )
        resources.add(drawer)
        this.drawer = drawer
    }

    /**
     * Draws [transition] between the two frames at [progress] (0..1) into [fbo]; the part neither
     * frame covers shows [backgroundColor].
     */
    fun process(
        fbo: Fbo,
        fromFrameTexture: Texture,
        toFrameTexture: Texture,
        transition: SimpleTransitionType,
        progress: Float,
        backgroundColor: SolidColor
    ) {
        shaderAttributes.clear()
        shaderAttributes.names.add(Pair("transitionType", transitionIndex(transition)))
        // Progress is clamped before easing, so for example 1.3 is drawn as 1 and -0.2 as 0.
        shaderAttributes.names.add(Pair("progress", progressMapper.mapProgress(transition, progress.coerceIn(0f, 1f))))
        shaderAttributes.names.add(Pair("backgroundColor", backgroundColor.toVector4()))
        shaderAttributes.bindings["fromTexture"] = fromFrameTexture
        shaderAttributes.bindings["toTexture"] = toFrameTexture
        fbo.bind()
        // Clearing while the framebuffer is bound wipes its earlier contents before the quad is
        // drawn.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        drawer.drawInstanced(4, shaderAttributes.names, shaderAttributes.bindings, shaderAttributes.uniforms)
        fbo.unbind()
    }

    /** The transition's number in the fragment shader, in SimpleTransitionType's order. */
    private fun transitionIndex(type: SimpleTransitionType) = when (type) {
        SimpleTransitionType.NONE -> 0
        SimpleTransitionType.DISSOLVE -> 1
        SimpleTransitionType.FADE -> 2
        SimpleTransitionType.IRIS_IN -> 3
        SimpleTransitionType.IRIS_OUT -> 4
        SimpleTransitionType.SLIDE_LEFT -> 5
        SimpleTransitionType.SLIDE_RIGHT -> 6
        SimpleTransitionType.SLIDE_UP -> 7
        SimpleTransitionType.SLIDE_DOWN -> 8
        SimpleTransitionType.WIPE_LEFT -> 9
        SimpleTransitionType.WIPE_RIGHT -> 10
        SimpleTransitionType.WIPE_UP -> 11
        SimpleTransitionType.WIPE_DOWN -> 12
    }

    override fun dispose() {
        shaderAttributes.clear()
        // Disposes from a copy of the list, in creation order: the shader, then the vertex buffer,
        // then the drawer.
        resources.toList().forEach { it.dispose() }
    }

    private companion object {
        /**
         * Describes each vertex as a four-float position followed by a two-float texcoord,
         * matching the floats uploaded in init.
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
