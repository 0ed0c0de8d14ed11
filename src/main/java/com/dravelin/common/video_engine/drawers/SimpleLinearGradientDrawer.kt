/*
 * Sets up a full-screen quad for a linear gradient shader: it loads the shader pair, uploads four
 * corner positions as a static two-component attribute and binds them through a DynamicDrawer. The
 * shader, vertex buffer and drawer are all kept in resources, and dispose releases each of them.
 */
package com.dravelin.common.video_engine.drawers

import android.opengl.GLES20.GL_STATIC_DRAW
import com.google.common.collect.Lists
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.video_engine.utils.ShaderLoader

class SimpleLinearGradientDrawer : DisposableResource {

    companion object {
        private val positionAttribute = GpuStruct("position_attribute", Lists.newArrayList(
            GpuStructField("position", 2, true)
        ))
    }

    private val resources = ArrayList<DisposableResource>()
    private val pendingResources = ArrayList<DisposableResource>()
    private val emptyItems = emptyList<Any>()
    val uniforms = ArrayList<Any>()

    init {
        // Destructuring takes the loaded sources in list order, so the vertex shader must stay
        // first.
        val (vertex, fragment) = listOf("SimpleLinearGradientDrawer.vsh", "SimpleLinearGradientDrawer.fsh")
            .map { ShaderLoader.loadShaderOrThrow(it) }

        val program = Shader(vertex, fragment)
            .also { resources.add(it) }

        // Full-screen quad as a triangle strip
        val buffer = Buffer.createArrayBuffer(GL_STATIC_DRAW).apply {
            // Corners run bottom-left, bottom-right, top-left, top-right, so each consecutive
            // triple forms one of the two triangles covering clip space.
            setData(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
        }.also { resources.add(it) }

        DynamicDrawer(program, listOf(positionAttribute), listOf(buffer)).also {
                buffers -> resources.add(buffers)
        }
    }

    override fun dispose() {
        // Disposing a copy and then clearing the list makes a second dispose call do nothing.
        resources.toList().forEach { it.dispose() }
        resources.clear()
    }
}
