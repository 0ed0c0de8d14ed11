/*
 * Holds a drawer configured with the canvas background shader pair and a position-and-texcoord
 * vertex layout. It also holds public state: an optional quad-and-size pair, a string-keyed
 * texture cache, a mutable item list and four fixed colours. dispose releases the drawer after the
 * base class.
 */
package com.dravelin.libRender

import android.util.Pair
import android.util.Size

import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.libMaths.Quad
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.util.AutoDisposableResource

import javax.inject.Inject

class CanvasBackground @Inject constructor(
    val drawer: Drawer
) : AutoDisposableResource() {

    /**
     * Starts as null, so callers must handle the absent case before using the quad or size.
     */
    var quadAndSize: Pair<Quad, Size>? = null

    val emptyList = listOf<Any>()
    val cache = mutableMapOf<String, Texture>()
    val items = mutableListOf<Any>()

    /**
     * Each colour is RGBA with components from 0 to 1 and an alpha of 1, which is fully opaque.
     */
    val black = Vector4(0f, 0f, 0f, 1f)

    val darkGray = Vector4(0.25f, 0.25f, 0.25f, 1f)
    val white = Vector4(1f, 1f, 1f, 1f)
    val lightGray = Vector4(0.85f, 0.85f, 0.85f, 1f)

    init {
        val vertexAttributes = GpuStruct(
            "attributes",
            listOf(
                GpuStructField("position", 4, true),
                GpuStructField("texcoord", 2, true)
            )
        )
        (drawer as DefaultDrawer).configure("shaders/canvas_bg.vsh", "shaders/canvas_bg.fsh",
            vertexAttributes, BufferId.PASS_THROUGH)

    }

    override fun dispose() {
        super.dispose()
        drawer.dispose()
    }

}
