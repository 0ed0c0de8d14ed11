/*
 * Composites a front texture over a back texture in one GPU pass. The constructor configures the
 * injected drawer with the blender shader pair and a vertex layout of a 4-component position and a
 * 2-component texcoord. Each blend call fills a pooled ShaderAttributes with the projection and
 * model matrices, both textures with their transforms, the blend mode and the opacity, then hands
 * it to drawLayers. dispose releases the drawer after the base class.
 */
package com.dravelin.libRender

import android.util.Pair
import android.util.Size
import android.util.SizeF

import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes
import com.dravelin.libRender.util.VertexTransformationProvider
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.LayoutInstructions

import javax.inject.Inject

class Blender @Inject constructor(
    private val drawer: Drawer
) : AutoDisposableResource() {

    /**
     * Both pool callbacks clear the attributes, so an object taken from the pool carries no
     * entries left over from an earlier blend call.
     */
    private val attributesPool: ObjectPool<ShaderAttributes> = ObjectPool(
            2,
            { ShaderAttributes() },
            { it.clear() },
            { it.clear() }
    )

    /**
     * The cast requires the injected Drawer to be a DefaultDrawer; any other implementation throws
     * ClassCastException during construction.
     */
    init {
        val attributes = GpuStruct(
            "VERTEX",
            listOf(
                GpuStructField("position", 4, true),
                GpuStructField("texcoord", 2, true)
            )
        )

        (drawer as DefaultDrawer).configure("shaders/blender.vsh", "shaders/blender.fsh", attributes, BufferId.PASS_THROUGH)
    }

    override fun dispose() {
        super.dispose()
        drawer.dispose()
    }

    fun blend(
        frontTexture: TextureWrapper,
        backTexture: TextureWrapper,
        layoutInstructions: LayoutInstructions,
        blendingInstructions: BlendingInstructions,
        viewportSize: Size,
        renderTransform: Matrix4f

    ) {
        val mainAttributes = attributesPool.take()

        val viewportTransform = VertexTransformationProvider.buildViewportTransform(
            viewportSize, renderTransform
        )

        mainAttributes.attributeList.add(Pair.create("projection", viewportTransform))
        // Width over height, about 1.78 for a 1920x1080 viewport; a zero height gives Infinity or
        // NaN, which then flows into every later coordinate.
        val screenAspectRatio = viewportSize.width.toFloat() / viewportSize.height.toFloat()

        val fullModelSize = SizeF(
            layoutInstructions.modelSize.width * screenAspectRatio,
            layoutInstructions.modelSize.height
        )

        val rotationZAxis = Vector3(0f, 0f, layoutInstructions.rotationInDegrees)
        // The center is read as 0 to 1 with y pointing down: (0.5, 0.5) maps to NDC (0, 0), and
        // (1, 0) with aspect 2 maps to ((1*2-1)*2, 1-0) = (2, 1).
        val converted = layoutInstructions.center.toVector2()

        // Get center and convert to Normalised Device Coordinates.
        val centerNDC = Vector2(
            (converted.x * 2f - 1f) * screenAspectRatio,
            (1f - converted.y * 2f)
        )

        val modelTransform = VertexTransformationProvider.buildModelTransform(
            fullModelSize,
            centerNDC,
            layoutInstructions.scale.toVector2(),
            rotationZAxis,
            layoutInstructions.flipHorizontally,
            layoutInstructions.flipVertically
        )

        mainAttributes.attributeList.add(Pair.create("model", modelTransform))
        mainAttributes.attributeValues["frontTexture"] = frontTexture.texture
        mainAttributes.attributeList.add(Pair("frontTextureTransform", frontTexture.transform))
        mainAttributes.attributeList.add(Pair("blendMode", blendingInstructions.blendingMode.value))
        mainAttributes.attributeList.add(Pair("frontOpacity", blendingInstructions.opacity))


        mainAttributes.attributeValues["backTexture"] = backTexture.texture
        mainAttributes.attributeList.add(Pair("backTextureTransform", backTexture.transform))

        drawer.drawLayers(
            4,
            mainAttributes.attributeList,
            mainAttributes.attributeValues,
            mainAttributes.attributeTypes
        )


        // Recycling must follow drawLayers, because the draw reads the list and map held by this
        // pooled object.
        attributesPool.recycle(mainAttributes)
    }

}
