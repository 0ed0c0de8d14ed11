/*
 * Renders a prop's placement mask on the GPU: drawMask binds a framebuffer on the target texture,
 * clears it and draws one four-vertex quad with the prop texture in front of the target. The
 * vertex uniforms are a projection built from the base texture's size and a model matrix that
 * addModelMatrixAttribute builds from the two layers' layout instructions. The injected drawer is
 * configured once at construction with the prop-mask shaders and is disposed together with this
 * processor, and a small pool reuses the uniform lists between draws.
 */
package com.dravelin.featureAiTransform.props

import android.util.Pair
import android.util.Size
import android.util.SizeF
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.libRender.toVector2
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.texture.toSize
import com.dravelin.libRender.texture.toTextureWrapper
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes
import com.dravelin.libRender.util.VertexTransformationProvider
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ResizingMode
import com.dravelin.libUtil.extensions.toSizeF
import javax.inject.Inject

class PropMaskProcessor @Inject constructor(
        private val drawer: Drawer,
        internal val textureFactory: TextureFactory,
        private val fboFactory: FboFactory
) : AutoDisposableResource() {

    init {
        // Each vertex carries a four-float position followed by a two-float texture coordinate,
        // matching the prop-mask shaders configured below; the cast throws if any Drawer other
        // than DefaultDrawer is injected.
        val attribLayout = GpuStruct("VERTEX",
                listOf(GpuStructField("position", 4, true), GpuStructField("texcoord", 2, true)))

        (drawer as DefaultDrawer).configure("shaders/prop_mask.vsh", "shaders/prop_mask.fsh",
                attribLayout, BufferId.PASS_THROUGH)
    }

    /**
     * Pool sized 2 whose take and recycle hooks both clear the list, so a list taken for a draw
     * starts empty and never carries the previous draw's uniforms.
     */
    private val shaderAttributesPool = ObjectPool(2,
            { ShaderAttributes() }, ShaderAttributes::clear, ShaderAttributes::clear)

    override fun dispose() {
        super.dispose()
        // The drawer was configured with this processor's shaders in init, so it is released
        // together with the processor.
        drawer.dispose()
    }

    /**
     * Draws the prop's quad into [target], cleared first: the mask of where the prop sits on the
     * base picture, in the base picture's pixels.
     */
    fun drawMask(target: Texture, model: PropMaskModel, baseTexture: Texture, propTexture: Texture) {
        fboFactory.createFboForTexture(target).use { fbo ->
            fbo.bind()
            // Cleared to zero so only the prop's quad leaves pixels; the same target is also
            // sampled as backTexture during the draw.
            fbo.clear(Vector4.ZERO)
            val shaderAttributes = shaderAttributesPool.take()
            // The projection is sized from the base texture, not the target, so the quad is placed
            // in the base picture's pixel space.
            val projection = VertexTransformationProvider.buildViewportTransform(baseTexture.toSize(), Matrix4f())
            shaderAttributes.attributeList.add(Pair.create("projection", projection))
            // The arguments cross over: the mask layer's instructions are passed as content
            // instructions and the base layer's as frame instructions, while baseTexture goes in
            // as content texture and propTexture as frame texture.
            addModelMatrixAttribute(
                model.viewportSize,
                shaderAttributes,
                model.maskLayerProperties.layoutInstructions,
                model.baseLayerProperties.layoutInstructions,
                baseTexture,
                propTexture
            )
            // The pool's pairs are cast unchecked to the String-to-Any pairs that drawWithParams
            // takes.
            @Suppress("UNCHECKED_CAST")
            val uniforms = shaderAttributes.attributeList.map { it as Pair<String, Any> }
            // Draws four vertices from offset zero as one quad, rendering into the target while
            // sampling it as backTexture and the prop as frontTexture.
            drawer.drawWithParams(
                4, 0, uniforms,
                mapOf(
                    "backTexture" to target.toTextureWrapper(),
                    "frontTexture" to propTexture.toTextureWrapper()
                )
            )
            // Returned before unbinding; the pool clears it, so the next draw starts from an empty
            // list.
            shaderAttributesPool.recycle(shaderAttributes)
            fbo.unbind()
        }
    }

    /**
     * Appends the model uniform: the quad is sized from the content texture's aspect ratio, moved
     * to the content center taken relative to the frame layout's quad, then rotated, scaled and
     * flipped.
     */
    fun addModelMatrixAttribute(
            canvasSize: Size,
            shaderAttributes: ShaderAttributes,
            contentInstructions: LayoutInstructions,
            maskFboInstructions: LayoutInstructions,
            contentTexture: Texture,
            maskFboTexture: Texture
    ) {
        // Width over height of the content texture; for 1920 by 1080 this is about 1.78, and it
        // stretches both the model width and the NDC x offset.
        val contentWidthOccupiedRatio = contentTexture.width.toFloat() / contentTexture.height

        val contentTransformer = BasisChanger(contentTexture.toSize(),
                contentTexture.toSize(), ResizingMode.ASPECT_FIT)
        // The frame texture's size is passed through an aspect-fit basis whose source and target
        // are both the content texture's size.
        val contentSizeInCanvasBasis = contentTransformer.applyResizing(maskFboTexture.toSize().toSizeF())

        // Only the width takes the ratio: a fitted 500 by 500 with ratio 1.78 gives about 890 by
        // 500.
        val modelSizeInCanvasBasis = SizeF(contentSizeInCanvasBasis.width * contentWidthOccupiedRatio,
                contentSizeInCanvasBasis.height)


        // Rotation is only about the z axis, so the quad turns within the image plane.
        val eulerAnglesDegrees = Vector3(0f, 0f, contentInstructions.rotationInDegrees)
        val maskFboLayout = maskFboInstructions.toQuad(canvasSize)
        // Content center in canvas pixels, made relative to the frame quad: canvas 1000 by 1000,
        // center (0.5, 0.5) and a quad at (250, 250) sized 500 by 500 give (0.5, 0.5).
        val translationPoint = contentInstructions.center.multiplyBySize(canvasSize)
                .minus(maskFboLayout.topLeft)
                .divideBySizeF(SizeF(maskFboLayout.width, maskFboLayout.height))

        // Normalized point to NDC, x scaled by the occupied width ratio
        val translationNDC = translationPoint.toVector2().let {
            // Maps 0..1 to -1..1 and flips y so it grows upward: (0.5, 0.5) gives (0, 0), and (1,
            // 0) gives (ratio, 1).
            Vector2((it.x * 2 - 1) * contentWidthOccupiedRatio, 1 - it.y * 2)
        }
        // Scale and both flip flags pass straight through from the content instructions.
        val modelTransform = VertexTransformationProvider.buildModelTransform(
                modelSizeInCanvasBasis, translationNDC, contentInstructions.scale.toVector2(), eulerAnglesDegrees,
                contentInstructions.flipHorizontally, contentInstructions.flipVertically)
        shaderAttributes.attributeList.add(Pair.create("model", modelTransform))
    }
}
