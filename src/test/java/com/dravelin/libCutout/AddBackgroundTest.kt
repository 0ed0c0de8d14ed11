/*
 * Drives ProcessorRenderer with only the add-background provider real; every other provider throws
 * if asked. A 4 x 4 cut-out with two opaque red rows over transparency is rendered over a solid
 * blue background, and one pixel from each half is read.
 */
package com.dravelin.libCutout

import android.util.Size
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureRenderer.ProcessorRenderer
import com.dravelin.libGradient.GradientProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.photoLayer
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.toTextureWrapper
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.robolectric.RobolectricTestRunner

/** Background replacement: a cut-out layer drawn over a new background, as the renderer draws it. */
@RunWith(RobolectricTestRunner::class)
class AddBackgroundTest {

    @Test
    fun theCutOutPartShowsTheNewBackground() {
        val engine = GlTestImages.renderEngine
        // A Provider that throws with "not used here" if the renderer ever calls get, so an
        // unexpected path fails loudly.
        fun <T> unused() = Provider<T> { error("not used here") }
        val factory = DefaultTextureFactory()
        // Of the eleven providers after the store, only the tenth builds anything; it makes a new
        // AddBackgroundProcessor each time it is asked.
        val renderer = ProcessorRenderer(engine, PreProcessorResultStore(), unused(), unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), unused(),
            { AddBackgroundProcessor(GlTestImages.drawer(), factory, DefaultFboFactory(factory),
                GradientProcessor(GlTestImages.drawer()), PatternProcessor(GlTestImages.drawer(), factory)) },
            unused())
        // A cut-out: red in the first two rows, transparent below.
        val cutout = engine.execute {
            val mat = Mat(4, 4, CvType.CV_8UC4, Scalar(0.0, 0.0, 0.0, 0.0))
            // Rows 0 and 1 become opaque 200, 30, 30; rows 2 and 3 keep alpha 0.
            mat.rowRange(0, 2).setTo(Scalar(200.0, 30.0, 30.0, 255.0))
            Texture(Texture.Type.RGBA8Unorm, mat)
        }
        val pixels = GlTestImages.render(4, 4) {
            runBlocking {
                // Opaque blue, as an ARGB colour int.
                renderer.renderProcessor(AddBackgroundModel.SolidColor(0xFF1040F0.toInt()), null,
                    photoLayer("cutout", Size(4, 4)), cutout.toTextureWrapper())
            }
        }
        // Pixel (2, 1) lies in the opaque rows and keeps its own colour.
        assertEquals(listOf(200, 30, 30, 255), pixels.rgba(2, 1))
        // Pixel (2, 3) is transparent in the cut-out, so the background shows: 0x10, 0x40, 0xF0
        // are 16, 64, 240.
        assertEquals(listOf(16, 64, 240, 255), pixels.rgba(2, 3))
    }
}
