package com.dravelin.featureCutout.backgroundRemoval

import android.app.Application
import android.util.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureRenderer.ProcessorRenderer
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libCutout.AddBackgroundModel
import com.dravelin.libCutout.AddBackgroundProcessor
import com.dravelin.libCutout.CutoutModel
import com.dravelin.libCutout.CutoutProcessor
import com.dravelin.libGradient.GradientProcessor
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libCutout.PatternProcessor
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.canvasRenderer
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.memoryTextureManager
import com.dravelin.libRender.photoLayer
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libSegmentation.di.SegmentationModule_ProvidesMaskDefinitionFactory
import com.dravelin.libSegmentation.process.SegmentationPreProcessor
import com.dravelin.libSegmentation.usecase.SegmentationProvider
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow.TabbedPages
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.robolectric.RobolectricTestRunner

/**
 * Background replacement (job 25), opened as the editor opens it (its view model from the provider
 * of BackgroundReplacementToolbarActiveToolFactory, a colour picked in that factory's row) on a
 * grey photo with a red subject that the editor's segmentation (through the predict backend's
 * stand-in) has found: the subject is cut out, the colour put behind it, and accept bakes both
 * into the layer as one step of the history.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundReplacementToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    private val uuids = UUIDProviderImpl()
    private val files = DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams())
    private val projectState = ProjectState(uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(), files)
    private val textureMap = HashMap<String, TextureWrapper>()
    private val textures = memoryTextureManager(textureMap)
    private val textureFactory = DefaultTextureFactory()
    private val preProcessed = PreProcessorResultStore()
    private val loading = LoadingUseCase()

    private val renderer = run {
        fun <T> unused() = Provider<T> { error("not used here") }
        val cutout = Provider { CutoutProcessor(GlTestImages.drawer(), GlTestImages.maskProcessor(), textureFactory, textures, engine) }
        val background = Provider {
            AddBackgroundProcessor(GlTestImages.drawer(), textureFactory, DefaultFboFactory(textureFactory),
                GradientProcessor(GlTestImages.drawer()), PatternProcessor(GlTestImages.drawer(), textureFactory))
        }
        canvasRenderer(textures, ProcessorRenderer(engine, preProcessed, { textures }, unused(), unused(), unused(), unused(),
            cutout, unused(), unused(), unused(), background, unused()), textureFactory)
    }

    private fun viewModel() = BackgroundReplacementFeatureViewModel(
        projectState, renderer, SegmentationUseCase(projectState, preProcessed, MaskProvider(app, textureFactory, engine)),
        SolidColorBackgroundUseCase(projectState), GradientBackgroundUseCase(projectState), PatternBackgroundUseCase(app, projectState),
        loading, DefaultDispatchers.INSTANCE, PreProcessorUseCase(projectState, engine) { error("not used here") }, engine,
        DefaultNetworkManager(app), EditorAnalytics(NoAnalytics, uuids, Gson()), FeatureNavigationState(),
    )

    private val toolbar = BackgroundReplacementToolbarActiveToolFactory(
        BackgroundReplacementItemFactory(app, Gson()), ::viewModel, { error("AI backgrounds are not opened here") },
    )

    /** The editor's segmentation of a photo it takes in, through the predict backend. */
    private fun segment(key: String) {
        val predict = PredictSyncRepository(
            AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(OkHttpClient(), DefaultBaseUrlProvider(app)),
            Gson(), files, DefaultOpenCvCore(), DefaultOpenCvUtils(), ServerAnalytics(NoAnalytics, uuids), FeatureIdState(),
            NetworkResponseService(DefaultNetworkManager(app)),
        )
        val masks = com.dravelin.libSegmentation.process.MaskProvider(
            SegmentationModule_ProvidesMaskDefinitionFactory.provideMaskDefinition(app), DefaultBitmapRetriever(app, DefaultDispatchers.INSTANCE), files)
        val segmentation = SegmentationPreProcessor(DefaultDispatchers.INSTANCE, SegmentationProvider(predict, masks, ResizerUseCase(DefaultResizer())), textures)
        preProcessed.storeResult(key, engine.execute {
            runBlocking { segmentation.process(PreProcessor.Params(key, SnapshotReason.LAYER_NEW, null)) }
        })
    }

    @Test
    fun aColourIsPutBehindTheSubjectAndBakedInAsOneStep() = runBlocking {
        val image = Mat(32, 32, CvType.CV_8UC4, Scalar(128.0, 128.0, 128.0, 255.0))
        image.submat(8, 24, 8, 24).setTo(Scalar(220.0, 20.0, 20.0, 255.0))
        val photo = engine.execute { textures.computeTextureKey(Texture(Texture.Type.RGBA8Unorm, image), Matrix4f()) }
        segment(photo)
        projectState.addLayer(photoLayer(photo, Size(32, 32)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())

        // Opened as the editor opens it: the view model from the factory's provider, then its row.
        val viewModel = toolbar.bgUseCaseProvider.get().also { toolbar.backgroundViewModel = it }
        var state: Any? = null
        val params = { BackgroundReplacementToolbarParams(ToolItemType.BackgroundReplace, state) { state = it } }
        toolbar.create(params())
        viewModel.initWithDispatcher(
            ToolbarStateManager.ToolbarArgs(AnonToolbarItem(ToolItemType.BackgroundReplace, null), projectState.selectedLayer, null, null, null),
            Dispatchers.Unconfined,
        )
        assertEquals(SnapshotReason.BACKGROUND_REMOVAL, projectState.currentReason)
        // The subject is cut out as soon as the segmentation is there.
        waitUntil { projectState.selectedLayer!!.processors.any { it is CutoutModel } }

        // Blue, picked in the colours tab of the row.
        val colours = (toolbar.create(params())!!.rows.single() as TabbedPages).pages.first() as TabbedPages.TabbedPage.Patches
        colours.patches.single { it.color == Color(0xFF1E88E5) }.onClick()
        assertEquals(AddBackgroundModel.SolidColor(Color(0xFF1E88E5).toArgb()), projectState.selectedLayer!!.processors.last())

        (viewModel.getActionBar().first().onAccept!!).invoke()
        waitUntil { viewModel.getAcceptVisible().let { runBlocking { it.first() } } }
        val baked = projectState.selectedLayer!!
        assertTrue(baked.processors.isEmpty())
        val pixels = engine.execute { runBlocking { textures.loadTexture(baked.textureUuid) }.texture.readMat() }
        val subject = pixels.rgba(16, 16)
        assertTrue("subject $subject", subject[0] > 180 && subject[2] < 80)
        val corner = pixels.rgba(2, 2)
        assertTrue("corner $corner", corner[2] > 180 && corner[0] < 80)

        projectState.undo()
        assertEquals(photo, projectState.selectedLayer!!.textureUuid)
    }
}
