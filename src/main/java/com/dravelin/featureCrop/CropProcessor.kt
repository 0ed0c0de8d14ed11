/*
 * Renders the part of an input texture under a crop quad into a new texture, through an offscreen
 * framebuffer. The init block sets up the injected Drawer with the crop shaders and a
 * position/texcoord vertex layout. renderCrop builds the projection, model-view and
 * texture-coordinate matrices and draws one quad. dispose releases the drawer after the base
 * resource.
 */
package com.dravelin.featureCrop

import android.graphics.RectF
import android.opengl.GLES20
import android.util.Pair
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.utils.MatrixUtils
import com.dravelin.libMaths.Quad
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.Matrices
import javax.inject.Inject

class CropProcessor @Inject constructor(
    private val drawer: Drawer,
    private val fboFactory: FboFactory,
    private val textureFactory: TextureFactory
) : AutoDisposableResource() {

    /**
     * The cast requires the injected Drawer to be a DefaultDrawer; any other implementation throws
     * ClassCastException during construction.
     */
    init {
        val fields = listOf(
            GpuStructField("position", 2, false),
            GpuStructField("texcoord", 2, false)
        )
        val struct = GpuStruct("CROP", fields)
        val buffer = BufferId.PASS_THROUGH_2_2
        (drawer as DefaultDrawer).configure(
            "shaders/crop.vsh",
            "shaders/crop.fsh",
            struct,
            buffer
        )
    }

    override fun dispose() {
        super.dispose()
        drawer.dispose()
    }

    fun renderCrop(input: TextureWrapper, cropQuad: Quad): Texture {
        // Each dimension is truncated to whole pixels and clamped to at least 1, e.g. a 0.4px wide
        // quad gives a 1px wide texture.
        val texture = textureFactory.createTexture(if(cropQuad.width.toInt() < 1) 1 else cropQuad.width.toInt(), if(cropQuad.height.toInt() < 1) 1 else cropQuad.height.toInt(), input.texture.type, true)
        val modelView = MatrixUtils.rectToMatrix4f(texture.bounds).apply { multiply(Matrices.transform()) }
        // The orthographic projection spans the crop size with the same minimum of 1, so it
        // matches the texture's pixel space.
        val projection = Matrix4f().apply { setOrtho(0f, if (cropQuad.width < 1f) 1f else cropQuad.width, 0f, if (cropQuad.height < 1f) 1f else cropQuad.height) }
        // Divides the crop corners by the input size to get normalised coordinates, e.g. (100, 50)
        // on a 400 by 500 input becomes (0.25, 0.1).
        val triangle = Quad(
            cropQuad.topLeft.divideBySize(input.size),
            cropQuad.topRight.divideBySize(input.size),
            cropQuad.bottomRight.divideBySize(input.size),
            cropQuad.bottomLeft.divideBySize(input.size)
        ).transform(Matrices.transform())
        // The bounds come from the first and third points, which are the topLeft and bottomRight
        // corners as built above, after Matrices.transform().
        val triangleBounds = RectF(
            triangle.points[0].x,
            triangle.points[0].y,
            triangle.points[2].x,
            triangle.points[2].y
        )

        // Maps the unit texture coordinates into the cropped rectangle, then applies the input's
        // own transform.
        val transform = Matrix4f().apply {
            setIdentity()
            multiply(MatrixUtils.rectToMatrix4f(triangleBounds))
            multiply(input.transform)
        }

        // use closes the framebuffer after drawing, while the texture it rendered into is
        // returned.
        fboFactory.createFboForTexture(texture).use { fbo ->
            fbo.bind()
            val parameters = listOf<Pair<String, Any>>(
                Pair("projection", projection),
                Pair("textureTransform",  transform),
                Pair("modelview", modelView)
            )
            // Four vertices drawn as a triangle strip cover the whole target texture.
            drawer.drawWithParams(
                GLES20.GL_TRIANGLE_STRIP, 4,
                parameters,
                mapOf("sourceTexture" to input))
            fbo.unbind()
        }
        return texture
    }
}
