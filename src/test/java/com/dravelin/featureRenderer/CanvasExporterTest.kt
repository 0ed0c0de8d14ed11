/*
 * Renders a small layer scene through CanvasExporter to a bitmap and checks sample pixels. The
 * textures are made inside the shared GL test engine, and the layers point to them by texture key.
 * The exporter gets a ProcessorRenderer in which only the providers a test needs are real; any
 * other provider throws if it is called. A second test overrides the engine's maximum texture size
 * to force the exported image to be scaled down.
 */
package com.dravelin.featureRenderer

import android.graphics.Color
import android.util.Size
import android.util.SizeF
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.libFilter.DefaultFilterItemsFactory
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libMaths.Quad
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libProcessor.process.ProcessorModel
import com.dravelin.libRender.Blender
import com.dravelin.libRender.Blitter
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.gpu.DefaultGpuCommand
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayerSource
import com.dravelin.libState.LayoutInstructions
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CanvasExporterTest {

    /**
     * Builds a square layer whose id and texture are the same key, with a quad of side x side and
     * one layout used for both of its layout arguments.
     */
    private fun layer(textureUuid: String, side: Int, layout: LayoutInstructions, opacity: Float,
                      processors: List<ProcessorModel> = emptyList()) =
        Layer(textureUuid, textureUuid, LayerProperties(0, Quad.fromSize(Size(side, side)), layout, layout,
            BlendingInstructions(opacity), Size(side, side), LayerSource.GALLERY, false), processors)

    @Test
    fun theLayersAreComposedWithTheirProcessorsIntoOneImage() {
        val engine = GlTestImages.renderEngine
        val textures = GlTestImages.textureManager()
        val factory = DefaultTextureFactory()
        // The textures are created inside engine.execute, so the GL work runs on the engine; each
        // returns the key that the layers use.
        val (grey, blue) = engine.execute {
            textures.computeTextureKey(GlTestImages.solid(8, 8, 128, 128, 128), Matrix4f()) to
                textures.computeTextureKey(GlTestImages.solid(4, 4, 0, 0, 255), Matrix4f())
        }
        // A provider that fails the test as soon as it is asked for a value, which shows the
        // exporter never needed that processor.
        fun <T> unused() = Provider<T> { error("not used here") }
        // Only the sixth provider, the filter processor, is real, because the background layer
        // carries a filter.
        val processors = ProcessorRenderer(engine, PreProcessorResultStore(), { textures }, unused(), unused(),
            { FilterProcessor(GlTestImages.drawer(), DefaultTextureFromAssetProvider(GlTestImages.context, factory, engine, GlTestImages.openCv())) },
            unused(), unused(), unused(), unused(), unused(), unused(), unused())
        val exporter = CanvasExporter(DefaultGpuCommand(), engine, DefaultFboFactory(factory), factory, processors,
            GlTestImages.openCv(), { textures }, { Blitter(GlTestImages.drawer()) }, { Blender(GlTestImages.drawer()) })
        // Looks up the filter whose item key is WRM1, using the item's index in the filters list;
        // if that key is missing, indexOfFirst returns -1 and the lookup throws.
        val warm = DefaultFilterItemsFactory(GlTestImages.context).let { items ->
            items.getFilters()[items.getFilterItems().indexOfFirst { it.key == "WRM1" }]
        }
        // A warm-filtered grey background, and a half-transparent blue square over its middle.
        val layers = listOf(
            layer(grey, 8, LayoutInstructions(), 1f, listOf(warm)),
            layer(blue, 4, LayoutInstructions(modelSize = SizeF(0.5f, 0.5f)), 0.5f))

        // The first size is the view and the second is the canvas; opaque bitmap export returns an
        // ExportBitmap, and the cast fails if it does not.
        val export = runBlocking {
            exporter.export(CanvasExporter.Params(Size(8, 8), Size(8, 8), layers, CanvasExporter.ExportType.BITMAP_OPAQUE))
        } as CanvasExporter.Export.ExportBitmap
        val corner = export.result.getPixel(0, 0)
        val middle = export.result.getPixel(4, 4)
        // Only the filtered grey shows at the corner; the filter raises red from 128 to about 158
        // and lowers blue to about 102, within 4.
        assertEquals(158.0, Color.red(corner).toDouble(), 4.0)
        assertEquals(102.0, Color.blue(corner).toDouble(), 4.0)
        // In the middle, half of the blue square is mixed over the warm grey: red is 158 x 0.5 =
        // 79, and blue is 102 x 0.5 + 255 x 0.5 = 178.5, which is about 178.
        assertEquals(79.0, Color.red(middle).toDouble(), 4.0)
        assertEquals(178.0, Color.blue(middle).toDouble(), 4.0)
    }

    @Test
    fun aCanvasLargerThanTheTextureLimitIsExportedScaledDown() {
        // A GPU whose largest texture side is 16 pixels
        val engine = object : PLRenderEngine by GlTestImages.renderEngine {
            // Every other engine call goes to the shared test engine through delegation.
            override fun getMaxTextureSize() = 16
        }
        val textures = GlTestImages.textureManager()
        val factory = DefaultTextureFactory()
        // The grey texture is exactly as large as the limit, 16x16.
        val grey = engine.execute { textures.computeTextureKey(GlTestImages.solid(16, 16, 128, 128, 128), Matrix4f()) }
        fun <T> unused() = Provider<T> { error("not used here") }
        val processors = ProcessorRenderer(engine, PreProcessorResultStore(), { textures }, unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused())
        val exporter = CanvasExporter(DefaultGpuCommand(), engine, DefaultFboFactory(factory), factory, processors,
            GlTestImages.openCv(), { textures }, { Blitter(GlTestImages.drawer()) }, { Blender(GlTestImages.drawer()) })

        // A 16x16 canvas in an 8x16 view gives a 16x32 output, which is scaled down to 8x16
        val export = runBlocking {
            exporter.export(CanvasExporter.Params(Size(8, 16), Size(16, 16), listOf(layer(grey, 16, LayoutInstructions(), 1f)),
                CanvasExporter.ExportType.BITMAP_OPAQUE))
        } as CanvasExporter.Export.ExportBitmap

        assertEquals(8, export.result.width)
        assertEquals(8, export.result.height)
        // Both opposite corners of the scaled result still read about 128 grey, within 4.
        assertEquals(128.0, Color.red(export.result.getPixel(0, 0)).toDouble(), 4.0)
        assertEquals(128.0, Color.red(export.result.getPixel(7, 7)).toDouble(), 4.0)
    }
}
