package com.dravelin.featureSkyReplacement

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.featureBrushes.SynchronizedPathHandler
import com.dravelin.featureRenderer.ProcessorRenderer
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureSkyReplacement.toolbar.SkyItemToolbarType
import com.dravelin.featureSkyReplacement.toolbar.SkyToolbarItemFactory
import com.dravelin.featureSkyReplacement.toolbar.SkyToolbarParams
import com.dravelin.featureSkyReplacement.toolbar.SkyUseCaseFactory
import com.dravelin.libGraphic.colorConversion.ColorConversionProcessor
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libOpenCv.DefaultImgproc
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.canvasRenderer
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.photoLayer
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.memoryTextureManager
import com.dravelin.libSkyReplacement.SkyReplacementModel
import com.dravelin.libSkyReplacement.SkyReplacementPreProcessor
import com.dravelin.libSkyReplacement.SkyReplacementProcessor
import com.dravelin.libSkyReplacement.nn.DefaultNeuralNetFactory
import com.dravelin.libSkyReplacement.sky.SkyGenerationProcessor
import com.dravelin.libSkyReplacement.sky.SkyNetworkModelBuilder
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.robolectric.RobolectricTestRunner

/**
 * The sky tool, opened as the editor opens it (a sky picked in its toolbar row, its view model
 * from SkyUseCaseFactory) on a photo of blue sky over green ground: accept bakes the chosen sky
 * into the photo as one step of the history, and a pro sky asks an unpaid user to subscribe.
 */
@RunWith(RobolectricTestRunner::class)
class SkyToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    /** The textures the tool makes, kept under the keys it asks for. */
    private val textureMap = HashMap<String, TextureWrapper>()
    private val textures = memoryTextureManager(textureMap)
    private val uuids = UUIDProviderImpl()
    private val projectState = ProjectState(
        uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(),
        DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()),
    )
    private val activeFeature = ActiveFeature(projectState)
    private val textureFactory = DefaultTextureFactory()
    private val brushState = BrushState(
        activeFeature, engine, textureFactory, DefaultFboFactory(textureFactory), textures,
        SynchronizedPathHandler(), DefaultDispatchers.INSTANCE,
    )
    private val loading = LoadingUseCase()
    private val launchBus = ToolbarLaunchBus()
    private val preProcessed = PreProcessorResultStore()
    private val skyState = SkyReplacementState()

    private fun renderer(): Renderer {
        fun <T> unused() = Provider<T> { error("not used here") }
        val sky = Provider {
            SkyReplacementProcessor(GlTestImages.drawer(), textureFactory, textures, GlTestImages.maskProcessor(),
                DefaultFboFactory(textureFactory),
                SkyGenerationProcessor(GlTestImages.drawer(), textureFactory, DefaultFboFactory(textureFactory),
                    DefaultImgproc(), ColorConversionProcessor(GlTestImages.drawer()),
                    DefaultTextureFromAssetProvider(app, textureFactory, engine, GlTestImages.openCv())),
                DefaultResizer())
        }
        val processors = ProcessorRenderer(engine, preProcessed, { textures }, unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), sky, unused(), unused())
        return canvasRenderer(textures, processors, textureFactory)
    }

    private val useCase = SkyReplacementUseCase(
        LayerBrushUseCase(projectState, textures, engine, activeFeature, brushState, uuids, loading, DefaultDispatchers.INSTANCE),
        EditorAnalytics(NoAnalytics, uuids, Gson()), projectState, photoleapBilling(app), skyState, loading,
        DefaultDispatchers.INSTANCE, launchBus, engine, renderer(),
    )
    private val viewModels = SkyUseCaseFactory(useCase, projectState, skyState)
    private val toolbar = SkyToolbarItemFactory(app, brushState, skyState)

    /** 32 x 32: light blue sky in the first 16 rows, green ground below; its sky found as on import. */
    private fun photo(): Layer {
        System.loadLibrary("tech_transfer_color_transfer")
        val image = Mat(32, 32, CvType.CV_8UC4, Scalar(40.0, 140.0, 50.0, 255.0))
        image.rowRange(0, 16).setTo(Scalar(135.0, 190.0, 240.0, 255.0))
        val key = engine.execute { textures.computeTextureKey(Texture(Texture.Type.RGBA8Unorm, image), Matrix4f()) }
        val skyFinder = SkyReplacementPreProcessor(textures, textureFactory, GlTestImages.openCv(),
            SkyNetworkModelBuilder(GlTestImages.openCv(), DefaultNeuralNetFactory(app)))
        preProcessed.storeResult(key, engine.execute {
            runBlocking { skyFinder.process(PreProcessor.Params(key, SnapshotReason.LAYER_NEW, null)) }
        })
        val size = Size(32, 32)
        return photoLayer(key, size)
    }

    /** Picks [sky] in the tool's sky row and opens its view model as the editor's toolbar does. */
    private fun openWithSky(sky: SkyUiItem): FeatureViewModel {
        var picked: ToolbarItem? = null
        val rows = toolbar.create(SkyToolbarParams(SkyItemToolbarType(SkyUiItem.values().first()), true) { item, _ ->
            picked = item
        })!!.rows
        val skyRow = rows.last() as ToolRow.Grouped
        val item = skyRow.groups.flatMap { it.toolbarItems }.map { (it as GroupedImageItem).imageItem }
            .single { it.payload == sky }
        item.onClick(item)
        val viewModel = viewModels.createFeatureViewModel(picked!!.type)!!
        viewModel.initWithDispatcher(
            ToolbarStateManager.ToolbarArgs(picked, projectState.selectedLayer, null, null, null),
            Dispatchers.Unconfined,
        )
        return viewModel
    }

    private fun start() {
        projectState.addLayer(photo(), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())
    }

    @Test
    fun anAcceptedSkyIsBakedIntoThePhotoAsOneStep() = runBlocking {
        start()
        val original = projectState.selectedLayer!!.textureUuid
        // ABL04 is one of the free skies.
        val viewModel = openWithSky(SkyUiItem.SKY_ABL04)
        assertEquals(SnapshotReason.SKY_REPLACEMENT, projectState.currentReason)
        val model = projectState.selectedLayer!!.processors.single() as SkyReplacementModel
        assertEquals("sky/ABL04.webp", model.skyAssetId)

        (viewModel as AcceptRejectTrait).getActionBar().first().onAccept!!.invoke()
        waitUntil { projectState.currentReason == SnapshotReason.NONE }

        val baked = projectState.selectedLayer!!
        assertNotEquals(original, baked.textureUuid)
        assertTrue(baked.processors.isEmpty())
        val pixels = engine.execute { runBlocking { textures.loadTexture(baked.textureUuid) }.texture.readMat() }
        // The blue sky became the asset's red-orange; the ground stays green.
        val sky = pixels.rgba(16, 4)
        assertTrue("sky $sky", sky[0] > 150 && sky[2] < 100)
        val ground = pixels.rgba(16, 28)
        assertTrue("ground $ground", ground[1] > ground[0] && ground[1] > ground[2])

        projectState.undo()
        assertEquals(original, projectState.selectedLayer!!.textureUuid)
        assertTrue(projectState.selectedLayer!!.processors.isEmpty())
    }

    @Test
    fun aProSkyAsksAnUnpaidUserToSubscribeAndIsNotApplied() = runBlocking {
        start()
        // ABL01 is a pro sky.
        val viewModel = openWithSky(SkyUiItem.SKY_ABL01)
        val launched = CoroutineScope(Dispatchers.Unconfined).async { launchBus.channel.receive() }

        (viewModel as AcceptRejectTrait).getActionBar().first().onAccept!!.invoke()
        val event = withTimeout(10_000) { launched.await() }

        assertTrue(event is ToolbarLaunchEvent.LaunchOpenSubscription)
        assertEquals(SnapshotReason.SKY_REPLACEMENT, projectState.currentReason)
        assertTrue(projectState.selectedLayer!!.processors.single() is SkyReplacementModel)
        assertFalse((viewModel as AcceptRejectTrait).getAcceptVisible()!!.first())
    }
}
