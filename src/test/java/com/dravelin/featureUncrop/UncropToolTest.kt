package com.dravelin.featureUncrop

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureReportContent.analytics.ReportContentAnalytics
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.featureUncrop.analytics.UncropAnalytics
import com.dravelin.featureUncrop.results.UncropAcceptUseCase
import com.dravelin.featureUncrop.results.UncropFetchUseCase
import com.dravelin.featureUncrop.results.UncropRateLimitUseCase
import com.dravelin.featureUncrop.results.UncropResult
import com.dravelin.featureUncrop.results.UncropResultsFeatureViewModel
import com.dravelin.featureUncrop.results.UncropResultsState
import com.dravelin.featureUncrop.toolbar.UncropToolItemType
import com.dravelin.featureUncrop.toolbar.UncropToolbarFactory
import com.dravelin.featureUncrop.toolbar.UncropToolbarParams
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictAsyncApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libAiNetwork.predict.PredictHybridRepository
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.photoLayer
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ProjectStateFacade
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libZendesk.DefaultZendeskWrapper
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import com.dravelin.testing.DefaultFlags
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.credentialObjects
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
 * Uncrop (job 31), opened as the editor opens it (its two view models from UncropToolbarFactory's
 * providers, the ratio picked in the factory's row) on a 32 x 24 photo, red on the left and blue
 * on the right: 1:1 asks the predict backend's stand-in to paint the photo out to a square, three
 * times; the first result is chosen, and accept puts it in the layer and the canvas as one step.
 * Free users get a limited number of results: past it, "get more" sends them to the subscription.
 */
@RunWith(RobolectricTestRunner::class)
class UncropToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    private val uuids = UUIDProviderImpl()
    private val files = DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams())
    private val projectState = ProjectState(uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(), files)
    private val textures = GlTestImages.textureManager()
    private val state = UncropState()
    private val resultsState = UncropResultsState(textures)
    private val layers = UncropLayerProvider(state, resultsState, projectState)
    private val analytics = UncropAnalytics(NoAnalytics, uuids)
    private val aspectRatios = UncropAspectRatioUseCase(projectState, state, analytics)
    private val launchBus = ToolbarLaunchBus()

    /** The predict backend as the app's component builds it; its address points at the stand-in. */
    private val network = NetworkResponseService(DefaultNetworkManager(app))
    private val syncApi = AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(OkHttpClient(), DefaultBaseUrlProvider(app))
    private val predict = PredictSyncRepository(syncApi, Gson(), files, DefaultOpenCvCore(), DefaultOpenCvUtils(),
        ServerAnalytics(NoAnalytics, uuids), FeatureIdState(), network)
    private val hybrid = PredictHybridRepository(syncApi,
        PredictAsyncRepository(AiNetworkModule_PredictAsyncApiFactory.providePredictAsyncApi(OkHttpClient(), DefaultBaseUrlProvider(app)),
            files, ServerAnalytics(NoAnalytics, uuids), FeatureIdState(), network),
        files, ServerAnalytics(NoAnalytics, uuids), network)

    private val toolbar = UncropToolbarFactory(
        aspectRatios,
        {
            UncropFeatureViewModel(projectState, aspectRatios,
                UncropLayerInteractionUseCase(projectState, ProjectStateFacade(projectState), state, layers), state, analytics,
                FeatureNavigationState())
        },
        {
            UncropResultsFeatureViewModel(projectState, UncropParametersUseCase(state, layers, projectState),
                UncropFetchUseCase(resultsState, predict, hybrid, ResizerUseCase(DefaultResizer()), uuids, DefaultDispatchers.INSTANCE,
                    textures, files, analytics),
                UncropGetInputUseCase(layers, engine, textures), UncropAcceptUseCase(projectState, state, layers), state, resultsState,
                photoleapBilling(app), launchBus, CoroutineScope(Dispatchers.Default), analytics, UncropRateLimitUseCase(DefaultFlags),
                ReportContentUseCase(DefaultZendeskWrapper(credentialObjects(app).userCredentialsManagerCoroutines,
                    DefaultInstallationIdProvider(app)), ReportContentAnalytics(NoAnalytics, uuids), app))
        },
        resultsState,
    )

    /** The tool the editor's toolbar last selected. */
    private var selected: ToolbarItem? = null

    private fun params(tool: ToolbarItem?) = UncropToolbarParams(tool?.type ?: UncropToolItemType.UncropDefine, {}, null) { item, _ -> selected = item }

    /** The results step, as the editor opens it when the define step asks for it. */
    private fun openResults(define: UncropFeatureViewModel): UncropResultsFeatureViewModel {
        val results = toolbar.resultsUseCaseProvider.get()
        toolbar.resultsViewModel = results
        results.uncropFeatureViewModel = define
        results.onSelectTool = { item, _ -> selected = item }
        results.initWithDispatcher(ToolbarStateManager.ToolbarArgs(selected, projectState.selectedLayer, null, null, null), Dispatchers.Unconfined)
        return results
    }

    @Test
    fun oneToOnePaintsThePhotoOutToASquareAndAcceptKeepsItAsOneStep() = runBlocking {
        val image = Mat(24, 32, CvType.CV_8UC4, Scalar(220.0, 30.0, 30.0, 255.0))
        image.submat(0, 24, 16, 32).setTo(Scalar(30.0, 30.0, 220.0, 255.0))
        val photo = engine.execute { textures.computeTextureKey(Texture(Texture.Type.RGBA8Unorm, image), Matrix4f()) }
        projectState.addLayer(photoLayer(photo, Size(32, 24)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())
        projectState.viewportSize = Size(32, 32)

        val define = toolbar.defineUseCaseProvider.get()
        define.onSelectTool = { item, _ -> selected = item }
        define.initWithDispatcher(ToolbarStateManager.ToolbarArgs(null, projectState.selectedLayer, null, null, null), Dispatchers.Unconfined)
        assertEquals(SnapshotReason.UNCROP, projectState.currentReason)

        // 1:1, picked in the ratio row; then on to the results.
        val row = toolbar.create(params(null))!!.rows.single() as ToolRow.Grouped
        val square = row.groups.single().toolbarItems.map { (it as GroupedImageItem).imageItem }
            .single { it.textRes == UncropToolbarFactory.AspectRatio.Square.labelRes }
        square.onClick(square)
        assertEquals(1f, state.cropQuad.width / state.cropQuad.height, 0.01f)
        define.getActionBar().first().onAccept!!.invoke()
        assertEquals(UncropToolItemType.UncropResultsItem, selected!!.type)

        val results = openResults(define)
        waitUntil(30_000) { resultsState.resultsFlow.value.count { it is UncropResult.Success } == 3 }
        val chosen = resultsState.resultsFlow.value.first() as UncropResult.Success
        assertEquals(Size(32, 32), chosen.textureSize)

        results.getActionBar().first { it.acceptEnabled }.onAccept!!.invoke()
        waitUntil { runBlocking { results.getAcceptVisible().first() } }
        assertEquals(Size(32, 32), projectState.getCanvasSize())
        val layer = projectState.selectedLayer!!
        val pixels = engine.execute { runBlocking { textures.loadTexture(layer.textureUuid) }.texture.readMat() }
        // The photo in the middle, the painted band above it in the photo's mean colour.
        val (r, _, b) = pixels.rgba(4, 16)
        assertTrue("photo ${pixels.rgba(4, 16)}", r > 180 && b < 80)
        val band = pixels.rgba(16, 1)
        assertTrue("band $band", band[0] in 90..160 && band[2] in 90..160)

        projectState.undo()
        assertEquals(photo, projectState.selectedLayer!!.textureUuid)
        assertEquals(Size(32, 24), projectState.getCanvasSize())
    }

    @Test
    fun aFreeUserPastTheResultsLimitIsSentToTheSubscription() = runBlocking {
        val photo = engine.execute { textures.computeTextureKey(GlTestImages.solid(32, 24, 200, 40, 40), Matrix4f()) }
        projectState.addLayer(photoLayer(photo, Size(32, 24)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())
        projectState.viewportSize = Size(32, 32)
        val define = toolbar.defineUseCaseProvider.get()
        define.onSelectTool = { item, _ -> selected = item }
        define.initWithDispatcher(ToolbarStateManager.ToolbarArgs(null, projectState.selectedLayer, null, null, null), Dispatchers.Unconfined)
        val results = openResults(define)
        waitUntil(30_000) { resultsState.resultsFlow.value.count { it is UncropResult.Success } == 3 }

        // Three more fill the free limit of six; "get more" then asks for the subscription instead.
        results.requestMoreResults()
        waitUntil(30_000) { resultsState.resultsFlow.value.count { it is UncropResult.Success } == 6 }
        val launched = CoroutineScope(Dispatchers.Unconfined).async { launchBus.channel.receive() }
        val more = toolbar.create(params(selected))!!.rows.single() as ToolRow.Grouped
        val getMore = more.groups.single().toolbarItems.last() as com.dravelin.photoleap.featureToolbar.data.PreviewItem
        getMore.onClick!!()
        waitUntil { launched.isCompleted }
        assertEquals(ToolbarLaunchEvent.LaunchOpenSubscription("ai_uncrop.plus"), launched.await())
        assertEquals(6, resultsState.resultsFlow.value.size)
    }
}
