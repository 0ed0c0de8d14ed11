package com.dravelin.featureDoubleExposure

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.featureBrushes.SynchronizedPathHandler
import com.dravelin.featureDoubleExposure.toolbar.DoubleExposureItemToolbarType
import com.dravelin.featureDoubleExposure.toolbar.DoubleExposureToolbarFactory
import com.dravelin.featureDoubleExposure.toolbar.DoubleExposureToolbarParams
import com.dravelin.featureDoubleExposure.usecase.DoubleExposureUseCase
import com.dravelin.featureDoubleExposure.usecase.DoubleExposureUseCaseFactory
import com.dravelin.featureRenderer.ProcessorRenderer
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libDoubleExposure.DoubleExposureProcessor
import com.dravelin.libDoubleExposure.DoubleExposureProcessorModel
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.Blitter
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
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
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
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.robolectric.RobolectricTestRunner

/**
 * Double exposure (job 23), opened as the editor opens it (its view model from
 * DoubleExposureUseCaseFactory, an overlay picked in the row of DoubleExposureToolbarFactory) on a
 * grey photo with a red subject, whose background the segmentation (through the predict backend's
 * stand-in) has found: the subject is kept and the overlay screened over it, and accept bakes the
 * canvas the editor rendered into one layer, as one step of the history.
 */
@RunWith(RobolectricTestRunner::class)
class DoubleExposureToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    private val uuids = UUIDProviderImpl()
    private val files = DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams())
    private val projectState = ProjectState(uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(), files)
    private val textureMap = HashMap<String, TextureWrapper>()
    private val textures = memoryTextureManager(textureMap)
    private val textureFactory = DefaultTextureFactory()
    private val activeFeature = ActiveFeature(projectState)
    private val brushState = BrushState(
        activeFeature, engine, textureFactory, DefaultFboFactory(textureFactory), textures,
        SynchronizedPathHandler(), DefaultDispatchers.INSTANCE,
    )
    private val preProcessed = PreProcessorResultStore()
    private val loading = LoadingUseCase()
    private val analytics = EditorAnalytics(NoAnalytics, uuids, Gson())
    private val state = DoubleExposureState()

    private val renderer = run {
        fun <T> unused() = Provider<T> { error("not used here") }
        val doubleExposure = Provider {
            DoubleExposureProcessor(GlTestImages.drawer(), DefaultTextureFromAssetProvider(app, textureFactory, engine, GlTestImages.openCv()),
                textures, GlTestImages.maskProcessor(), Blitter(GlTestImages.drawer()))
        }
        canvasRenderer(textures, ProcessorRenderer(engine, preProcessed, { textures }, unused(), unused(), unused(), unused(),
            unused(), doubleExposure, unused(), unused(), unused(), unused()), textureFactory)
    }

    private val viewModels = DoubleExposureUseCaseFactory(
        DoubleExposureUseCase(
            LayerBrushUseCase(projectState, textures, engine, activeFeature, brushState, uuids, loading, DefaultDispatchers.INSTANCE),
            DefaultNetworkManager(app), projectState, PreProcessorUseCase(projectState, engine) { error("not used here") },
            SegmentationUseCase(projectState, preProcessed, MaskProvider(app, textureFactory, engine)), DefaultDispatchers.INSTANCE,
            loading, engine, renderer, textures, state, activeFeature, analytics,
        ),
        projectState, state, brushState, analytics,
    )
    private val toolbar = DoubleExposureToolbarFactory(app, state, brushState)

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

    private fun open(item: ToolbarItem) = viewModels.getFeatureViewModel(item.type, item.payload)!!.also {
        it.initWithDispatcher(ToolbarStateManager.ToolbarArgs(item, projectState.selectedLayer, item.payload, null, null), Dispatchers.Unconfined)
    }

    @Test
    fun theOverlayIsScreenedOverTheSubjectAndBakedInAsOneStep() = runBlocking {
        val image = Mat(32, 32, CvType.CV_8UC4, Scalar(128.0, 128.0, 128.0, 255.0))
        image.submat(8, 24, 8, 24).setTo(Scalar(220.0, 20.0, 20.0, 255.0))
        val photo = engine.execute { textures.computeTextureKey(Texture(Texture.Type.RGBA8Unorm, image), Matrix4f()) }
        segment(photo)
        projectState.addLayer(photoLayer(photo, Size(32, 32)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())
        // The editor's canvas, as big as the photo.
        projectState.viewportSize = Size(32, 32)
        renderer.setViewportSize(Size(32, 32))
        projectState.requestRefresh()

        // The tool opens from the main toolbar on its first overlay; the photo is split in two layers.
        open(AnonToolbarItem(DoubleExposureItemToolbarType(DoubleExposureItem.SN1), null))
        assertEquals(SnapshotReason.DOUBLE_EXPOSURE, projectState.currentReason)
        waitUntil { projectState.currentLayers.size == 2 && !loading.isLoading.value }

        // Another overlay, picked in the tool's row, replaces the first.
        var picked: ToolbarItem? = null
        val overlays = toolbar.create(DoubleExposureToolbarParams(DoubleExposureItemToolbarType(DoubleExposureItem.SN1)) { item, _ ->
            picked = item
        })!!.rows.last() as ToolRow.Grouped
        val green = overlays.groups.flatMap { it.toolbarItems }.map { (it as GroupedImageItem).imageItem }
            .single { it.contentDescription == "CT1" }
        green.onClick(green)
        val viewModel = open(picked!!)
        waitUntil { projectState.selectedLayer!!.processors.contains(DoubleExposureProcessorModel(DoubleExposureItem.CT1.assetPath)) }

        // The editor renders the canvas as it now stands; accept bakes that render in.
        renderer.render(projectState.renderModelFlow.first())
        (viewModel as AcceptRejectTrait).getActionBar().first().onAccept!!.invoke()
        waitUntil { state.loadingFlow.value }
        val baked = projectState.currentLayers.single()
        assertTrue(baked.processors.isEmpty())
        assertNotEquals(photo, baked.textureUuid)
        val pixels = engine.execute { runBlocking { textures.loadTexture(baked.textureUuid) }.texture.readMat() }
        // The subject: red, lightened by the green overlay screened over it.
        val (r, g) = pixels.rgba(16, 16)
        assertTrue("subject ${pixels.rgba(16, 16)}", r > 200 && g > 140)
        // The background: the photo's grey is gone, only the overlay is left.
        val corner = pixels.rgba(2, 2)
        assertTrue("corner $corner", corner[1] > corner[0] + 60)

        projectState.undo()
        assertEquals(photo, projectState.currentLayers.single().textureUuid)
    }
}
