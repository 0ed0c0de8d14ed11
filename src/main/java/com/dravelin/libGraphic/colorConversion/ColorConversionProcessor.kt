/*
 * Converts a texture's colours into an FBO on the GPU using a colour-conversion fragment shader.
 * Construction sets up the drawer with a passthrough vertex shader and a vertex layout of two
 * two-component fields. convert then builds the texture, modelview and projection matrices, binds
 * the target FBO, draws and unbinds.
 */
package com.dravelin.libGraphic.colorConversion

import android.graphics.RectF
import android.util.Pair
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.utils.MatrixUtils
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import javax.inject.Inject

class ColorConversionProcessor @Inject constructor(private val drawer: Drawer) :
    DisposableResource {

    /**
     * The injected drawer must be a DefaultDrawer, or the cast throws and construction fails.
     */
    init {
        val struct = GpuStruct(
            "VERTEX", listOf(
                GpuStructField("position", 2, false),
                GpuStructField("texcoord", 2, false)
            )
        )

        (drawer as DefaultDrawer).configure(
            "shaders/PassthroughShader.vsh",
            "shaders/ColorConversionProcessor.fsh",
            struct, BufferId.PASS_THROUGH_2_2
        )
    }

    fun convert(input: Texture, outputFbo: Fbo) {
        val textureTransform = MatrixUtils.normalizedRectToMatrix3f(input.bounds, input.size)
        val modelview = MatrixUtils.rectToMatrix4f(
            RectF(0f, 0f, outputFbo.width.toFloat(), outputFbo.height.toFloat())
        )
        val projection = Matrix4f()
        // The projection is orthographic in pixel units, so the modelview rect from 0 to width and
        // 0 to height fills the FBO. For a 512x256 FBO, both span 512 by 256.
        projection.setOrtho(0f, outputFbo.width.toFloat(), 0f, outputFbo.height.toFloat())

        val params = listOf(
            Pair("textureTransform", textureTransform),
            Pair("modelview", modelview),
            Pair("projection", projection),
            // ColorConversionRGBToYYYY
            Pair("mode", 4),
        )

        val samplers = mapOf("sourceTexture" to input)

        // The draw lands in outputFbo only while it is bound, so the draw call must stay between
        // bind and unbind.
        outputFbo.bind()
        drawer.drawLayers(
            4,
            params,
            samplers,
            mapOf(),
        )
        outputFbo.unbind()
    }

    override fun dispose() {
        drawer.dispose()
    }

    /**
     * Lists the shader's mode codes. convert passes the integer 4 directly, which is the code
     * listed for ColorConversionRGBToYYYY, rather than passing an entry of this enum.
     */
    enum class Mode(value: Int) {
        ColorConversionRGBToHSV(0),
        ColorConversionHSVToRGB(1),
        ColorConversionRGBToYIQ(2),
        ColorConversionYIQToRGB(3),
        ColorConversionRGBToYYYY(4),
        ColorConversionBGRToRGB(5)
    }
}
