package com.dravelin.featureAutoAdjust

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.featureRenderer.ProcessorRenderer
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.preprocess.PreProcessorPipe
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.libAdjust.AdjustPreprocessorTest
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libAutoAdjust.AutoAdjustModel
import com.dravelin.libAutoAdjust.AutoAdjustPreProcessor
import com.dravelin.libAutoAdjust.AutoAdjustProcessor
import com.dravelin.libFilter.DefaultFilterItemsFactory
import com.dravelin.libFilter.FilterPreProcessor
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.canvasRenderer
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.memoryTextureManager
import com.dravelin.libRender.photoLayer
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libSegmentation.di.SegmentationModule_ProvidesMaskDefinitionFactory
import com.dravelin.libSegmentation.process.MaskProvider
import com.dravelin.libSegmentation.process.SegmentationPreProcessor
import com.dravelin.libSegmentation.usecase.SegmentationProvider
import com.dravelin.libSkyReplacement.SkyReplacementPreProcessor
import com.dravelin.libSkyReplacement.nn.DefaultNeuralNetFactory
import com.dravelin.libSkyReplacement.sky.SkyNetworkModelBuilder
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Auto-adjust (job 21), opened as the editor opens it on a photo with a warm colour cast that the
 * editor's pre-processing (all its pre-processors, as the component builds the pipe) has seen:
 * the tool puts its model on the photo, and accept bakes the corrected photo in as one step.
 */
@RunWith(RobolectricTestRunner::class)
class AutoAdjustToolTest {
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
    private val loading = LoadingUseCase()

    private fun renderer(): Renderer {
        fun <T> unused() = Provider<T> { error("not used here") }
        val autoAdjust = Provider { AutoAdjustProcessor(GlTestImages.drawer(), textures) }
        val processors = ProcessorRenderer(engine, preProcessed, { textures }, unused(), unused(), unused(), autoAdjust,
            unused(), unused(), unused(), unused(), unused(), unused())
        return canvasRenderer(textures, processors, textureFactory)
    }

    /** The editor's pre-processing pipe, with the pre-processors the component hands it. */
    private fun pipe(): PreProcessorPipe {
        val files = DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams())
        val predict = PredictSyncRepository(
            AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(OkHttpClient(), DefaultBaseUrlProvider(app)),
            Gson(), files, DefaultOpenCvCore(), DefaultOpenCvUtils(), ServerAnalytics(NoAnalytics, uuids), FeatureIdState(),
            NetworkResponseService(DefaultNetworkManager(app)),
        )
        val masks = MaskProvider(SegmentationModule_ProvidesMaskDefinitionFactory.provideMaskDefinition(app),
            DefaultBitmapRetriever(app, DefaultDispatchers.INSTANCE), files)
        val luts = DefaultTextureFromAssetProvider(app, textureFactory, engine, GlTestImages.openCv())
        return PreProcessorPipe(
            preProcessed, AdjustPreprocessorTest.preprocessor(textures), AutoAdjustPreProcessor(textures, DefaultOpenCvCore()),
            FilterPreProcessor(FilterProcessor(GlTestImages.drawer(), luts), textureFactory, DefaultFilterItemsFactory(app),
                DefaultFboFactory(textureFactory), DefaultResizer(), textures, engine, 16f),
            SegmentationPreProcessor(DefaultDispatchers.INSTANCE,
                SegmentationProvider(predict, masks, ResizerUseCase(DefaultResizer())), textures),
            SkyReplacementPreProcessor(textures, textureFactory, GlTestImages.openCv(),
                SkyNetworkModelBuilder(GlTestImages.openCv(), DefaultNeuralNetFactory(app))),
            engine,
        )
    }

    private val preProcessing = PreProcessorUseCase(projectState, engine) { pipe() }
    private val viewModel = AutoAdjustFeatureViewModel(
        projectState, preProcessing, loading, renderer(), engine, EditorAnalytics(NoAnalytics, uuids, Gson()),
    )

    @Test
    fun theColourCastIsTakenAwayAndBakedInAsOneStep() = runBlocking {
        // The editor runs its pre-processing for its whole life: each photo it takes in is seen.
        val editor = CoroutineScope(Dispatchers.Default)
        editor.launch { preProcessing.preProcess() }
        // The pipe is made on the render thread, then the editor listens (events sent before are not kept).
        waitUntil { (projectState.preProcessEvents as MutableSharedFlow<*>).subscriptionCount.value > 0 }
        val photo = engine.execute { textures.computeTextureKey(GlTestImages.solid(32, 32, 160, 120, 80), Matrix4f()) }
        projectState.addLayer(photoLayer(photo, Size(32, 32)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())
        waitUntil { preProcessed.getResult(photo, "autoAdjust")?.status == PreProcessorResult.Status.Complete }

        viewModel.initWithDispatcher(
            ToolbarStateManager.ToolbarArgs(AnonToolbarItem(AutoAdjustToolbarType, null), projectState.selectedLayer, null, null, null),
            Dispatchers.Unconfined,
        )
        assertEquals(SnapshotReason.AUTO_ADJUST, projectState.currentReason)
        viewModel.setSliderValue(100f)
        assertEquals(1f, projectState.selectedLayer!!.processors.filterIsInstance<AutoAdjustModel>().single().scale, 0.001f)

        viewModel.getActionBar().first().onAccept!!.invoke()
        waitUntil { runBlocking { viewModel.getAcceptVisible().first() } && projectState.selectedLayer!!.processors.isEmpty() }

        val baked = projectState.selectedLayer!!
        assertNotEquals(photo, baked.textureUuid)
        val (r, g, b) = engine.execute { runBlocking { textures.loadTexture(baked.textureUuid) }.texture.readMat() }.rgba(16, 16)
        assertEquals(r.toDouble(), g.toDouble(), 3.0)
        assertEquals(g.toDouble(), b.toDouble(), 3.0)

        projectState.undo()
        assertEquals(photo, projectState.selectedLayer!!.textureUuid)
        editor.cancel()
    }
}
