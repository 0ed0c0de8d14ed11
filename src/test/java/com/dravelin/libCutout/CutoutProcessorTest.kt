/*
 * Checks CutoutProcessor on a 4 x 4 solid 200, 40, 20 input with a half mask from GlTestImages.
 * Each test passes a function from the mask texture to a model, so the mask can be wired in,
 * inverted or left out, while the processor and textures are always built on the engine.
 */
package com.dravelin.libCutout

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
class CutoutProcessorTest {

    /**
     * Returns the whole rendered image; each test reads single pixels from it.
     */
    private fun cut(model: (mask: com.dravelin.libRender.texture.TextureWrapper) -> CutoutModel): org.opencv.core.Mat {
        val engine = GlTestImages.renderEngine
        val (processor, input, mask) = engine.execute {
            Triple(CutoutProcessor(GlTestImages.drawer(), GlTestImages.maskProcessor(), DefaultTextureFactory(),
                GlTestImages.unusedTextureManager, engine),
                GlTestImages.solid(4, 4, 200, 40, 20), GlTestImages.halfMask(4, 4, 2))
        }
        return GlTestImages.render(4, 4) { runBlocking { processor.process(input.toTextureWrapper(), model(mask.toTextureWrapper())) } }
    }

    @Test
    fun keepsTheImageWhereTheMaskIsWhiteAndCutsItOutElsewhere() {
        // Row 0 is kept and row 3 cleared; with the inverse test below this puts the mask's edge
        // between rows 1 and 2.
        val pixels = cut { CutoutModel(mask = it) }
        assertEquals(listOf(200, 40, 20, 255), pixels.rgba(1, 0))
        assertEquals(listOf(0, 0, 0, 0), pixels.rgba(1, 3))
    }

    @Test
    fun anInverseCutKeepsTheOtherPart() {
        // Inverted, row 1 is cleared and row 2 is kept.
        val pixels = cut { CutoutModel(mask = it, inverse = true) }
        assertEquals(listOf(0, 0, 0, 0), pixels.rgba(2, 1))
        assertEquals(listOf(200, 40, 20, 255), pixels.rgba(2, 2))
    }

    @Test
    fun withoutAMaskNothingIsCutOut() {
        // A null mask leaves the input as it is, checked at the far corner (3, 3).
        val pixels = cut { CutoutModel(mask = null) }
        assertEquals(listOf(200, 40, 20, 255), pixels.rgba(3, 3))
    }
}
