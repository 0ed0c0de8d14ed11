/*
 * Checks FilterProcessor on solid 4 x 4 inputs. Each filter model is looked up by key from the
 * factory's lists and applied once, and the pixel at (1, 2) is returned as R, G, B, A.
 */
package com.dravelin.libFilter

import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.toTextureWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterProcessorTest {

    private fun applyFilter(key: String, r: Int, g: Int, b: Int): List<Int> {
        // filters and filterItems are read as parallel lists: the index of the item with this key
        // picks its model, and an unknown key gives index -1, so the lookup throws.
        val model = DefaultFilterItemsFactory(GlTestImages.context).let { factory ->
            factory.filters[factory.filterItems.indexOfFirst { it.key == key }]
        }
        val engine = GlTestImages.renderEngine
        val processor = engine.execute {
            FilterProcessor(GlTestImages.drawer(),
                DefaultTextureFromAssetProvider(GlTestImages.context, DefaultTextureFactory(), engine, GlTestImages.openCv()))
        }
        val input = engine.execute { GlTestImages.solid(4, 4, r, g, b) }
        return GlTestImages.render(4, 4) { processor.applyFilter(input.toTextureWrapper(), model) }.rgba(1, 2)
    }

    @Test
    fun warmPresetWarmsTheImage() {
        // WRM1 on grey 128 raises red into 150..165, keeps green within 2 and lowers blue into
        // 98..106.
        val (r, g, b, a) = applyFilter("WRM1", 128, 128, 128)
        assertTrue("red $r", r in 150..165)
        assertEquals(128.0, g.toDouble(), 2.0)
        assertTrue("blue $b", b in 98..106)
        assertEquals(255, a)
    }

    @Test
    fun enlightFilterUsesItsListedIntensity() {
        // FAD1 (fade) maps v to 0.15 + 0.7 v; enlight_filter.json sets its intensity to 0.6.
        val (r, _, b, _) = applyFilter("FAD1", 255, 0, 0)
        // Mixed at 0.6 with the source kept at 0.4: red 255 gives 102 + 0.85 x 255 x 0.6 = 232.05,
        // and blue 0 gives 0.15 x 255 x 0.6 = 22.95.
        assertEquals(255 * 0.4 + (0.15 + 0.7) * 255 * 0.6, r.toDouble(), 3.0)
        assertEquals(0.15 * 255 * 0.6, b.toDouble(), 3.0)
    }
}
