/*
 * Checks the base pass of DoubleExposureProcessor: under a half mask, a 6 x 6 solid input keeps
 * its colour where the mask holds and becomes transparent elsewhere. The processor, input and mask
 * are built on the render engine, and processBase is rendered into a 6 x 6 image.
 */
package com.dravelin.libDoubleExposure

import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libRender.Blitter
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.toTextureWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoubleExposureProcessorTest {

    @Test
    fun theBaseKeepsTheSubjectUnderTheMaskAndLetsTheRestThrough() {
        val engine = GlTestImages.renderEngine
        val (processor, input, mask) = engine.execute {
            Triple(DoubleExposureProcessor(GlTestImages.drawer(),
                DefaultTextureFromAssetProvider(GlTestImages.context, DefaultTextureFactory(), engine, GlTestImages.openCv()),
                GlTestImages.unusedTextureManager, GlTestImages.maskProcessor(), Blitter(GlTestImages.drawer())),
                GlTestImages.solid(6, 6, 30, 90, 250), GlTestImages.halfMask(6, 6, 4))
        }
        val pixels = GlTestImages.render(6, 6) {
            runBlocking { processor.processBase(input.toTextureWrapper(), DoubleExposureBaseProcessorModel(mask.toTextureWrapper(), "")) }
        }
        // Pixel (0, 3) keeps the input's 30, 90, 250 and full alpha.
        assertEquals(listOf(30, 90, 250, 255), pixels.rgba(0, 3))
        // Pixel (5, 4) is past the mask's edge, which therefore lies between rows 3 and 4, and is
        // fully transparent.
        assertEquals(listOf(0, 0, 0, 0), pixels.rgba(5, 4))
    }
}
