package com.dravelin.featureFaceSwitch

import android.app.Application
import android.content.Context
import android.util.Size
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureFaceSwitch.analytics.FaceSwitchAnalytics
import com.dravelin.featureFaceSwitch.intro.usecases.OverlayFacesUseCase
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitch
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchFeatureViewModel
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchToolbarActiveToolFactory
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchToolbarItemFactory
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchToolbarParams
import com.dravelin.featureFaceSwitch.usecases.FaceSwapUseCase
import com.dravelin.featureFaceSwitch.usecases.FaceSwitchUseCase
import com.dravelin.featureFaceSwitch.usecases.UpdateProjectUseCase
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libFaceDetection.data.MLKitFaceDetectionRepository
import com.dravelin.libFaceDetection.usecase.FaceCropUseCase
import com.dravelin.libFaceDetection.usecase.FaceDetectionUseCase
import com.dravelin.libFocus.LayerFocusState
import com.dravelin.libFocus.LayerFocusUseCase
import com.dravelin.libImageVerification.nsfw.NsfwVerifier
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libOpenCv.DefaultImgcodecs
import com.dravelin.libOpenCv.DefaultImgproc
import com.dravelin.libOpenCv.DefaultMatFactory
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.photoLayer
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
import com.dravelin.libZoom.ZoomState
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.editor.InstantEditAnalyticState
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Face switch, opened through its toolbar factory on a portrait made here (a skin-coloured disc on
 * grey, a face to the face-detection stand-in): the tool finds the target face, and a darker face
 * added from the photo library is switched in by the predict backend's stand-in, which puts the
 * added face's crop in the place of the target's crop; the layer shows it, the rest stays.
 */
@RunWith(RobolectricTestRunner::class)
class FaceSwitchToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    private val uuids = UUIDProviderImpl()
    private val dispatchers = DefaultDispatchers.INSTANCE
    private val files = DefaultFileHandler(app, dispatchers, BuildParams())
    private val projectState = ProjectState(uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(), files)
    private val textures = GlTestImages.textureManager()
    private val openCv = OpenCv(DefaultOpenCvCore(), DefaultImgproc(), DefaultImgcodecs(), DefaultMatFactory(), DefaultOpenCvUtils())
    private val resizer = ResizerUseCase(DefaultResizer())
    private val predict = PredictSyncRepository(
        AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(OkHttpClient(), DefaultBaseUrlProvider(app)),
        Gson(), files, DefaultOpenCvCore(), DefaultOpenCvUtils(), ServerAnalytics(NoAnalytics, uuids), FeatureIdState(),
        NetworkResponseService(DefaultNetworkManager(app)),
    )
    private val loading = LoadingUseCase()
    private val rateLimit = RateLimit(app.getSharedPreferences("faceswap test", Context.MODE_PRIVATE), 5, 1.hours, "faceswap")

    private val toolbar = FaceSwitchToolbarActiveToolFactory({
        FaceSwitchFeatureViewModel(
            projectState, loading, predict,
            FaceSwitchUseCase(FaceDetectionUseCase(dispatchers, MLKitFaceDetectionRepository(resizer)),
                FaceCropUseCase(openCv, dispatchers), FaceSwapUseCase(openCv, dispatchers), engine, textures),
            FaceCropUseCase(openCv, dispatchers), textures, DefaultBitmapRetriever(app, dispatchers), engine,
            UpdateProjectUseCase(files, uuids, textures, projectState), photoleapBilling(app), loading, ToolbarLaunchBus(),
            NsfwVerifier(predict, resizer), ActiveFeature(projectState), OverlayFacesUseCase(projectState),
            CoroutineScope(Dispatchers.Default), FaceSwitchAnalytics(NoAnalytics, InstantEditAnalyticState(), uuids),
            LayerFocusUseCase(LayerFocusState(), ZoomState(), projectState), rateLimit, app,
        )
    }, FaceSwitchToolbarItemFactory(app))

    /** ML Kit starts once per process; the context another test's app started is dropped before and after. */
    @Before
    @After
    fun dropMlKit() {
        MlKitContext::class.java.declaredFields.single { it.type == MlKitContext::class.java }
            .apply { isAccessible = true }.set(null, null)
    }

    private fun pixel(key: String, x: Int, y: Int) =
        engine.execute { runBlocking { textures.loadTexture(key) }.texture.readMat() }.rgba(x, y)

    @Test
    fun aFaceFromTheLibraryIsSwitchedIntoThePortrait() {
        // On a device ML Kit's manifest provider starts it with the app; Robolectric creates no providers.
        Robolectric.setupContentProvider(MlKitInitProvider::class.java)
        val library = MediaStoreImages.install()
        val image = Mat().also { Utils.bitmapToMat(MediaStoreImages.portrait(), it) }
        val key = engine.execute { textures.computeTextureKey(Texture(Texture.Type.RGBA8Unorm, image), Matrix4f()) }
        projectState.addLayer(photoLayer(key, Size(400, 400)), "new layer")
        projectState.setCanvasSize(Size(400, 400))
        projectState.setSelectedLayer(projectState.currentLayers.single())

        // Opened as the editor opens it: the view model from the factory's provider, then its row.
        val viewModel = toolbar.useCaseProvider.get().also { toolbar.viewModel = it }
        val params = FaceSwitchToolbarParams(projectState.selectedLayer, FaceSwitch, { _, _ -> }, {})
        assertEquals(1, rowItems(params).size)
        viewModel.initWithDispatcher(
            ToolbarStateManager.ToolbarArgs(AnonToolbarItem(FaceSwitch, null), projectState.selectedLayer, null, null, null),
            Dispatchers.Unconfined,
        )
        waitUntil { viewModel.state.selectedTargetFace != null }
        assertEquals(SnapshotReason.FACE_SWAP, projectState.currentReason)

        // A face picked from the library is switched in at once.
        val uri = library.add("faces", MediaStoreImages.portrait(skin = 0xff8d5524.toInt()))
        viewModel.resultListener(FaceSwitchFeatureViewModel.ADD_FACE_IMAGE_PICKER_REQUEST, bundleOf("extra_uri" to uri))
        waitUntil { viewModel.state.selectedSourceFace != null }
        assertTrue(projectState.selectedLayer!!.textureUuid != key)

        // The row: the original face, then "add" and the added face.
        val row = rowItems(params)
        assertEquals(3, row.size)
        assertEquals(R.string.face_switch_target_toolbar_original_item, row.first().imageItem.textRes)
        assertTrue(row.last().imageItem.isSelected)
        // The face is now the added one, the background the photo's grey (up to the JPEG on the way to the backend).
        for ((x, y, rgb) in listOf(Triple(200, 200, listOf(0x8d, 0x55, 0x24)), Triple(20, 20, listOf(0x70, 0x70, 0x70)))) {
            val found = pixel(projectState.selectedLayer!!.textureUuid, x, y).take(3)
            assertTrue("($x, $y) $found", found.zip(rgb).all { (a, b) -> Math.abs(a - b) <= 12 })
        }
    }

    private fun rowItems(params: FaceSwitchToolbarParams) =
        (toolbar.create(params)!!.rows.single() as ToolRow.Grouped).groups.flatMap { it.toolbarItems }.map { it as GroupedImageItem }
}
