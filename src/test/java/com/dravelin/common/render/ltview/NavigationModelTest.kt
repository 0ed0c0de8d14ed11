/*
 * Checks NavigationModel's zoom and pan arithmetic and the pixel grid's size threshold under
 * Robolectric. A helper builds each model, and each test then either derives new models and reads
 * back their visible rect and scale, or draws a grid over a model into a 64 x 64 image and probes
 * the alpha of single pixels.
 */
package com.dravelin.common.render.ltview

import android.graphics.RectF
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.pixelgrid.DefaultPixelGridFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationModelTest {

    /**
     * Viewport and content viewport are the same viewSide square and the content is a contentSide
     * square. For example, 100 content pixels in a 200 view give the scale of 2 asserted below.
     */
    private fun model(contentSide: Float, viewSide: Float) = NavigationModel()
        .setViewport(RectF(0f, 0f, viewSide, viewSide))
        .setContentViewport(RectF(0f, 0f, viewSide, viewSide))
        .setContent(RectF(0f, 0f, contentSide, contentSide))

    @Test
    fun zoomingAndPanningMoveTheVisiblePartOfTheContent() {
        val model = model(100f, 200f)
        assertEquals(2f, model.scale)
        // The numbers fit the content point (50, 50) staying put: at scale 4, the 200 view pixels
        // span 50 content pixels, which is 25 to 75 around 50.
        val zoomed = model.scaleAround(2f, 50f, 50f)
        assertEquals(RectF(25f, 25f, 75f, 75f), zoomed.getVisibleRect())
        assertEquals(4f, zoomed.scale)
        // 10 unzoomed pixels to the right are 5 content pixels at this zoom.
        assertEquals(RectF(20f, 25f, 70f, 75f), zoomed.translate(10f, 0f).getVisibleRect())
    }

    @Test
    fun thePixelGridShowsOnlyWhenAContentPixelIsLarge() {
        fun draw(model: NavigationModel) = GlTestImages.render(64, 64) {
            // The grid takes the model, draws into the rendered image and is disposed inside the
            // render block.
            DefaultPixelGridFactory().createPixelGrid().apply { navigationModel = model; draw(); dispose() }
        }
        // 4 x 4 content pixels over 64 x 64 view pixels: lines every 16.
        val grid = draw(model(4f, 64f))
        // At row 8 the line may fall on column 15 or 16 of the 16-pixel boundary, so the stronger
        // alpha of the two is checked.
        assertTrue(maxOf(grid.rgba(15, 8)[3], grid.rgba(16, 8)[3]) > 100)
        // The middle of a cell has no line.
        assertEquals(0, grid.rgba(8, 8)[3])
        // 32 x 32 content pixels: 2 view pixels each, too small for a grid.
        assertEquals(0, draw(model(32f, 64f)).rgba(16, 8)[3])
    }
}
