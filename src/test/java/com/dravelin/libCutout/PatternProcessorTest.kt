/*
 * Checks that PatternProcessor tiles a bitmap over its fill colour. An 8 x 4 pattern, red on the
 * left and clear on the right, is rendered over 16 x 16 with a blue fill, and one pixel is read
 * from each half of two tiles.
 */
package com.dravelin.libCutout

import android.graphics.Bitmap
import android.util.Size
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.color.Color
import com.dravelin.libRender.texture.DefaultTextureFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatternProcessorTest {

    @Test
    fun tilesThePatternOverTheFillColour() {
        // 8 x 4: red on the left half, transparent on the right.
        val colors = IntArray(32) { if (it % 8 < 4) 0xffff0000.toInt() else 0 }
        // createBitmap reads colors row by row at width 8, so it % 8 is the column and columns 0
        // to 3 are red.
        val pattern = Bitmap.createBitmap(colors, 8, 4, Bitmap.Config.ARGB_8888)
        val processor = GlTestImages.renderEngine.execute { PatternProcessor(GlTestImages.drawer(), DefaultTextureFactory()) }
        val pixels = GlTestImages.render(16, 16) {
            processor.render(PatternModel("dots", pattern, Size(16, 16), 2f, Color(0f, 0f, 1f)))
        }
        // Two tiles across, 8 pixels each: red, then the blue fill where the pattern is clear.
        assertEquals(listOf(255, 0, 0, 255), pixels.rgba(1, 3))
        assertEquals(listOf(0, 0, 255, 255), pixels.rgba(5, 3))
        // Columns 9 and 14 fall in the second tile's red and clear halves, and row 12 shows the
        // pattern repeats downward too.
        assertEquals(listOf(255, 0, 0, 255), pixels.rgba(9, 12))
        assertEquals(listOf(0, 0, 255, 255), pixels.rgba(14, 12))
    }
}
