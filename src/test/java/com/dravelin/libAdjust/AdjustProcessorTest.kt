/*
 * Checks the adjust processor's response to single sliders on a solid colour. Each call builds a
 * fresh processor and a 4 x 4 solid input on the render engine. It pairs them with an empty
 * pre-processing result, renders one pass and returns the pixel at (2, 2) as R, G, B, A.
 */
package com.dravelin.libAdjust

import com.dravelin.libGraphic.colorConversion.ColorConversionProcessor
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.toTextureWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustProcessorTest {

    /**
     * The default colour 120, 100, 80 has distinct channels, so a shift in any one of them shows.
     */
    private fun adjust(model: AdjustModel, r: Int = 120, g: Int = 100, b: Int = 80): List<Int> {
        val engine = GlTestImages.renderEngine
        val (processor, input) = engine.execute {
            AdjustProcessor(GlTestImages.drawer(), TonalCurvesProvider(GlTestImages.context),
                ColorConversionProcessor(GlTestImages.drawer()), GlTestImages.unusedTextureManager,
                DefaultTextureFactory()) to GlTestImages.solid(4, 4, r, g, b)
        }
        // The reason is simply the first enum value; no test here depends on which one.
        val params = PreProcessor.Params("layer", SnapshotReason.values().first(), null)
        // An empty Complete result with no textures and no values, unlike AdjustPreprocessorTest,
        // which feeds real derived textures.
        val preprocessed = PreProcessorResult("adjust", emptyMap(), emptyMap(), PreProcessorResult.Status.Complete, params)
        return GlTestImages.render(4, 4) {
            runBlocking { processor.process(preprocessed, input.toTextureWrapper(), model, null) }
        }.rgba(2, 2)
    }

    @Test
    fun neutralSettingsLeaveTheImageAsItIs() {
        // Destructures the four channels R, G, B, A.
        val (r, g, b, a) = adjust(AdjustModel.defaults)
        assertEquals(120.0, r.toDouble(), 2.0)
        assertEquals(100.0, g.toDouble(), 2.0)
        assertEquals(80.0, b.toDouble(), 2.0)
        assertEquals(255, a)
    }

    @Test
    fun brightnessAndExposureLightenWhileContrastSpreadsTones() {
        // Brightness 0.8 must lift red from 120 above 150 and blue from 80 above 110.
        val brighter = adjust(AdjustModel.defaults.copy(brightness = 0.8f))
        assertTrue("brightness $brighter", brighter[0] > 150 && brighter[2] > 110)
        // Exposure 1 must lift red from 120 above 170.
        val exposed = adjust(AdjustModel.defaults.copy(exposure = 1f))
        assertTrue("exposure $exposed", exposed[0] > 170)
        // Contrast is tried on two greys either side of mid: 60 must fall and 200 must rise.
        val dark = adjust(AdjustModel.defaults.copy(contrast = 1f), 60, 60, 60)
        val light = adjust(AdjustModel.defaults.copy(contrast = 1f), 200, 200, 200)
        assertTrue("contrast $dark $light", dark[0] < 60 && light[0] > 200)
    }

    @Test
    fun saturationMinusOneGivesGreyAndWarmthShiftsRedAgainstBlue() {
        // Full desaturation brings all three channels within 2 of each other.
        val (r, g, b) = adjust(AdjustModel.defaults.copy(saturation = -1f))
        assertEquals(r.toDouble(), g.toDouble(), 2.0)
        assertEquals(g.toDouble(), b.toDouble(), 2.0)
        // On neutral grey 100, temperature 1 must put red more than 10 above blue.
        val warm = adjust(AdjustModel.defaults.copy(temperature = 1f), 100, 100, 100)
        assertTrue("temperature $warm", warm[0] > warm[2] + 10)
    }

    @Test
    fun fadeLiftsTheBlacks() {
        // Full fade on pure black must lift red above 20.
        assertTrue(adjust(AdjustModel.defaults.copy(fade = 1f), 0, 0, 0)[0] > 20)
    }
}
