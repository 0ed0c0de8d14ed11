/*
 * Checks that `MaskProvider.createMaskFromLabels` turns a label bitmap into a black-and-white mask
 * of the same size. The mask is white where a pixel's red channel holds a label of the given
 * category, and black elsewhere.
 */
package com.dravelin.libSegmentation.process

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libSegmentation.di.SegmentationModule_ProvidesMaskDefinitionFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaskProviderTest {

    /** For collaborators the tested path does not reach. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used here") } as T

    @Test
    fun aMaskIsWhiteWhereTheLabelIsOneOfTheCategories() {
        System.loadLibrary("opencv_java4")
        val maskDefinition = SegmentationModule_ProvidesMaskDefinitionFactory.provideMaskDefinition(ApplicationProvider.getApplicationContext())
        // Both other collaborators are proxies that throw on any call, so this path must not reach
        // them.
        val provider = MaskProvider(maskDefinition, unused(), unused())
        // A 6 x 3 label image (label in red): people (1) in the left column, sky (187) in the rest.
        val labels = Bitmap.createBitmap(IntArray(18) { if (it % 6 == 0) Color.rgb(1, 0, 0) else Color.rgb(187, 0, 0) },
            6, 3, Bitmap.Config.ARGB_8888)
        val mask = provider.createMaskFromLabels(labels, maskDefinition.people)
        assertEquals(6 to 3, mask.width to mask.height)
        // (0, 2) lies in column 0 with label 1; (5, 2) and (3, 0) carry 187, which is not in the
        // people set.
        assertEquals(Color.WHITE, mask.getPixel(0, 2))
        assertEquals(Color.BLACK, mask.getPixel(5, 2))
        assertEquals(Color.BLACK, mask.getPixel(3, 0))
    }
}
