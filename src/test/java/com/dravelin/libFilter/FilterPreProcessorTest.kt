/*
 * Checks that FilterPreProcessor makes a preview bitmap for every filter, plus an unfiltered one,
 * from a downscaled copy of the input. A 64 x 32 mid-grey image is keyed in a texture manager. The
 * pre-processor is built on the engine with a FilterProcessor and the size 16f, and returns
 * previews keyed by lookup table name.
 */
package com.dravelin.libFilter

import android.graphics.Bitmap
import android.graphics.Color
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libUtil.mat.DefaultResizer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterPreProcessorTest {

    @Test
    fun eachFilterGetsAPreviewOfTheDownscaledImage() {
        val engine = GlTestImages.renderEngine
        val textures = GlTestImages.textureManager()
        val items = DefaultFilterItemsFactory(GlTestImages.context)
        val input = engine.execute { GlTestImages.solid(64, 32, 128, 128, 128) }
        val uuid = engine.execute { textures.computeTextureKey(input, Matrix4f()) }
        val factory = DefaultTextureFactory()
        val preProcessor = engine.execute {
            FilterPreProcessor(FilterProcessor(GlTestImages.drawer(),
                DefaultTextureFromAssetProvider(GlTestImages.context, factory, engine, GlTestImages.openCv())),
                factory, items, DefaultFboFactory(factory), DefaultResizer(), textures, engine, 16f)
        }
        // Construction ran inside engine.execute; process here is called outside it, through
        // runBlocking.
        val previews = runBlocking { preProcessor.process(PreProcessor.Params(uuid, SnapshotReason.LAYER_NEW, null)) }.results
        // The one entry beyond the filter count is the unfiltered preview.
        assertEquals(items.getFilters().size + 1, previews.size)
        // The shorter side is brought to 16 pixels.
        val unfiltered = previews[""] as Bitmap
        // Scaling 64 x 32 so the shorter side is 16 gives 32 x 16, keeping the 2:1 shape.
        assertEquals(32 to 16, unfiltered.width to unfiltered.height)
        // The grey of 128 survives downscaling within 2.
        assertEquals(128.0, Color.red(unfiltered.getPixel(4, 4)).toDouble(), 2.0)
        // Previews are keyed by lookup table name, so WRM1's item gives the name of its preview.
        val warm = (previews[items.getFilterItems().first { it.key == "WRM1" }.lookupTableName] as Bitmap).getPixel(4, 4)
        // From grey 128 the warm preview must reach red above 140 and blue below 115.
        assertTrue("warm ${Integer.toHexString(warm)}", Color.red(warm) > 140 && Color.blue(warm) < 115)
    }
}
