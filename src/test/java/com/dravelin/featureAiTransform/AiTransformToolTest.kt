package com.dravelin.featureAiTransform

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureAiTransform.analytics.AiTransformAnalytics
import com.dravelin.featureAiTransform.props.AiTransformPropsUseCase
import com.dravelin.featureAiTransform.props.AiTransformUseCaseState
import com.dravelin.featureAiTransform.props.PropsFactory
import com.dravelin.featureAiTransform.results.AiTransformCropResultUseCase
import com.dravelin.featureAiTransform.results.AiTransformInputData
import com.dravelin.featureAiTransform.results.AiTransformResultsFeatureViewModel
import com.dravelin.featureAiTransform.toolbar.AiTransformResultsToolbarParams
import com.dravelin.featureAiTransform.toolbar.AiTransformToolbarActiveToolFactory
import com.dravelin.featureAiTransform.toolbar.ToolItemType
import com.dravelin.featureAiTransform.usecases.AiTransformNetworkUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformRateLimitUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformReplaceLayerUseCase
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.SynchronizedPathHandler
import com.dravelin.featureReportContent.analytics.ReportContentAnalytics
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictAsyncApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.image.ImageRepository
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libAiNetwork.predict.PredictHybridRepository
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libOpenCv.DefaultImgcodecs
import com.dravelin.libOpenCv.DefaultImgproc
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.photoLayer
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libState.ActiveFeature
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
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.testing.DefaultFlags
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import java.lang.reflect.Proxy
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
 * AI transform's results step, opened through the tool's toolbar factory with the photo and mask
 * that its mask step hands on (a grey photo with a red square, the square painted over): the
 * object-replacement request goes to the predict backend's stand-in, which fills the masked area
 * with the colour around it; the results row shows the answers, the first is shown on the layer
 * at once, and accept keeps it as the layer's new texture.
 */
@RunWith(RobolectricTestRunner::class)
class AiTransformToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    private val uuids = UUIDProviderImpl()
    private val files = DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams())
    private val projectState = ProjectState(uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(), files)
    private val textures = GlTestImages.textureManager()
    private val textureFactory = DefaultTextureFactory()
    private val brushState = BrushState(
        ActiveFeature(projectState), engine, textureFactory, DefaultFboFactory(textureFactory), textures,
        SynchronizedPathHandler(), DefaultDispatchers.INSTANCE,
    )
    private val analytics = AiTransformAnalytics(NoAnalytics, uuids)
    private val network = NetworkResponseService(DefaultNetworkManager(app))
    private val serverAnalytics = ServerAnalytics(NoAnalytics, uuids)
    private val http = OkHttpClient()
    private val urls = DefaultBaseUrlProvider(app)

    /** Outside objects that the results step holds but this path never calls. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.name == "readConfigValue") null else error("not used here: ${m.name}")
    } as T

    private fun resultsViewModel() = AiTransformResultsFeatureViewModel(
        AiTransformNetworkUseCase(
            PredictHybridRepository(
                AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(http, urls),
                PredictAsyncRepository(AiNetworkModule_PredictAsyncApiFactory.providePredictAsyncApi(http, urls), files,
                    serverAnalytics, FeatureIdState(), network),
                files, serverAnalytics, network,
            ),
            PredictSyncRepository(AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(http, urls), Gson(), files,
                DefaultOpenCvCore(), DefaultOpenCvUtils(), serverAnalytics, FeatureIdState(), network),
            ResizerUseCase(DefaultResizer()), analytics, files, DefaultImgcodecs(),
        ),
        AiTransformUtility(DefaultOpenCvCore(), DefaultImgproc()), analytics, AiTransformRateLimitUseCase(DefaultFlags),
        photoleapBilling(app),
        AiTransformCropResultUseCase(DefaultOpenCvCore(), DefaultImgproc(), DefaultBitmapRetriever(app, DefaultDispatchers.INSTANCE)),
        AiTransformReplaceLayerUseCase(textures, files, uuids, projectState),
        AiTransformPropsUseCase(PropsFactory(unused(), ImageRepository(unused()), urls), projectState, uuids, files, textures,
            LoadingUseCase(), engine, { error("no props here") }, AiTransformUseCaseState(uuids)),
        projectState, brushState, ToolbarLaunchBus(), ReportContentUseCase(unused(), ReportContentAnalytics(NoAnalytics, uuids), app),
    )

    private val toolbar = AiTransformToolbarActiveToolFactory(brushState, { error("the mask step is not opened here") }, ::resultsViewModel)

    /** 64 x 64 grey with a red square from 16 to 48, as a bitmap and as the selected layer. */
    private fun photo(): Bitmap {
        val image = Mat(64, 64, CvType.CV_8UC4, Scalar(128.0, 128.0, 128.0, 255.0))
        image.submat(16, 48, 16, 48).setTo(Scalar(220.0, 20.0, 20.0, 255.0))
        val key = engine.execute { textures.computeTextureKey(Texture(Texture.Type.RGBA8Unorm, image), Matrix4f()) }
        projectState.addLayer(photoLayer(key, Size(64, 64)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())
        return Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.rgb(128, 128, 128))
            for (x in 16 until 48) for (y in 16 until 48) setPixel(x, y, Color.rgb(220, 20, 20))
        }
    }

    /** The stroke's mask: white over the square (and a little around it), clear elsewhere. */
    private fun mask() = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply {
        for (x in 12 until 52) for (y in 12 until 52) setPixel(x, y, Color.WHITE)
    }

    private fun pixel(key: String, x: Int, y: Int) =
        engine.execute { runBlocking { textures.loadTexture(key) }.texture.readMat() }.rgba(x, y)

    @Test
    fun thePromptedResultReplacesTheSquareAndAcceptKeepsIt() = runBlocking {
        val photo = photo()
        val original = projectState.selectedLayer!!
        val states = mutableListOf<Any>()
        val params = AiTransformResultsToolbarParams(ToolItemType.AiTransformGetMore) { states += it }
        val input = AnonToolbarItem(ToolItemType.AiTransformGetMore, AiTransformInputData.Prompt(photo, mask(), "mask", "a grey wall"))

        // Opened as the editor opens it: the view model from the factory's provider, then its row.
        val viewModel = toolbar.resultsUseCaseProvider.get().also { toolbar.resultsViewModel = it }
        // A result tapped in the row is shown on the layer (the editor's toolbar factory hands this on).
        viewModel.onToolItemChanged = { item, _ ->
            (item.type as? ToolItemType.AiTransformResult)?.let { viewModel.updateVisibleLayer(it.data.uri) }
        }
        toolbar.create(params)
        viewModel.initWithDispatcher(ToolbarStateManager.ToolbarArgs(input, original, null, null, null), Dispatchers.Unconfined)
        waitUntil { states.isNotEmpty() }

        // The row: the three answers and "get more"; the first answer is shown at once.
        val row = (toolbar.create(params)!!.rows.single() as ToolRow.Grouped).groups.single().toolbarItems
        assertEquals(3, row.count { it.type is ToolItemType.AiTransformResult })
        assertEquals(ToolItemType.AiTransformGetMore, row.last().type)
        waitUntil { projectState.selectedLayer!!.textureUuid != original.textureUuid }
        assertEquals(SnapshotReason.AI_TRANSFORM_RESULTS, projectState.currentReason)

        viewModel.getActionBar().first().onAccept!!.invoke()
        val kept = projectState.selectedLayer!!
        assertNotEquals(original.textureUuid, kept.textureUuid)
        // The red square is now the grey around it (up to the JPEG on the way to the backend).
        for ((x, y) in listOf(32 to 32, 4 to 4)) {
            val rgb = pixel(kept.textureUuid, x, y).take(3)
            assertTrue("($x, $y) $rgb", rgb.all { it in 113..143 })
        }
    }
}
