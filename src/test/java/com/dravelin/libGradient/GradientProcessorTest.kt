/*
 * Renders GradientProcessor models into an 8 x 8 target and reads the pixels back to check where
 * the colour stops fall and how the angle turns the gradient. Each processor is created inside
 * renderEngine.execute and then drawn inside GlTestImages.render, so both its construction and its
 * drawing go through the test render engine.
 */
package com.dravelin.libGradient

import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.color.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GradientProcessorTest {

    private val red = Color(1f, 0f, 0f)
    private val blue = Color(0f, 0f, 1f)

    private fun render(model: GradientProcessorModel) = GlTestImages.renderEngine.execute {
        GradientProcessor(GlTestImages.drawer())
    }.let { processor -> GlTestImages.render(8, 8) { processor.render(model) } }

    @Test
    fun blendsFromTheFirstStopAtRowZeroToTheLast() {
        val pixels = render(GradientProcessorModel(listOf(
            GradientProcessorModel.GradientColor(red, 0f),
            GradientProcessorModel.GradientColor(blue, 1f)), 0f))
        // Column 3 is sampled down the rows; rows 0 and 7 are the two ends of the gradient, and
        // row 4 lies about halfway.
        val first = pixels.rgba(3, 0)
        val last = pixels.rgba(3, 7)
        val middle = pixels.rgba(3, 4)
        // Near-pure red at row 0 and near-pure blue at row 7, with roughly 35 levels of slack for
        // sampling at pixel centres.
        assertEquals(true, first[0] > 220 && first[2] < 35)
        assertEquals(true, last[2] > 220 && last[0] < 35)
        // About halfway down, red and blue each sit near 128, within 20.
        assertEquals(128.0, middle[0].toDouble(), 20.0)
        assertEquals(128.0, middle[2].toDouble(), 20.0)
    }

    @Test
    fun rotatedByNinetyDegreesItRunsAcrossTheRows() {
        val pixels = render(GradientProcessorModel(listOf(
            GradientProcessorModel.GradientColor(red, 0f),
            GradientProcessorModel.GradientColor(blue, 1f)), 90f))
        // The same colour along a column, changing from the left edge to the right one.
        assertEquals(pixels.rgba(0, 0), pixels.rgba(0, 7))
        assertEquals(true, pixels.rgba(0, 3) != pixels.rgba(7, 3))
    }

    @Test
    fun refusesStopsThatDoNotSpanZeroToOne() {
        val processor = GlTestImages.renderEngine.execute { GradientProcessor(GlTestImages.drawer()) }
        // The first stop at 0.2 leaves 0 uncovered, so the processor throws instead of drawing.
        assertThrows(IllegalStateException::class.java) {
            processor.render(GradientProcessorModel(listOf(
                GradientProcessorModel.GradientColor(red, 0.2f),
                GradientProcessorModel.GradientColor(blue, 1f)), 0f))
        }
    }
}
