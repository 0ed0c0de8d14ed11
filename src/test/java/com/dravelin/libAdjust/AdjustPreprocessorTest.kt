/*
 * Checks that the adjust pre-processor's derived textures let the adjust processor pull faint
 * texture apart. A striped 64 x 64 image is uploaded on the render engine and keyed in a texture
 * manager. It is then pre-processed into four named textures, and that result is handed with the
 * input to an AdjustProcessor, once with neutral settings and once with fine detail raised. The
 * companion builder is shared with AutoAdjustTest, which needs the same pre-processing result.
 */
package com.dravelin.libAdjust

import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libGraphic.colorConversion.ColorConversionProcessor
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.drawer.DefaultShaderFactory
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.toTextureWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustPreprocessorTest {

    /**
     * Both callers call this inside engine.execute, and the same manager must both key the input
     * and be given here, since the pre-processor gets only the key in Params.
     */
    companion object {
        /** The adjust pre-processor as the Dagger component builds it. */
        internal fun preprocessor(textures: TextureManager): AdjustPreprocessor {
            // One texture factory instance backs both the FBO factory and the generator.
            val factory = DefaultTextureFactory()
            return AdjustPreprocessor(InputDerivedTextureGenerator(DefaultFboFactory(factory), factory, textures,
                DefaultShaderFactory(GlTestImages.context), ColorConversionProcessor(GlTestImages.drawer()),
                GlTestImages.openCv()), textures)
        }
    }

    @Test
    fun theDerivedTexturesLetFineDetailBringOutFaintTexture() {
        val engine = GlTestImages.renderEngine
        val textures = GlTestImages.textureManager()
        // 64 x 64 of faint stripes: grey 100 and 110 in turn, one column each.
        val image = Mat(64, 64, CvType.CV_8UC4, Scalar(100.0, 100.0, 100.0, 255.0))
        // Odd columns 1, 3, ..., 63 become 110, so column 30 is 100 and column 31 is 110, the pair
        // read below.
        for (x in 1 until 64 step 2) image.col(x).setTo(Scalar(110.0, 110.0, 110.0, 255.0))
        val input = engine.execute { Texture(Texture.Type.RGBA8Unorm, image) }
        // The key computed here is what Params carries; the pre-processor is built on this same
        // manager, so it is the key it is given.
        val uuid = engine.execute { textures.computeTextureKey(input, Matrix4f()) }
        val result = engine.execute {
            // process runs inside runBlocking, so it has finished on the engine's thread before
            // execute returns the result.
            runBlocking { preprocessor(textures).process(PreProcessor.Params(uuid, SnapshotReason.LAYER_NEW, null)) }
        }
        // Exactly these four keys, no more and no fewer.
        assertEquals(setOf("detailsTexture", "coarseGaussianTexture", "coarseGuidedTexture", "fineGuidedTexture"),
            result.textureResults.keys)

        val processor = engine.execute {
            AdjustProcessor(GlTestImages.drawer(), TonalCurvesProvider(GlTestImages.context),
                ColorConversionProcessor(GlTestImages.drawer()), textures, DefaultTextureFactory())
        }
        // Renders one adjust pass of the 64 x 64 input into a readable image; rgba(x, y)[0] is the
        // red channel.
        fun adjust(model: AdjustModel) = GlTestImages.render(64, 64) {
            runBlocking { processor.process(result, input.toTextureWrapper(), model, null) }
        }
        val neutral = adjust(AdjustModel.defaults)
        // Neutral settings keep each stripe within 2 of its source grey.
        assertEquals(100.0, neutral.rgba(30, 30)[0].toDouble(), 2.0)
        assertEquals(110.0, neutral.rgba(31, 30)[0].toDouble(), 2.0)
        // Fine detail pulls the stripes apart: the smoothed textures tell them from the mean.
        val detailed = adjust(AdjustModel.defaults.copy(fine = 1f))
        // The stripes must each move more than 4 levels away from the source: 100 below 96 and 110
        // above 114.
        assertTrue("stripes ${detailed.rgba(30, 30)} ${detailed.rgba(31, 30)}",
            detailed.rgba(30, 30)[0] < 96 && detailed.rgba(31, 30)[0] > 114)
    }
}
