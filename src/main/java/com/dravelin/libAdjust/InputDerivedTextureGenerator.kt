/*
 * Builds bilateral filter shaders and wraps them in SeparableFilter for the adjust pipeline. It
 * also supplies FilterCallback, which SeparableFilter's one-argument constructor uses to set
 * spatialUnit before each pass.
 */
package com.dravelin.libAdjust

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.render_types.Size
import com.dravelin.libGraphic.colorConversion.ColorConversionProcessor
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.drawer.ShaderFactory
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.TextureFactory
import javax.inject.Inject
import kotlin.math.max

class InputDerivedTextureGenerator @Inject constructor(
    val fboFactory: FboFactory,
    val textureFactory: TextureFactory,
    val textureManager: TextureManager,
    val shaderFactory: ShaderFactory,
    val colorConversionProcessor: ColorConversionProcessor,
    val openCv: OpenCv) : DisposableResource {

    fun createBilateralFilter(rangeSigma: Float): SeparableFilter {
        // NaN also fails this check, so it throws IllegalStateException.
        check(rangeSigma > 0.0f) { "rangeSigma must be positive" }

        val shader = shaderFactory.createVertexShader(
            "shaders/BilateralFilter.vsh", "shaders/BilateralFilter.fsh")
        shader.setUniform("rangeSigma", rangeSigma)

        // With a null callback, SeparableFilter does not update spatialUnit on each pass.
        return SeparableFilter(shader, null)
    }

    override fun dispose() {
        // Only the color conversion processor is released; the injected factories, texture manager
        // and OpenCv are not disposed here.
        colorConversionProcessor.dispose()
    }

    companion object {
        object FilterCallback : SeparableFilter.IterationStartedCallback {
            /**
             * SeparableFilter calls this with the input texture's size and the requested output
             * size, which is not clamped.
             */
            override fun onIterationStarted(
                filterShader: Shader,
                iteration: Int,
                inputSize: Size,
                outputSize: Size,
            ) {
                // Scales the spatial unit to the larger dimension of the texture being read.
                if (iteration == 0) {
                    filterShader.setUniform("spatialUnit", 1.0f / max(inputSize.width, inputSize.height))
                } else {
                    // For a 1000x500 input and a 250x125 output, later passes get 1000/250/250 =
                    // 0.016, while the first pass gets 1/1000 = 0.001.
                    filterShader.setUniform(
                        "spatialUnit",
                        1.0f * inputSize.width / outputSize.width / max(outputSize.width, outputSize.height)
                    )
                }
            }
        }
    }
}
