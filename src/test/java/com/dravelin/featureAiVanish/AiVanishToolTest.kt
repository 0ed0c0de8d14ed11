package com.dravelin.featureAiVanish

import android.app.Application
import android.content.Context
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureAiVanish.analytics.AiVanishAnalytics
import com.dravelin.featureAiVanish.toolbar.AiVanishToolbarActiveToolFactory
import com.dravelin.featureAiVanish.toolbar.AiVanishToolbarParams
import com.dravelin.featureAiVanish.toolbar.VanishToolbarType
import com.dravelin.featureAiVanish.usecase.AiVanishApplyMaskUseCase
import com.dravelin.featureAiVanish.usecase.AiVanishErrorUseCase
import com.dravelin.featureAiVanish.usecase.AiVanishFeatureViewModel
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.BrushUseCase
import com.dravelin.featureBrushes.SynchronizedPathHandler
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libMaths.Point
import com.dravelin.libOpenCv.DefaultImgproc
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.photoLayer
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.memoryTextureManager
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState

import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libZoom.ZoomState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import com.dravelin.testing.DefaultFlags
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
 * The AI vanish tool, opened through its toolbar factory on a grey photo with a red square made
 * here: a stroke over the square sends it to the predict backend's stand-in, whose answer (the
 * square filled with the colour around it) becomes the result sub-layer. Accept is for premium
 * users only, and free users get one removal per window of the rate limit.
 */
@RunWith(RobolectricTestRunner::class)
class AiVanishToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    private val uuids = UUIDProviderImpl()
    private val projectState = ProjectState(
        uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(),
        DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()),
    )

    /** The textures the tool makes, kept under the keys it asks for. */
    private val textureMap = HashMap<String, TextureWrapper>()
    private val textures = memoryTextureManager(textureMap)

    private val activeFeature = ActiveFeature(projectState)
    private val textureFactory = DefaultTextureFactory()
    private val brushState = BrushState(
        activeFeature, engine, textureFactory, DefaultFboFactory(textureFactory), textures,
        SynchronizedPathHandler(), DefaultDispatchers.INSTANCE,
    )
    private val launchBus = ToolbarLaunchBus()
    private val billing = photoleapBilling(app)
    private val analytics = AiVanishAnalytics(NoAnalytics, uuids, FeatureIdState())
    private val errors = AiVanishErrorUseCase(DefaultNetworkManager(app), launchBus, analytics, DefaultFlags, app)
    private val loading = LoadingUseCase()
    private val state = AiVanishState()
    private val utility = AiVanishUtility(DefaultOpenCvCore(), DefaultImgproc())

    /** The predict backend as the app's component builds it; its address points at the stand-in. */
    private val predict = PredictSyncRepository(
        AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(OkHttpClient(), DefaultBaseUrlProvider(app)),
        Gson(), DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams()), DefaultOpenCvCore(),
        DefaultOpenCvUtils(), ServerAnalytics(NoAnalytics, uuids), FeatureIdState(),
        NetworkResponseService(DefaultNetworkManager(app)),
    )

    /** One free removal an hour. */
    private val rateLimit = RateLimit(app.getSharedPreferences("vanish test", Context.MODE_PRIVATE), 1, 1.hours, "vanish")

    private val toolbar = AiVanishToolbarActiveToolFactory(brushState) {
        AiVanishFeatureViewModel(
            errors, projectState, brushState, uuids, textures, engine, utility, launchBus, billing, state, analytics,
            AiVanishApplyMaskUseCase(engine, projectState, brushState, state, utility, DefaultFboFactory(textureFactory),
                errors, loading, textures, textureFactory, analytics, predict, DefaultDispatchers.INSTANCE, rateLimit,
                billing),
            loading, FeatureNavigationState(),
        )
    }
    private val brush = BrushUseCase(projectState, brushState, ZoomState(), uuids)

    /** 32 x 32 grey, with a red square from 8 to 24. */
    private fun photo(): Layer {
        val image = Mat(32, 32, CvType.CV_8UC4, Scalar(128.0, 128.0, 128.0, 255.0))
        image.submat(8, 24, 8, 24).setTo(Scalar(220.0, 20.0, 20.0, 255.0))
        val key = engine.execute { textures.computeTextureKey(Texture(Texture.Type.RGBA8Unorm, image), com.dravelin.common.render.gpu.Matrix4f()) }
        val size = Size(32, 32)
        return photoLayer(key, size)
    }

    /** Opens the tool as the editor's toolbar does: its row from the factory, its view model from the factory's provider. */
    private fun open(): AiVanishFeatureViewModel {
        projectState.addLayer(photo(), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())
        assertTrue(toolbar.create(AiVanishToolbarParams(VanishToolbarType) { _, _ -> })!!.rows.isNotEmpty())
        val viewModel = toolbar.useCaseProvider.get()
        viewModel.initWithDispatcher(
            ToolbarStateManager.ToolbarArgs(AnonToolbarItem(VanishToolbarType, null), projectState.selectedLayer, null, null, null),
            Dispatchers.Unconfined,
        )
        // The tool lays its mask sub-layer over the photo.
        waitUntil { projectState.selectedLayer!!.subLayers.size == 1 && brushState.textureKey.isNotEmpty() && textureMap.containsKey(brushState.textureKey) }
        assertEquals(SnapshotReason.AI_VANISH, projectState.currentReason)
        return viewModel
    }

    /** A stroke over the red square: the brush paints the mask, then the finger is lifted. */
    private fun strokeOverTheSquare() {
        brush.onStrokeStart(Point(16f, 16f))
        val mask = Mat(32, 32, CvType.CV_8UC4, Scalar(0.0, 0.0, 0.0, 0.0))
        mask.submat(6, 26, 6, 26).setTo(Scalar(255.0, 255.0, 255.0, 255.0))
        engine.execute { runBlocking { textures.loadTexture(brushState.textureKey) }.texture.load(mask) }
        brush.onStrokeEnd()
    }

    private fun pixel(key: String, x: Int, y: Int) =
        engine.execute { runBlocking { textures.loadTexture(key) }.texture.readMat() }.rgba(x, y)

    @Test
    fun aStrokeVanishesTheSquareAndAcceptAsksAFreeUserToSubscribe() = runBlocking {
        val viewModel = open()
        strokeOverTheSquare()
        waitUntil { projectState.selectedLayer!!.subLayers.size == 2 }

        // The result sub-layer: the red square is now the grey around it; the rest stays grey
        // (up to the image compression on the way to the backend).
        val result = projectState.selectedLayer!!.subLayers.first()
        for ((x, y) in listOf(16 to 16, 2 to 2)) {
            val rgb = pixel(result.textureUuid, x, y).take(3)
            assertTrue("($x, $y) $rgb", rgb.all { it in 118..138 })
        }

        // Keeping the result is for premium users: a free user is sent to the subscription.
        val launched = CoroutineScope(Dispatchers.Unconfined).async { launchBus.channel.receive() }
        viewModel.getActionBar().first().onAccept!!.invoke()
        val event = withTimeout(10_000) { launched.await() }
        assertTrue(event is ToolbarLaunchEvent.LaunchOpenSubscription)
        assertEquals(SnapshotReason.AI_VANISH, projectState.currentReason)
        assertEquals(result, projectState.selectedLayer!!.subLayers.first())
    }

    @Test
    fun aFreeUserPastTheHourlyLimitGetsTheLimitDialogAndNoRemoval() = runBlocking {
        val viewModel = open()
        strokeOverTheSquare()
        waitUntil { projectState.selectedLayer!!.subLayers.size == 2 }
        val first = projectState.selectedLayer!!

        strokeOverTheSquare()
        val dialog = withTimeout(10_000) { viewModel.dialogMessages().receive() }
        assertEquals(R.string.ai_vanish_rate_limit_title, dialog.titleRes)
        assertEquals(first, projectState.selectedLayer)
    }
}
