package com.dravelin.featureCutout.ai

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementItemFactory
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarParams
import com.dravelin.featureCutout.backgroundRemoval.ToolItemType
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.factory.FromRemotePresetSceneItemFactory
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.featureRenderer.preprocess.PreProcessorPipe
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.libAdjust.AdjustPreprocessorTest
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libAutoAdjust.AutoAdjustPreProcessor
import com.dravelin.libFilter.DefaultFilterItemsFactory
import com.dravelin.libFilter.FilterPreProcessor
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libFocus.margins.MarginsState
import com.dravelin.libFocus.margins.MarginsUseCase
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libRemoteConfig.DefaultConfigFetcher
import com.dravelin.libRemoteConfig.getConfigFileLocation
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.photoLayer
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libSegmentation.di.SegmentationModule_ProvidesMaskDefinitionFactory
import com.dravelin.libSegmentation.process.SegmentationPreProcessor
import com.dravelin.libSegmentation.usecase.SegmentationProvider
import com.dravelin.libSkyReplacement.SkyReplacementPreProcessor
import com.dravelin.libSkyReplacement.nn.DefaultNeuralNetFactory
import com.dravelin.libSkyReplacement.sky.SkyNetworkModelBuilder
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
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
import com.dravelin.photoleap.analytics.editor.InstantEditAnalyticState
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarBottomSheetMarginsUseCase
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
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
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.robolectric.RobolectricTestRunner

/**
 * AI backgrounds (job 26), opened as the editor opens it (its view model from the provider of
 * BackgroundReplacementToolbarActiveToolFactory) on a grey photo with a red subject that the
 * editor's segmentation has found: the panel lists the presets of the remote config, the first is
 * requested at once from the predict backend's stand-in (which fills the subject's mask with the
 * colour around it) and shown on the layer; another preset picked in the panel replaces it, and
 * accept keeps it when the tool closes.
 */
@RunWith(RobolectricTestRunner::class)
class AiBackgroundToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val engine = GlTestImages.renderEngine
    private val uuids = UUIDProviderImpl()
    private val files = DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams())
    private val projectState = ProjectState(uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(), files)
    private val textures = GlTestImages.textureManager()
    private val textureFactory = DefaultTextureFactory()
    private val preProcessed = PreProcessorResultStore()
    private val predict = PredictSyncRepository(
        AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(OkHttpClient(), DefaultBaseUrlProvider(app)),
        Gson(), files, DefaultOpenCvCore(), DefaultOpenCvUtils(), ServerAnalytics(NoAnalytics, uuids), FeatureIdState(),
        NetworkResponseService(DefaultNetworkManager(app)),
    )

    /** The editor's pre-processing pipe, with the pre-processors the component hands it. */
    private fun pipe(): PreProcessorPipe {
        val masks = com.dravelin.libSegmentation.process.MaskProvider(
            SegmentationModule_ProvidesMaskDefinitionFactory.provideMaskDefinition(app), DefaultBitmapRetriever(app, DefaultDispatchers.INSTANCE), files)
        return PreProcessorPipe(
            preProcessed, AdjustPreprocessorTest.preprocessor(textures), AutoAdjustPreProcessor(textures, DefaultOpenCvCore()),
            FilterPreProcessor(FilterProcessor(GlTestImages.drawer(), DefaultTextureFromAssetProvider(app, textureFactory, engine, GlTestImages.openCv())),
                textureFactory, DefaultFilterItemsFactory(app), DefaultFboFactory(textureFactory), DefaultResizer(), textures, engine, 16f),
            SegmentationPreProcessor(DefaultDispatchers.INSTANCE, SegmentationProvider(predict, masks, ResizerUseCase(DefaultResizer())), textures),
            SkyReplacementPreProcessor(textures, textureFactory, GlTestImages.openCv(),
                SkyNetworkModelBuilder(GlTestImages.openCv(), DefaultNeuralNetFactory(app))),
            engine,
        )
    }

    private val preProcessing = PreProcessorUseCase(projectState, engine) { pipe() }
    private val segmentation = SegmentationUseCase(projectState, preProcessed, MaskProvider(app, textureFactory, engine))
    private val analytics = PresetsAiAnalytics(NoAnalytics, uuids, FeatureIdState())
    private val common = CommonFetchUseCase(engine, textures, files, uuids, projectState)

    /** The config fetcher schedules its downloads with WorkManager (here on the calling thread, in memory). */
    private val configFetcher = run {
        val configuration = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        DefaultConfigFetcher(app, Gson())
    }

    private fun viewModel() = AiBackgroundReplacementFeatureViewModel(
        ToolbarBottomSheetMarginsUseCase(projectState, MarginsUseCase(projectState, MarginsState())),
        AiBackgroundGridGeneratorUseCase(FromRemotePresetSceneItemFactory(configFetcher, DefaultBaseUrlProvider(app)), uuids, app),
        AiBackgroundFetchUseCase(predict, ResizerUseCase(DefaultResizer()), DefaultDispatchers.INSTANCE, engine, textures, segmentation,
            AiBackgroundMaskValidationUseCase(DefaultDispatchers.INSTANCE), common, analytics),
        AiExpandFetchUseCase(predict, ResizerUseCase(DefaultResizer()), DefaultDispatchers.INSTANCE, engine, textures, common, analytics),
        common, projectState, photoleapBilling(app), ToolbarLaunchBus(), preProcessing, segmentation, InstantEditAnalyticState(),
        ZoomState(), CoroutineScope(Dispatchers.Default), app, analytics, FeatureNavigationState(),
    )

    private val toolbar = BackgroundReplacementToolbarActiveToolFactory(
        BackgroundReplacementItemFactory(app, Gson()), { error("background replacement is not opened here") }, ::viewModel,
    )

    /** The AI backgrounds config as the remote config service delivers it: two free presets in one group. */
    private fun remoteConfig() = ConfigFile.AiBackgroundPresets.getConfigFileLocation(app).writeText(
        """{"preset_groups": [{"name": "Nature", "presets": [
          {"id": "forest", "backend_properties": "forest-style", "client_properties": {"name": "Forest", "is_pro": false, "is_new": false, "thumbnail_name": "forest.jpg"}},
          {"id": "beach", "backend_properties": "beach-style", "client_properties": {"name": "Beach", "is_pro": false, "is_new": false, "thumbnail_name": "beach.jpg"}}]}],
          "custom_preset_groups": [], "intensity_level_count": 1, "is_new": false}"""
    )

    private fun pixel(key: String, x: Int, y: Int) =
        engine.execute { runBlocking { textures.loadTexture(key) }.texture.readMat() }.rgba(x, y)

    @Test
    fun aPresetBackgroundIsShownOnTheLayerAndAcceptKeepsIt() = runBlocking {
        remoteConfig()
        // The editor runs its pre-processing for its whole life: each photo it takes in is segmented.
        val editor = CoroutineScope(Dispatchers.Default)
        editor.launch { preProcessing.preProcess() }
        waitUntil { (projectState.preProcessEvents as MutableSharedFlow<*>).subscriptionCount.value > 0 }
        val image = Mat(64, 64, CvType.CV_8UC4, Scalar(128.0, 128.0, 128.0, 255.0))
        image.submat(16, 48, 16, 48).setTo(Scalar(220.0, 20.0, 20.0, 255.0))
        val photo = engine.execute { textures.computeTextureKey(Texture(Texture.Type.RGBA8Unorm, image), Matrix4f()) }
        projectState.addLayer(photoLayer(photo, Size(64, 64)), "new layer")
        projectState.setSelectedLayer(projectState.currentLayers.single())
        waitUntil { preProcessed.getResult(photo, "segmentation")?.status == PreProcessorResult.Status.Complete }

        // Opened as the editor opens it; the tool has no row of its own, its presets are in its panel.
        val viewModel = toolbar.aiBgUseCaseProvider.get().also { toolbar.aiBackgroundViewModel = it }
        assertTrue(toolbar.create(BackgroundReplacementToolbarParams(ToolItemType.AiBackgroundReplace, null) {})!!.rows.isEmpty())
        viewModel.initWithDispatcher(
            ToolbarStateManager.ToolbarArgs(AnonToolbarItem(ToolItemType.AiBackgroundReplace, null), projectState.selectedLayer, null, null, null),
            Dispatchers.Unconfined,
        )
        assertEquals(SnapshotReason.BACKGROUND_REMOVAL, projectState.currentReason)
        waitUntil { viewModel.getBottomDialog().value is BottomDialog.PresetsBottomPanel }
        val panel = viewModel.getBottomDialog().value as BottomDialog.PresetsBottomPanel
        // The custom tab (its "create" tile first), then the presets' group, selected.
        val (tab, tiles) = panel.grid.value.items.entries.single { it.key.isSelected }
        assertEquals("Nature", tab.title)
        assertEquals(listOf("Forest", "Beach"), tiles.map(AiFilterGridItem::title))
        assertEquals(AiFilterGridItem.CreateCustom, panel.grid.value.items.entries.first().value.first())

        // The first preset is requested at once and shown on the layer.
        waitUntil { projectState.selectedLayer!!.textureUuid != photo }
        val forest = projectState.selectedLayer!!.textureUuid
        panel.onItemSelected(tiles[1])
        waitUntil { projectState.selectedLayer!!.textureUuid != forest }
        val beach = projectState.selectedLayer!!.textureUuid

        viewModel.getActionBar().first().onAccept!!.invoke()
        assertTrue(viewModel.getAcceptVisible().first())
        viewModel.onCleared()
        editor.cancel()
        assertEquals(beach, projectState.selectedLayer!!.textureUuid)
        // The backend's answer: the subject's place filled with the grey around it (up to the JPEG on the way).
        val rgb = pixel(beach, 32, 32).take(3)
        assertTrue("$rgb", rgb.all { it in 108..148 })
        assertNotEquals(photo, beach)
    }
}
