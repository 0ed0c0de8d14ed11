package com.dravelin.featurePresetsAiCommon

import android.app.Application
import android.content.Context
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dravelin.analytics.delta_manager.StoreCountryCodeProvider
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.export.store.ExportMediaStore
import com.dravelin.export.store.PrepareForBeforeAfterExportUseCase
import com.dravelin.export.store.ShareableMediaFactory
import com.dravelin.export.store.ShareableMediaUseCase
import com.dravelin.export.store.WaterMarkOnBitmapGenerator
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.editorToolbar.ToolItemType
import com.dravelin.featurePresetsAiCommon.factory.AiFilterToolbarActiveToolFactory
import com.dravelin.featurePresetsAiCommon.factory.AiFilterToolbarParams
import com.dravelin.featurePresetsAiCommon.factory.AiPresetsGridGeneratorUseCase
import com.dravelin.featurePresetsAiCommon.factory.RemotePresetsFactory
import com.dravelin.featurePresetsAiCommon.factory.TrendPromptFactory
import com.dravelin.featurePresetsAiCommon.ui.BlurImageUseCase
import com.dravelin.featurePresetsAiCommon.ui.ImageValidatorUseCase
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterDialogs
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterExpandFetchUseCase
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterFeatureViewModel
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterFetchHelper
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterFetchUseCase
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterRequireSubscriptionUseCase
import com.dravelin.featurePresetsAiCommon.usecase.CustomPromptUseCase
import com.dravelin.featurePresetsAiCommon.usecase.UnseenPresetItemsUseCase
import com.dravelin.featureReportContent.analytics.ReportContentAnalytics
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libUtil.assets.DefaultAssetHandler
import com.dravelin.libVideo.BeforeAfterExporterUseCase
import com.dravelin.libVideo.CachedMediaMetadataProvider
import com.dravelin.libVideo.DefaultPhotoleapExporter
import com.dravelin.libVideo.VideoExporterUseCase
import com.dravelin.libFocus.margins.MarginsState
import com.dravelin.libFocus.margins.MarginsUseCase
import com.dravelin.libOpenCv.DefaultImgproc
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libRemoteConfig.DefaultConfigFetcher
import com.dravelin.libRemoteConfig.getConfigFileLocation
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.photoLayer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUtil.bitmap.DefaultBitmapInterchange
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libZoom.ZoomState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.region.RegionHandler
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarBottomSheetMarginsUseCase
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import com.dravelin.testing.DefaultFlags
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlin.time.Duration.Companion.hours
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
 * AI filters (job 28), opened as the editor opens it (its view model from the provider of
 * AiFilterToolbarActiveToolFactory) on a red photo: the panel lists the presets of the remote
 * config, the first free one is requested at once from the predict backend's stand-in (which
 * answers the photo with its colours inverted) and put on the layer; accept keeps it and closes
 * the tool. A pro preset sends a free user to the subscription and leaves the layer as it is.
 */
@RunWith(RobolectricTestRunner::class)
class AiFilterToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    private val uuids = UUIDProviderImpl()
    private val dispatchers = DefaultDispatchers.INSTANCE
    private val files = DefaultFileHandler(app, dispatchers, BuildParams())
    private val projectState = ProjectState(uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(), files)
    private val textures = GlTestImages.textureManager()
    private val resizer = ResizerUseCase(DefaultResizer())
    private val analytics = PresetsAiAnalytics(NoAnalytics, uuids, FeatureIdState())
    private val launches = ToolbarLaunchBus()
    private val predict = PredictSyncRepository(
        AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(OkHttpClient(), DefaultBaseUrlProvider(app)),
        Gson(), files, DefaultOpenCvCore(), DefaultOpenCvUtils(), ServerAnalytics(NoAnalytics, uuids), FeatureIdState(),
        NetworkResponseService(DefaultNetworkManager(app)),
    )
    private val rateLimit = RateLimit(app.getSharedPreferences("ai filters test", Context.MODE_PRIVATE), 5, 1.hours, "ai_filters")

    /** The config fetcher schedules its downloads with WorkManager (here on the calling thread, in memory). */
    private val configFetcher = run {
        val configuration = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        DefaultConfigFetcher(app, Gson())
    }

    private fun viewModel(): AiFilterFeatureViewModel {
        val prefs = app.getSharedPreferences("ai filters seen", Context.MODE_PRIVATE)
        val unseen = UnseenPresetItemsUseCase(prefs)
        val region = RegionHandler(object : StoreCountryCodeProvider {
            override suspend fun resolveCountryCode(): String? = null
        }, prefs, dispatchers)
        val subscription = AiFilterRequireSubscriptionUseCase(photoleapBilling(app), launches, rateLimit,
            DefaultBitmapInterchange(dispatchers, uuids), BlurImageUseCase(GlTestImages.openCv(), dispatchers), DefaultFlags)
        val export = PrepareForBeforeAfterExportUseCase(files,
            ExportMediaStore(dispatchers, BeforeAfterExporterUseCase(VideoExporterUseCase(app, CachedMediaMetadataProvider(app), files,
                DefaultAssetHandler(app), dispatchers, DefaultPhotoleapExporter(app))),
                ShareableMediaFactory(resizer), ShareableMediaUseCase(WaterMarkOnBitmapGenerator(app, DefaultImgproc()))),
            uuids, ShareableMediaFactory(resizer))
        return AiFilterFeatureViewModel(
            ToolbarBottomSheetMarginsUseCase(projectState, MarginsUseCase(projectState, MarginsState())), dispatchers,
            AiPresetsGridGeneratorUseCase(RemotePresetsFactory(configFetcher, DefaultBaseUrlProvider(app), region, unseen, Gson()),
                uuids, configFetcher, unseen, app, analytics),
            subscription,
            AiFilterFetchUseCase(predict, resizer, dispatchers, textures, engine, projectState, rateLimit, subscription, analytics),
            AiFilterExpandFetchUseCase(predict, resizer, dispatchers, textures, engine, projectState, configFetcher,
                DefaultBaseUrlProvider(app), analytics),
            AiFilterFetchHelper(textures, uuids, files, projectState, engine, WaterMarkOnBitmapGenerator(app, DefaultImgproc())),
            projectState, CustomPromptUseCase(TrendPromptFactory(configFetcher), app, analytics), ImageValidatorUseCase(dispatchers),
            export, textures, engine, launches, ZoomState(), CoroutineScope(Dispatchers.Default), analytics,
            AiFilterDialogs(analytics, DefaultFlags, app), FeatureNavigationState(),
            ReportContentUseCase(unused(), ReportContentAnalytics(NoAnalytics, uuids), app),
        )
    }

    /** The help desk, which the report-content path would call and this test does not take. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("not used here: ${m.name}")
    } as T

    private val toolbar = AiFilterToolbarActiveToolFactory(::viewModel)

    /** The AI filters config as the remote config service delivers it: a free and a pro preset in one group. */
    private fun remoteConfig() = ConfigFile.AiFilterPresets.getConfigFileLocation(app).writeText(
        """{"name": "ai filters", "is_new": false, "categories": {"custom_preset_groups": [], "preset_groups": [
          {"name": "Scenes", "is_new": false, "requirements": [], "custom_presets": [], "config_version": 1, "presets": [
            {"id": "sunset", "backend_properties": ["sunset-style"], "client_properties": {"name": "Sunset", "is_pro": false,
              "is_new": false, "endpoint": "ai-scenes", "default_intensity": 1, "thumbnail_path": "sunset.jpg", "config_version": 1}},
            {"id": "castle", "backend_properties": ["castle-style"], "client_properties": {"name": "Castle", "is_pro": true,
              "is_new": false, "endpoint": "ai-scenes", "default_intensity": 1, "thumbnail_path": "castle.jpg", "config_version": 1}}]}]}}"""
    )

    private fun pixel(key: String, x: Int, y: Int) =
        engine.execute { runBlocking { textures.loadTexture(key) }.texture.readMat() }.rgba(x, y)

    @Test
    fun aPresetIsAppliedToTheLayerAndAProPresetAsksAFreeUserToSubscribe() = runBlocking {
        remoteConfig()
        val image = Mat(64, 64, CvType.CV_8UC4, Scalar(220.0, 20.0, 20.0, 255.0))
        val photo = engine.execute { textures.computeTextureKey(Texture(Texture.Type.RGBA8Unorm, image), Matrix4f()) }
        projectState.addLayer(photoLayer(photo, Size(64, 64)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())

        // Opened as the editor opens it: the tool has no row of its own, its presets are in its panel.
        val viewModel = toolbar.useCaseProvider.get().also { toolbar.featureViewModel = it }
        assertTrue(toolbar.create(AiFilterToolbarParams(ToolItemType.AiFilters))!!.rows.isEmpty())
        viewModel.initWithDispatcher(
            ToolbarStateManager.ToolbarArgs(AnonToolbarItem(ToolItemType.AiFilters, null), projectState.selectedLayer, null, null, null),
            Dispatchers.Unconfined,
        )
        waitUntil { viewModel.getBottomDialog().value is BottomDialog.PresetsBottomPanel }
        val panel = viewModel.getBottomDialog().value as BottomDialog.PresetsBottomPanel
        val (tab, tiles) = panel.grid.value.items.entries.single()
        assertEquals("Scenes", tab.title)
        assertEquals(listOf("Sunset", "Castle"), tiles.map(AiFilterGridItem::title))

        // The first free preset is requested at once and its result put on the layer.
        waitUntil(30_000) { projectState.selectedLayer!!.textureUuid != photo }
        val sunset = projectState.selectedLayer!!.textureUuid
        val rgb = pixel(sunset, 32, 32).take(3)
        assertTrue("$rgb", rgb[0] < 70 && rgb[1] > 200 && rgb[2] > 200)

        // The pro preset: a free user is sent to the subscription, the layer keeps the sunset.
        val launch = CoroutineScope(Dispatchers.Unconfined).async { launches.channel.receive() }
        panel.onItemSelected(tiles[1])
        waitUntil { launch.isCompleted }
        assertTrue(launch.await() is ToolbarLaunchEvent.LaunchOpenSubscription)
        assertEquals(sunset, projectState.selectedLayer!!.textureUuid)

        viewModel.getActionBar().first().onAccept!!.invoke()
        assertTrue(viewModel.getAcceptVisible().first())
        viewModel.onCleared()
        assertEquals(sunset, projectState.selectedLayer!!.textureUuid)
    }
}
