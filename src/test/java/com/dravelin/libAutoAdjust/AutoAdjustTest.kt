/*
 * Checks one-tap auto adjust, in which AutoAdjustPreProcessor measures the image and
 * AutoAdjustProcessor applies that result together with the adjust pre-processor's. Both
 * pre-processors read the same keyed texture from one manager, and their two results go with the
 * input to the processor at strength 1. A second test feeds an image with no blue and checks that
 * the colour scales it derives stay finite.
 */
package com.dravelin.libAutoAdjust

import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.libAdjust.AdjustPreprocessorTest
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.texture.toTextureWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoAdjustTest {

    @Test
    fun oneTapEnhanceTakesTheColourCastAway() {
        val engine = GlTestImages.renderEngine
        val textures = GlTestImages.textureManager()
        val input = engine.execute { GlTestImages.solid(8, 8, 160, 120, 80) }
        val uuid = engine.execute { textures.computeTextureKey(input, Matrix4f()) }
        val params = PreProcessor.Params(uuid, SnapshotReason.LAYER_NEW, null)
        val preProcessor = AutoAdjustPreProcessor(textures, DefaultOpenCvCore())
        // The auto-adjust pre-processor accepts a new layer but refuses a duplicated one.
        assertTrue(preProcessor.canProcess(params))
        assertFalse(preProcessor.canProcess(params.copy(reason = SnapshotReason.LAYER_DUPLICATE)))
        val (adjustResult, autoAdjustResult) = engine.execute {
            // Both pre-processors run in one engine step, the adjust one built by
            // AdjustPreprocessorTest's shared builder.
            runBlocking { AdjustPreprocessorTest.preprocessor(textures).process(params) to preProcessor.process(params) }
        }
        val processor = engine.execute { AutoAdjustProcessor(GlTestImages.drawer(), textures) }
        // The input 160, 120, 80 has a warm cast; after correction the centre pixel (4, 4) must
        // have all channels within 3.
        val (r, g, b) = GlTestImages.render(8, 8) {
            runBlocking { processor.process(adjustResult, autoAdjustResult, input.toTextureWrapper(), AutoAdjustModel(1f)) }
        }.rgba(4, 4)
        assertEquals(r.toDouble(), g.toDouble(), 3.0)
        assertEquals(g.toDouble(), b.toDouble(), 3.0)
    }

    @Test
    fun aPictureWithNoBlueGetsFiniteScales() {
        val engine = GlTestImages.renderEngine
        val textures = GlTestImages.textureManager()
        val uuid = engine.execute { textures.computeTextureKey(GlTestImages.solid(8, 8, 160, 120, 0), Matrix4f()) }
        val result = engine.execute {
            runBlocking { AutoAdjustPreProcessor(textures, DefaultOpenCvCore()).process(PreProcessor.Params(uuid, SnapshotReason.LAYER_NEW, null)) }
        }
        // The scales are stored under this key as a Vector3; with blue 0 in every pixel, none of
        // the three may come out infinite or NaN.
        val scales = result.results["magicFixRGBScaleVector"] as Vector3
        assertTrue(scales.x.isFinite() && scales.y.isFinite() && scales.z.isFinite())
    }
}
