/*
 * Sets up the GPU drawing for the Add Background filter and owns its helpers. On construction it
 * configures the injected drawer with the background shaders and a vertex layout of a
 * four-component position plus a two-component texcoord, on the pass-through buffer. Disposal
 * releases the drawer and the gradient and pattern processors.
 */
package com.dravelin.libCutout

import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.libGradient.GradientProcessor
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes

import javax.inject.Inject

class AddBackgroundProcessor @Inject constructor(
    val drawer: Drawer,
    val textureFactory: TextureFactory,
    val fboFactory: FboFactory,
    val gradientProcessor: GradientProcessor,
    val patternProcessor: PatternProcessor
) : AutoDisposableResource() {
    /**
     * The pool holds two ShaderAttributes, and both callbacks clear them so a reused instance
     * starts empty.
     */
    val shaderAttributesPool: ObjectPool<ShaderAttributes> = ObjectPool(
        2,
        { ShaderAttributes() },
        { resource: ShaderAttributes -> resource.clear() },
        { resource: ShaderAttributes -> resource.clear() }
    )

    init {
        val vertexStruct = GpuStruct(
            "VERTEX",
            listOf(
                GpuStructField("position", 4, true),
                GpuStructField("texcoord", 2, true)
            )
        )
        (drawer as DefaultDrawer).configure(
            "shaders/background.vsh",
            "shaders/background.fsh",
            vertexStruct,
            BufferId.PASS_THROUGH
        )
    }

    override fun dispose() {
        // The base cleanup runs first, then the owned helpers are released one after another.
        super.dispose()
        drawer.dispose()
        gradientProcessor.dispose()
        patternProcessor.dispose()
    }
}
