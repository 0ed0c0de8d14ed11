/*
 * Sets up the GPU drawer for brush rendering and ties the lifetimes of the drawer and brush
 * painter to this processor. Construction configures the drawer with the brush shaders and a
 * vertex layout. Disposal releases both owned resources.
 */
package com.dravelin.libBrushes

import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.util.AutoDisposableResource
import javax.inject.Inject

class BrushProcessor @Inject constructor(
    val drawer: Drawer,
    val brushPainter: BrushPainter,
) : AutoDisposableResource() {

    init {
        // Each vertex has four position components and two texture-coordinate components.
        val struct = GpuStruct(
            "VERTEX", listOf(
                GpuStructField("position", 4, true),
                GpuStructField("texcoord", 2, true)
            )
        )
        (drawer as DefaultDrawer).configure(
            vertexShader = VERTEX_SHADER_PATH,
            fragmentShader = FRAGMENT_SHADER_PATH,
            struct = struct,
            bufferId = BufferId.PASS_THROUGH,
        )
    }

    override fun dispose() {
        // The base class is disposed first, then the drawer and painter this processor owns.
        super.dispose()
        drawer.dispose()
        brushPainter.dispose()
    }

    companion object {
        private const val VERTEX_SHADER_PATH = "shaders/brush.vsh"
        private const val FRAGMENT_SHADER_PATH = "shaders/brush.fsh"
    }
}
