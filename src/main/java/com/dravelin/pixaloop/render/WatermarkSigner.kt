/*
 * Prepares a logo image as a linearly filtered GPU texture and builds a passthrough shader and a
 * DynamicDrawer over one vertex buffer. All of these are created in the constructor, so a GL
 * context must be current at construction. The owner must call dispose to release the buffer, the
 * drawer and the texture.
 */
package com.dravelin.pixaloop.render

import android.content.Context
import android.opengl.GLES20
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.utils.AssetUtils
import com.dravelin.common.render.utils.AutoCloseableMatWrapper
import com.dravelin.common.render.utils.GLStructsRepository
import com.dravelin.common.render.utils.GPUBufferUtils
import com.dravelin.common.render.utils.MatUtils
import com.dravelin.pixaloop.util.GLESUtilsV2
import org.opencv.imgproc.Imgproc
import timber.log.Timber

class WatermarkSigner(context: Context) : DisposableResource {

    private val logoTexture: Texture
    private val drawer: DynamicDrawer
    private val vertexBuffer = GPUBufferUtils.createVertexBuffer()
    /**
     * Holds only the logo texture, under the key "sourceTexture".
     */
    private val textureInputs: LinkedHashMap<String, Texture>

    /**
     * These three sizes are pixels scaled by screen density. At density 2.0, watermarkWidth is 620
     * and margin and spacing are each 32.
     */
    private val watermarkWidth = context.resources.displayMetrics.density * 310
    private val margin = context.resources.displayMetrics.density * 16
    private val spacing = context.resources.displayMetrics.density * 16

    init {
        val image = AssetUtils.decodeAsset(context, "pl_watermark_logo.png")
        // The wrapper's use block closes the Mat once the bitmap has been produced, even if
        // Imgproc.g or toBitmap throws. Imgproc.g writes its result back into the same Mat.
        val resultBitmap = AutoCloseableMatWrapper(image).use {
            Imgproc.g(image, image, 2)
            MatUtils.toBitmap(image)
        }
        // Linear filtering for both minification and magnification smooths the logo when it is
        // drawn at a size other than its own.
        logoTexture = Texture(resultBitmap).apply {
            setFilters(GLES20.GL_LINEAR, GLES20.GL_LINEAR)
        }
        // The bitmap is recycled only after the Texture has been built from it.
        resultBitmap.recycle()
        textureInputs = linkedMapOf("sourceTexture" to logoTexture)

        val vsh = GLESUtilsV2.glLog("plLTPassthroughShader.vsh")
        val fsh = GLESUtilsV2.glLog("plLTPassthroughShader.fsh")
        // A shader that fails with IllegalArgumentException is logged with both shader names and
        // then rethrown, so the constructor fails and no drawer is created.
        val shader = try {
            Shader(vsh, fsh)
        } catch (e: IllegalArgumentException) {
            Timber.tag(WatermarkSigner::class.java.simpleName).n(
                "App isn't compatible with this device.\n" +
                        "Failed loading vsh: %s and fsh: %s",
                "plLTPassthroughShader.vsh", "plLTPassthroughShader.fsh"
            )
            throw e
        }
        drawer = DynamicDrawer(
            shader,
            listOf(GLStructsRepository.passThroughStruct),
            listOf(vertexBuffer)
        )

    }

    /**
     * Releases the vertex buffer first, then the drawer that was built over it, then the logo
     * texture.
     */
    override fun dispose() {
        vertexBuffer.dispose()
        drawer.dispose()
        logoTexture.dispose()
    }

    enum class WatermarkPosition {
        LEFT, RIGHT
    }
}
