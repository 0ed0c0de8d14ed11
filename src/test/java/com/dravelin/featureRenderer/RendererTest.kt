/*
 * Draws the same scene as the exporter test through the editor's canvas renderer, then reads the
 * canvas texture back and checks the same pixels and values. The textures and the processor
 * renderer are set up in the same way, with only the filter provider real, and the layers go into
 * a RenderModel with an 8x8 quad and size. The renderer needs a viewport size, then a render of
 * the model, and then a copy of the canvas to a texture, in that order.
 */
package com.dravelin.featureRenderer

import android.util.Size
import android.util.SizeF
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.ltview.NavigationModel
import com.dravelin.libFilter.DefaultFilterItemsFactory
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libMaths.Quad
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libProcessor.process.ProcessorModel
import com.dravelin.libRender.canvasRenderer
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayerSource
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.RenderModel
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RendererTest {

    private fun layer(textureUuid: String, side: Int, layout: LayoutInstructions, opacity: Float,
                      processors: List<ProcessorModel> = emptyList()) =
        Layer(textureUuid, textureUuid, LayerProperties(0, Quad.fromSize(Size(side, side)), layout, layout,
            BlendingInstructions(opacity), Size(side, side), LayerSource.GALLERY, false), processors)

    /**
     * The expected values match the exporter test, so the editor view and the export agree on the
     * same scene.
     */
    @Test
    fun theEditorCanvasShowsTheLayersWithTheirProcessors() {
        val engine = GlTestImages.renderEngine
        val textures = GlTestImages.textureManager()
        val factory = DefaultTextureFactory()
        val (grey, blue) = engine.execute {
            textures.computeTextureKey(GlTestImages.solid(8, 8, 128, 128, 128), Matrix4f()) to
                textures.computeTextureKey(GlTestImages.solid(4, 4, 0, 0, 255), Matrix4f())
        }
        // Any processor provider other than the filter fails the test if the renderer asks for it.
        fun <T> unused() = Provider<T> { error("not used here") }
        val processors = ProcessorRenderer(engine, PreProcessorResultStore(), { textures }, unused(), unused(),
            { FilterProcessor(GlTestImages.drawer(), DefaultTextureFromAssetProvider(GlTestImages.context, factory, engine, GlTestImages.openCv())) },
            unused(), unused(), unused(), unused(), unused(), unused(), unused())
        // The renderer draws with the same texture manager that holds the two layer textures.
        val renderer = canvasRenderer(textures, processors, factory)
        val warm = DefaultFilterItemsFactory(GlTestImages.context).let { items ->
            items.getFilters()[items.getFilterItems().indexOfFirst { it.key == "WRM1" }]
        }
        // A warm-filtered grey background, and a half-transparent blue square over its middle.
        val model = RenderModel(listOf(
            layer(grey, 8, LayoutInstructions(), 1f, listOf(warm)),
            layer(blue, 4, LayoutInstructions(modelSize = SizeF(0.5f, 0.5f)), 0.5f)),
            Quad.fromSize(Size(8, 8)), Size(8, 8), NavigationModel(), drawPixelGrid = false)

        // The viewport is set before rendering so that the renderer draws into 8x8.
        renderer.setViewportSize(Size(8, 8))
        // render draws the model, and renderCanvasToTexture then returns the canvas as a texture;
        // both run in the same blocking call, one after the other.
        val canvas = runBlocking {
            renderer.render(model)
            renderer.renderCanvasToTexture()
        }
        // Reading back touches GL, so it runs inside engine.execute like the texture creation.
        val pixels = engine.execute { canvas.readMat() }
        val corner = pixels.rgba(0, 0)
        val middle = pixels.rgba(4, 4)
        // Index 0 is red and index 2 is blue; at the corner the warm filter gives about 158 and
        // 102.
        assertEquals(158.0, corner[0].toDouble(), 4.0)
        assertEquals(102.0, corner[2].toDouble(), 4.0)
        // Half of the blue square over the warm grey gives red 158 x 0.5 = 79 and blue (102 + 255)
        // / 2, about 178.
        assertEquals(79.0, middle[0].toDouble(), 4.0)
        assertEquals(178.0, middle[2].toDouble(), 4.0)
    }
}
