package com.dravelin.adjust.toolbar

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.featureRenderer.ProcessorRenderer
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightState
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightUseCase
import com.dravelin.libAdjust.AdjustModel
import com.dravelin.libAdjust.AdjustPreprocessorTest
import com.dravelin.libAdjust.AdjustProcessor
import com.dravelin.libAdjust.TonalCurvesProvider
import com.dravelin.libGraphic.colorConversion.ColorConversionProcessor
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.canvasRenderer
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.memoryTextureManager
import com.dravelin.libRender.photoLayer
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The adjust tool (job 20) opened as the editor opens it: a slider picked in its toolbar row, its
 * view model (and the shared adjust view model, its parent) from AdjustToolbarFactory, on a grey
 * photo. Raising exposure and accepting bakes a brighter photo in as one step of the history.
 */
@RunWith(RobolectricTestRunner::class)
class AdjustToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    private val uuids = UUIDProviderImpl()
    private val projectState = ProjectState(
        uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(),
        DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()),
    )
    private val textureMap = HashMap<String, TextureWrapper>()
    private val textures = memoryTextureManager(textureMap)
    private val textureFactory = DefaultTextureFactory()
    private val preProcessed = PreProcessorResultStore()
    private val masks = MaskProvider(app, textureFactory, engine)
    private val loading = LoadingUseCase()

    private fun renderer(): Renderer {
        fun <T> unused() = Provider<T> { error("not used here") }
        val adjust = Provider {
            AdjustProcessor(GlTestImages.drawer(), TonalCurvesProvider(app), ColorConversionProcessor(GlTestImages.drawer()),
                textures, textureFactory)
        }
        val processors = ProcessorRenderer(engine, preProcessed, { textures }, { masks }, adjust, unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused())
        return canvasRenderer(textures, processors, textureFactory)
    }

    private val viewModels = AdjustToolbarFactory(
        projectState, renderer(), SegmentationUseCase(projectState, preProcessed, masks),
        SegmentationHighlightUseCase(SegmentationHighlightState(), projectState),
        PreProcessorUseCase(projectState, engine) { error("not used here") }, loading,
        EditorAnalytics(NoAnalytics, uuids, Gson()), engine,
    )

    @Test
    fun raisedExposureIsBakedIntoThePhotoAsOneStep() = runBlocking {
        val key = engine.execute { textures.computeTextureKey(GlTestImages.solid(64, 64, 100, 100, 100), Matrix4f()) }
        // The editor pre-processes each photo it takes in; adjust renders from that result.
        preProcessed.storeResult(key, engine.execute {
            runBlocking { AdjustPreprocessorTest.preprocessor(textures).process(PreProcessor.Params(key, SnapshotReason.LAYER_NEW, null)) }
        })
        projectState.addLayer(photoLayer(key, Size(64, 64)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())

        // Exposure, picked in the adjust row as the editor shows it under Adjust.
        var picked: ToolbarItem? = null
        val row = AdjustToolbarActiveToolFactory().create(AdjustToolbarParams(AdjustToolItemType.Adjust) { item, _ ->
            picked = item
        })!!.rows.single() as ToolRow.Grouped
        val exposure = row.groups.single().toolbarItems.map { it as ToolItem }.single { it.type == AdjustToolItemType.Exposure }
        exposure.onItemClick!!(exposure)
        val slider = viewModels.getOrCreateViewModel(picked!!.type, picked!!.payload, projectState.selectedLayer, null)
            as ExposureFeatureViewModel
        val adjust = slider.parentValue
        val args = ToolbarStateManager.ToolbarArgs(picked, projectState.selectedLayer, picked!!.payload, null, null)
        adjust.initWithDispatcher(args, Dispatchers.Unconfined)
        slider.initWithDispatcher(args, Dispatchers.Unconfined)
        assertEquals(SnapshotReason.ADJUST, projectState.currentReason)

        slider.onDragStart()
        slider.setSliderValue(100f)
        slider.onDragEnd()
        assertEquals(1f, (projectState.selectedLayer!!.processors.single() as AdjustModel).exposure, 0.001f)

        adjust.getActionBar().first().onAccept!!.invoke()
        // The tool shows it is busy until the baked photo is in.
        waitUntil { !loading.isLoading.value }

        val baked = projectState.selectedLayer!!
        assertNotEquals(key, baked.textureUuid)
        assertTrue(baked.processors.isEmpty())
        val pixel = engine.execute { runBlocking { textures.loadTexture(baked.textureUuid) }.texture.readMat() }.rgba(32, 32)
        assertTrue("pixel $pixel", pixel.take(3).all { it > 130 })

        projectState.undo()
        assertEquals(key, projectState.selectedLayer!!.textureUuid)
    }
}
