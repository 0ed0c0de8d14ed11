/*
 * Two tests of sky replacement. The first runs it end to end on GL. It stores a 32 x 32
 * sky-over-ground image in the app's texture manager and preprocesses it for the horizon. It then
 * renders the processor's output into a fresh target and checks the colours of one sky pixel and
 * one ground pixel. The second wraps the `MatFactory` to record every Mat its no-argument `create`
 * makes during one mask prediction. It expects all but one of them to be empty afterwards.
 */
package com.dravelin.libSkyReplacement

import android.graphics.Bitmap
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libGraphic.colorConversion.ColorConversionProcessor
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libOpenCv.DefaultImgproc
import com.dravelin.libOpenCv.MatFactory
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.toTextureWrapper
import com.dravelin.libSkyReplacement.nn.DefaultNeuralNetFactory
import com.dravelin.libSkyReplacement.sky.SkyGenerationProcessor
import com.dravelin.libSkyReplacement.sky.SkyNNBinaryModel
import com.dravelin.libSkyReplacement.sky.SkyNetworkModelBuilder
import com.dravelin.libUtil.mat.DefaultResizer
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
class SkyReplacementTest {

    @Test
    fun theSkyAboveTheHorizonIsReplacedAndTheGroundKept() {
        // PhotoleapApp loads the colour-transfer library at start.
        System.loadLibrary("tech_transfer_color_transfer")
        // GL objects here are made and used inside `engine.execute`, which runs its block on the
        // engine and returns its result.
        val engine = GlTestImages.renderEngine
        val openCv = GlTestImages.openCv()
        val textures = GlTestImages.textureManager()
        // 32 x 32: light blue sky over green ground, its rows bottom-up as the app's textures hold them.
        val image = Mat(32, 32, CvType.CV_8UC4, Scalar(40.0, 140.0, 50.0, 255.0))
        // Rows 16..31 become light blue and rows 0..15 stay green.
        image.rowRange(16, 32).setTo(Scalar(135.0, 190.0, 240.0, 255.0))
        val input = engine.execute { Texture(Texture.Type.RGBA8Unorm, image) }
        // The key returned here is the uuid the preprocessor's `Params` name the image by.
        val uuid = engine.execute { textures.computeTextureKey(input, Matrix4f()) }

        val preProcessor = SkyReplacementPreProcessor(textures, DefaultTextureFactory(), openCv,
            SkyNetworkModelBuilder(openCv, DefaultNeuralNetFactory(GlTestImages.context)))
        val preProcessed = engine.execute {
            runBlocking { preProcessor.process(PreProcessor.Params(uuid, SnapshotReason.LAYER_NEW, null)) }
        }
        // The sky starts at row 16 of 32, so a horizon near 16 / 32 = 0.5 is expected, within 0.1.
        assertEquals(0.5f, preProcessed.results["skyHorizon"] as Float, 0.1f)

        val processor = engine.execute {
            // One texture factory is shared by the processor, its FBO factories, the sky generator
            // and the asset provider.
            val factory = DefaultTextureFactory()
            // The processor and its `SkyGenerationProcessor` each get their own drawer from
            // `GlTestImages`.
            SkyReplacementProcessor(GlTestImages.drawer(), factory, textures, GlTestImages.maskProcessor(),
                DefaultFboFactory(factory),
                SkyGenerationProcessor(GlTestImages.drawer(), factory, DefaultFboFactory(factory), DefaultImgproc(),
                    ColorConversionProcessor(GlTestImages.drawer()),
                    DefaultTextureFromAssetProvider(GlTestImages.context, factory, engine, openCv)),
                DefaultResizer())
        }
        // The first argument is the asset path of the sky image loaded through
        // `DefaultTextureFromAssetProvider`.
        val model = SkyReplacementModel("sky/ABL01.webp", false, 1f, 0.2f, 0f, 0f, 0f,
            SkyReplacementModel.DEFAULT_BRUSH_STATE, "sky", false)
        // `render` binds a new 32 x 32 target, so whatever `process` draws lands in it. The pixels
        // are read back before the target is disposed.
        val pixels = GlTestImages.render(32, 32) {
            runBlocking { processor.process(input.toTextureWrapper(), preProcessed, null, model) }
        }
        // The blue sky became the asset's ablaze red-orange; the ground stays green.
        val sky = pixels.rgba(16, 28)
        // Red must be high and blue low where the input had red 135 and blue 240.
        assertTrue("sky $sky", sky[0] > 150 && sky[2] < 100)
        val ground = pixels.rgba(16, 4)
        // Row 4 is ground, where the input had green 140 over red 40 and blue 50.
        assertTrue("ground $ground", ground[1] > ground[0] && ground[1] > ground[2])
    }

    @Test
    fun aPredictionKeepsNoMatButItsMask() {
        val base = GlTestImages.openCv()
        val made = mutableListOf<Mat>()
        // Delegation forwards every `MatFactory` method to the base factory, and only the
        // no-argument `create` is overridden to record what it returns.
        val factory = object : MatFactory by base.matFactory {
            override fun create() = base.matFactory.create().also { made += it }
        }
        // Everything but the `MatFactory` is taken from the base `OpenCv`.
        val openCv = OpenCv(base.openCvCore, base.imgproc, base.imgcodecs, factory, base.openCvUtils)
        val nets = DefaultNeuralNetFactory(GlTestImages.context)
        // The predicted mask is discarded; only the recorded Mats are inspected afterwards.
        SkyNNBinaryModel(openCv, nets, nets.modelBuffer).predictMask(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888))
        // Only the mask that SkyMask hands out copies of still holds pixels.
        assertEquals(1, made.count { !it.empty() })
    }
}
