/*
 * Checks on the shared render engine how `MaskProcessor.renderMask` applies a brush to a mask. An
 * opaque white brush pixel turns the mask white, an opaque black one turns it black, and
 * transparent pixels leave it as it was.
 */
package com.dravelin.libRender.mask

import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaskProcessorTest {

    @Test
    fun brushStrokesRestoreAndEraseTheMaskWhereTheyLie() {
        val engine = GlTestImages.renderEngine
        val pixels = engine.execute {
            // A 4 x 4 mask with rows 0 and 1 white and rows 2 and 3 black.
            val mask = GlTestImages.halfMask(4, 4, 2)
            // A white stroke over the black half's top row and a black one over the white half's
            // top row; transparent elsewhere.
            val brush = org.opencv.core.Mat(4, 4, org.opencv.core.CvType.CV_8UC4, org.opencv.core.Scalar(0.0, 0.0, 0.0, 0.0))
            brush.row(2).setTo(org.opencv.core.Scalar(255.0, 255.0, 255.0, 255.0))
            brush.row(0).setTo(org.opencv.core.Scalar(0.0, 0.0, 0.0, 255.0))
            val brushTexture = com.dravelin.common.render.gpu.Texture(com.dravelin.common.render.gpu.Texture.Type.RGBA8Unorm, brush)
            GlTestImages.maskProcessor().renderMask(mask, brushTexture).readMat()
        }
        // Column 1 of each row: row 0 was white and is brushed black, row 1 is untouched white,
        // row 2 was black and is brushed white, and row 3 is untouched black.
        assertEquals(0, pixels.rgba(1, 0)[0])
        assertEquals(255, pixels.rgba(1, 1)[0])
        assertEquals(255, pixels.rgba(1, 2)[0])
        assertEquals(0, pixels.rgba(1, 3)[0])
    }
}
