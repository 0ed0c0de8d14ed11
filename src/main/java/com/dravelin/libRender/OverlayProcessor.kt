/*
 * Configures an injected drawer for an overlay pass and releases it again on disposal. At
 * construction the drawer is cast to DefaultDrawer and given the overlay vertex and fragment
 * shaders, a VERTEX layout of a 4-component position and a 2-component texcoord, and the
 * pass-through buffer. A pool sized 2 of ShaderAttributes is kept alongside.
 */
package com.dravelin.libRender

import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.gpu.GpuCommand
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes
import javax.inject.Inject

class OverlayProcessor @Inject constructor(
    val drawer: Drawer, val gpuCommand: GpuCommand
) : AutoDisposableResource() {

    val shaderAttributesPool = ObjectPool(2, { ShaderAttributes() },
        ShaderAttributes::clear,
        ShaderAttributes::clear
    )

    init {
        // Throws ClassCastException for any other Drawer implementation; after it the smart cast
        // makes configure callable.
        drawer as DefaultDrawer
        drawer.configure(
            "shaders/overlay.vsh",
            "shaders/overlay.fsh", GpuStruct(
                name = "VERTEX",
                fields = listOf(
                    GpuStructField("position", 4, true),
                    GpuStructField("texcoord", 2, true)
                )
            ),
            BufferId.PASS_THROUGH
        )
    }

    override fun dispose() {
        // Base-class disposal runs before the drawer is released.
        super.dispose()
        drawer.dispose()
    }
}
