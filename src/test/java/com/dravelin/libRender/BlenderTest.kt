package com.dravelin.libRender

import android.util.Size
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.libMaths.Point
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.texture.toTextureWrapper
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.BlendingMode
import com.dravelin.libState.LayoutInstructions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.Mat
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlenderTest {

    /** Blends a front layer of the given size and colour over an 8 x 8 canvas of another colour, with the app's Blender2. */
    private fun blend(frontSide: Int, front: List<Int>, back: List<Int>, blending: BlendingInstructions,
                      layout: LayoutInstructions = LayoutInstructions()): Mat {
        val (blender, frontTexture, backTexture) = GlTestImages.renderEngine.execute {
            Triple(Blender2(GlTestImages.drawer()), GlTestImages.solid(frontSide, frontSide, front[0], front[1], front[2]),
                GlTestImages.solid(8, 8, back[0], back[1], back[2]))
        }
        return GlTestImages.render(8, 8) {
            blender.blend(frontTexture.toTextureWrapper(), backTexture.toTextureWrapper(), layout, blending,
                Size(8, 8), Size(8, 8), Matrix4f())
        }
    }

    @Test
    fun aHalfOpaqueLayerCoversItsPlaceOnTheCanvasOnly() {
        val pixels = blend(4, listOf(255, 0, 0), listOf(0, 0, 255), BlendingInstructions(0.5f))
        // The 4 x 4 layer sits in the middle of the 8 x 8 canvas; nothing is drawn around it.
        val middle = pixels.rgba(4, 4)
        assertEquals(128.0, middle[0].toDouble(), 2.0)
        assertEquals(127.0, middle[2].toDouble(), 2.0)
        assertEquals(listOf(0, 0, 0, 0), pixels.rgba(0, 0))
        assertEquals(listOf(0, 0, 0, 0), pixels.rgba(7, 1))
    }

    @Test
    fun theLayoutMovesAndScalesTheLayerAndTheModeMixesColours() {
        // Moved to the top-left quarter and doubled: the layout's y runs down, GL's rows (readMat's order) run up.
        val layout = LayoutInstructions(scale = Point(2f, 2f), center = Point(0.25f, 0.25f))
        val pixels = blend(2, listOf(255, 128, 0), listOf(128, 255, 255), BlendingInstructions(1f, BlendingMode.MULTIPLY), layout)
        val multiplied = pixels.rgba(1, 6)
        assertEquals(128.0, multiplied[0].toDouble(), 2.0)
        assertEquals(128.0, multiplied[1].toDouble(), 2.0)
        assertEquals(0, multiplied[2])
        assertEquals(listOf(0, 0, 0, 0), pixels.rgba(6, 1))
    }
}
