/*
 * Passes one texture through the blitter shader pair. The constructor configures the injected
 * drawer, which must be a DefaultDrawer, with a position-and-texcoord vertex layout. blit clears
 * the colour buffer before binding the texture.
 */
package com.dravelin.libRender

import android.opengl.GLES20

import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.util.AutoDisposableResource

import javax.inject.Inject

class Blitter @Inject constructor(
    private val drawer: Drawer
) : AutoDisposableResource() {

    init {
        val vertexAttributes = GpuStruct(
            "attributes",
            listOf(
                GpuStructField("position", 4, true),
              GpuStructField("texcoord", 2, true)
            )
        )
        (drawer as DefaultDrawer).configure("shaders/blitter.vsh", "shaders/blitter.fsh",
            vertexAttributes, BufferId.PASS_THROUGH)
    }

    override fun dispose() {
        super.dispose()
        drawer.dispose()
    }

    fun blit(texture: Texture) {
        // The colour clear comes first, so the bind that follows starts from a cleared buffer; the
        // texture is bound under uTexture with empty attribute and type lists.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        drawer.bindBuffers(listOf(), mapOf("uTexture" to texture), listOf())
    }

}
