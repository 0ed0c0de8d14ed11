/*
 * Draws an input texture through a cutout shader that masks it, with optional inversion and
 * feathering. process picks the mask in order: the model's own mask, or else a shared all-white
 * texture. If the brush texture id names a texture the manager holds, MaskProcessor combines that
 * mask with the brush image into a new tracked texture. The chosen textures and uniforms go into a
 * pooled ShaderAttributes that is handed to the drawer set up in init, and the attributes are
 * recycled once the draw returns. dispose queues the release of the drawer and mask processor on
 * the render engine.
 */
package com.dravelin.libCutout

import android.opengl.GLES20.GL_TRIANGLES
import android.util.Pair
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.utils.AutoCloseableMatWrapper
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.mask.MaskProcessor
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.texture.toTextureWrapper
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes
import javax.inject.Inject
import kotlin.math.max
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar

class CutoutProcessor
@Inject constructor(
    private val drawer: Drawer,
    private val maskProcessor: MaskProcessor,
    private val textureFactory: TextureFactory,
    private val textureManager: TextureManager,
    private val renderEngine: PLRenderEngine

) : AutoDisposableResource() {

    // Pools two ShaderAttributes; the clear callbacks keep uniforms from an earlier draw out of
    // the next one.
    private val shaderAttributesPool: ObjectPool<ShaderAttributes> = ObjectPool(2,
            { ShaderAttributes() }, { it.clear() }, { it.clear() })

    // Created on the first call that has no mask, then reused and refilled on later calls; it is
    // tracked, so it is released with this processor.
    private var emptyMaskTexture: Texture? = null

    init {
        val vertexLayout = GpuStruct("VERTEX",
                listOf<GpuStructField>(GpuStructField("position", 4, true),
                        GpuStructField("texcoord", 2, true)))
        (drawer as DefaultDrawer).configure("shaders/cutout.vsh", "shaders/cutout.fsh", vertexLayout, BufferId.PASS_THROUGH)
    }

    override fun dispose() {
        super.dispose()
        // GL objects are released on the render engine rather than the calling thread, after
        // super.dispose has run.
        renderEngine.post {
            drawer.dispose()
            maskProcessor.dispose()
        }
    }

    suspend fun process(texture: TextureWrapper, cutoutModel: CutoutModel) {

        val mask = cutoutModel.mask ?: createAndDrawEmptyMask(texture).toTextureWrapper()

        // An empty id skips the brush step, and so does an id that the texture manager does not
        // hold; both cases use the plain mask.
        val maskTexture = if (cutoutModel.brushTextureId.isNotEmpty()) {
            when {
                textureManager.hasTexture(cutoutModel.brushTextureId) -> {
                    val imageTex = textureManager.loadTexture(cutoutModel.brushTextureId)
                    // The combined mask is tracked, so it stays alive until this processor is
                    // disposed.
                    maskProcessor.renderMask(mask.texture, imageTex.texture).toTextureWrapper().also(::track)
                }
                else -> mask
            }
        } else {
            mask
        }
        val shaderAttributes = shaderAttributesPool.take()

        with(shaderAttributes.attributeValues) {
            put("texture", texture.texture)
            put("maskTexture", maskTexture.texture)
        }

        with(shaderAttributes.attributeList) {
            add(Pair("textureTransform", texture.transform))
            add(Pair("feather", cutoutModel.feather))
            // The shader receives the inverse flag as an int, 1 or 0.
            add(Pair("invertMask", if (cutoutModel.inverse) 1 else 0))
            add(Pair("offset", Vector2(0F, 0F)))
        }

        drawer.drawLayers(GL_TRIANGLES, shaderAttributes.attributeList,
                          shaderAttributes.attributeValues, shaderAttributes.attributeTypes)
        // Recycling clears the lists, so it has to come after drawLayers.
        shaderAttributesPool.recycle(shaderAttributes)
    }

    // Fills a shared texture with opaque white, so that no part of the input is cut out.
    private fun createAndDrawEmptyMask(inputTexture: TextureWrapper): Texture {
        if (emptyMaskTexture == null)
        {
            emptyMaskTexture = textureFactory.createTexture(
                max(inputTexture.size.width, 1),
                max(inputTexture.size.height, 1), Texture.Type.RGBA8Unorm,
                true)
            track(emptyMaskTexture!!)
        }
        // Rows are the height and columns the width; four 8-bit channels all set to 255 give
        // opaque white, so nothing is cut out.
        val mat = Mat(inputTexture.size.height, inputTexture.size.width, CvType.CV_8UC4,
                Scalar(255.0, 255.0, 255.0, 255.0))
        // use closes the wrapper, which frees the Mat once it has been uploaded.
        AutoCloseableMatWrapper(mat).use {
            emptyMaskTexture!!.load(mat)
        }
        return emptyMaskTexture!!
    }
}
