/*
 * Composites a front texture over a back texture like Blender, but places the front layer in
 * canvas space. Its size comes from the front texture fitted from canvas to viewport. Its center
 * is mapped through the aspect-fitted, centered canvas before conversion to Normalised Device
 * Coordinates. Each blend call fills a pooled ShaderAttributes with the projection, model,
 * textures, transforms, blend mode and opacity, passes it to drawLayers, then recycles it; dispose
 * releases the drawer after the base class.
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
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.toPoint
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes
import com.dravelin.libRender.util.VertexTransformationProvider
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ResizingMode
import com.dravelin.libUtil.extensions.scaled
import com.dravelin.libUtil.extensions.toSizeF

import javax.inject.Inject

class Blender2 @Inject constructor(
    private val drawer: Drawer
) : AutoDisposableResource() {

    private val attributesPool: ObjectPool<ShaderAttributes> = ObjectPool(
            2,
            { ShaderAttributes() },
            { it.clear() },
            { it.clear() }
    )

    /**
     * Construction requires a DefaultDrawer; the cast throws ClassCastException for any other
     * Drawer.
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
        canvasSize: Size,
        renderTransform: Matrix4f
    ) {
        val mainAttributes = attributesPool.take()

        val viewportTransform = VertexTransformationProvider.buildViewportTransform(
            viewportSize, renderTransform
        )

        mainAttributes.attributeList.add(Pair.create("projection", viewportTransform))

        val frontTextureSize = frontTexture.size
        val rotationZAxis = Vector3(0f, 0f, layoutInstructions.rotationInDegrees)

        val screenAspectRatio = viewportSize.width.toFloat() / viewportSize.height.toFloat()

        // Unlike Blender, the model size comes from the front texture's own size, resized by
        // BasisChanger with ASPECT_FIT from canvasSize into viewportSize, and not from
        // layoutInstructions.modelSize.
        val fittedFrontSize = BasisChanger(
            canvasSize,
            viewportSize,
            ResizingMode.ASPECT_FIT
        ).applyResizing(frontTextureSize.toSizeF())

        val fullModelSize = SizeF(
            fittedFrontSize.width * screenAspectRatio,
            fittedFrontSize.height
        )

        // Same formula as screenAspectRatio, so the model width and the center x are stretched by
        // one factor.
        val windowAspectRatio = viewportSize.width.toFloat() / viewportSize.height.toFloat()
        // The largest uniform scale at which the whole canvas fits the viewport: a 1000x500
        // viewport and a 400x400 canvas give min(2.5, 1.25) = 1.25, so the scaled canvas is
        // 500x500 and the offset below is ((1000-500)/2, (500-500)/2) = (250, 0).
        val scaleFit = minOf(
            viewportSize.width.toFloat() / canvasSize.width,
            viewportSize.height.toFloat() / canvasSize.height
        )

        // Offset of the aspect-fitted canvas inside the viewport.
        val canvasToScreenOffset = (
                Point(viewportSize.width, viewportSize.height)
                        - (canvasSize.scaled(scaleFit)).toPoint()
                ).divide(2f)

        // Map the layout center from canvas to viewport coordinates, then to Normalised Device Coordinates.
        val centerNDC = layoutInstructions
            .center
            .multiplyBySize(canvasSize)
            .scale(scaleFit)
            .plus(canvasToScreenOffset)
            .divideBySize(viewportSize)
            .toVector2().let {
                // With the example above, a center of (0.5, 0.5) becomes (200, 200) on the canvas,
                // (250, 250) after scaling, (500, 250) after the offset and (0.5, 0.5) of the
                // viewport, and so lands at NDC (0, 0).
                Vector2(
                    (it.x * 2f - 1f) * windowAspectRatio,
                    (1f - it.y * 2f)
                )
            }

        val modelTransform = VertexTransformationProvider.buildModelTransform(
            fullModelSize,
            centerNDC,
            layoutInstructions.scale.toVector2(),
            rotationZAxis,
            layoutInstructions.flipHorizontally,
            layoutInstructions.flipVertically
        )


        // Matrices and scalars go into the ordered attributeList, while textures go into
        // attributeValues keyed by sampler name.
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


        // Recycled only after drawLayers has read this object's list and map.
        attributesPool.recycle(mainAttributes)
    }

}
