/*
 * Configures the injected drawer with the highlight shaders and registers it, so disposing this
 * object disposes the drawer too. It also owns a pool of shader attributes that callers take and
 * recycle.
 */
package com.dravelin.libSegmentation.highlight

import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes
import javax.inject.Inject

/**
 * Sets up the drawer with the highlight shaders and keeps a pool of shader attributes.
 */
class HighlightProcessor @Inject constructor(
    val drawer: Drawer
) : AutoDisposableResource() {

    /**
     * One set is made up front, and sets are cleared on recycle and on pool clear.
     */
    val shaderAttributesPool = ObjectPool(1, initialFactoryFunction = { ShaderAttributes() },
        onRecycle = ShaderAttributes::clear, onDispose = ShaderAttributes::clear)

    init {
        // Each vertex holds a four-component position followed by a two-component texture
        // coordinate.
        val vertexData = GpuStruct(
            "VERTEX",
            listOf(
                GpuStructField("position", 4, true),
                GpuStructField("texcoord", 2, true)
            )
        )
        (drawer as DefaultDrawer).configure(
            "shaders/highlight.vsh", "shaders/highlight.fsh",
            vertexData, BufferId.PASS_THROUGH
        )
        drawer.track()
    }
}
