package com.dravelin.photoleap

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import com.dravelin.export.ExportViewModel
import com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel
import com.dravelin.featureAvatar.ui.avatarPicker.AvatarPickerViewModel
import com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel
import com.dravelin.featureAvatar.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureAvatar.ui.createJob.AvatarCreateViewModel
import com.dravelin.featureAvatar.ui.export.AvatarVideoCacheUseCase
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoExporterUseCase
import com.dravelin.featureAvatar.ui.gender.AvatarGenderViewModel
import com.dravelin.featureAvatar.ui.packIntro.AvatarChoosePhotosIntroViewModel
import com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroViewModel
import com.dravelin.featureAvatar.ui.root.AvatarRootViewModel
import com.dravelin.featureAvatar.ui.showAvatar.AvatarImageViewModel
import com.dravelin.featureAvatar.usecase.AvatarCreateUseCase
import com.dravelin.featureAvatar.usecase.AvatarResultSaveUseCase
import com.dravelin.featureAvatar.usecase.AvatarResultUseCase
import com.dravelin.featureBanners.BannerFactory
import com.dravelin.featureBanners.deeplinks.SupportedDeeplinkProvider
import com.dravelin.featureBanners.remote.RemoteConfigProvider
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.featureColorize.ColorizeViewModel
import com.dravelin.featureConsent.ConsentViewModel
import com.dravelin.featureCrop.CropAspectRatioUseCase
import com.dravelin.featureCutout.ai.AiBackgroundReplacementFeatureViewModel
import com.dravelin.featureDoubleExposure.usecase.DoubleExposureUseCase
import com.dravelin.featureEditor.EditorViewModel
import com.dravelin.featureEditor.usecase.NewLayerUseCase
import com.dravelin.featureFaceSwitch.intro.FaceSwitchIntroViewModel
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchFeatureViewModel
import com.dravelin.featureHome.HomeViewModel
import com.dravelin.featureHome.avatarRail.AvatarItemModelMapper
import com.dravelin.featureHome.avatarRail.AvatarRailFactory
import com.dravelin.featureHome.privacySettings.PrivacySettingsViewModel
import com.dravelin.featureHome.trendingRail.TrendingRailFactory
import com.dravelin.featureHome.whatsNew.WhatsNewViewModel
import com.dravelin.featureImagePicker.repo.ImageCaptureUseCase
import com.dravelin.featureImagePicker.repo.LocalImageRepository
import com.dravelin.featureImagePicker.ui.ImagePickerViewModel
import com.dravelin.featureImagePicker.usecase.ValidateSelectionUseCase
import com.dravelin.featureLogin.LoginViewModel
import com.dravelin.featureManageAccount.ui.ManageAccountViewModel
import com.dravelin.featurePresetsAiCommon.intro.PresetsIntroViewModel
import com.dravelin.featurePresetsAiCommon.ui.BlurImageUseCase
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterRequireSubscriptionUseCase
import com.dravelin.featureRemote.info.SelfieInfoViewModel
import com.dravelin.featureRemote.intro.RemoteFeatureIntroViewModel
import com.dravelin.featureRemote.main.RemoteFeatureViewModel
import com.dravelin.featureRenderer.ProcessorRenderer
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightUseCase
import com.dravelin.featureSkyReplacement.SkyReplacementUseCase
import com.dravelin.featureSubscription.OfferUIModelProvider
import com.dravelin.featureSubscription.data.OfferToPackYouniverseItemMapper
import com.dravelin.featureSubscription.data.PriceInfoMapper
import com.dravelin.featureSubscription.packs.PacksViewModel
import com.dravelin.featureSubscription.subscription.FreeTrialViewModel
import com.dravelin.featureSubscription.subscription.SubscriptionViewModel
import com.dravelin.featureSuperRes.SuperResViewModel
import com.dravelin.featureUncrop.UncropAspectRatioUseCase
import com.dravelin.featureUncrop.UncropFeatureViewModel
import com.dravelin.featureUncrop.results.UncropResultsFeatureViewModel
import com.dravelin.libAdjust.AdjustProcessor
import com.dravelin.libAutoAdjust.AutoAdjustProcessor
import com.dravelin.libBrushes.BrushProcessor
import com.dravelin.libCutout.AddBackgroundProcessor
import com.dravelin.libCutout.CutoutProcessor
import com.dravelin.libCutout.PatternProcessor
import com.dravelin.libDoubleExposure.DoubleExposureProcessor
import com.dravelin.libFaceDetection.usecase.FaceCropUseCase
import com.dravelin.libFaceDetection.usecase.FaceDetectionUseCase
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libFocus.LayerFocusUseCase
import com.dravelin.libGradient.GradientProcessor
import com.dravelin.libGraphic.colorConversion.ColorConversionProcessor
import com.dravelin.libRender.Blender
import com.dravelin.libRender.Blender2
import com.dravelin.libRender.Blitter
import com.dravelin.libRender.CanvasBackground
import com.dravelin.libRender.OverlayProcessor
import com.dravelin.libRender.mask.MaskProcessor
import com.dravelin.libRender.pixelgrid.DefaultPixelGridFactory
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libSegmentation.highlight.HighlightProcessor
import com.dravelin.libSkyReplacement.SkyReplacementProcessor
import com.dravelin.libSkyReplacement.sky.SkyGenerationProcessor
import com.dravelin.libUiComponents.textPrompt.TextPromptViewModel
import com.dravelin.libUtil.bitmap.BitmapUseCase
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.photoleap.analytics.home.WhatsNewAnalytics
import com.dravelin.photoleap.analytics.region.RegionHandler
import com.dravelin.text2image.TextToImageViewModel
import com.dravelin.text2image.style.SelectedStyleUseCase
import com.dravelin.text2image.ui.input.TextToImageInputViewModel
import com.dravelin.text2image.ui.results.TextToImageResultsViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import javax.inject.Provider

@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC {
  /**
   * View-model-level component. Anything built by a create method here is new on every call.
   * Anything shared between those objects comes in through singletonCImpl and its providers.
   */
  class ViewModelCImpl : PhotoleapApp_HiltComponents.ViewModelC {
    @JvmField
    val singletonCImpl: SingletonCImpl

    @JvmField
    val savedStateHandle: SavedStateHandle

    /**
     * These lateinit providers must all be assigned before anything reads them.
     * getHiltViewModelMap, createRenderer and createProcessorRenderer each read several of them,
     * and reading an unassigned one throws UninitializedPropertyAccessException.
     */
    lateinit var avatarBundleViewModelProvider: Provider<AvatarBundleViewModel>

    lateinit var avatarChoosePhotosIntroViewModelProvider:
        Provider<AvatarChoosePhotosIntroViewModel>

    lateinit var avatarCreateViewModelProvider: Provider<AvatarCreateViewModel>

    lateinit var avatarGenderViewModelProvider: Provider<AvatarGenderViewModel>

    lateinit var avatarImageViewModel: Provider<AvatarImageViewModel>

    lateinit var avatarIndividualCollectorPhotosViewModel:
        Provider<AvatarIndividualCollectorPhotosViewModel>

    lateinit var avatarPackIntroViewModel: Provider<AvatarPackIntroViewModel>

    lateinit var avatarPickerViewModel: Provider<AvatarPickerViewModel>

    lateinit var avatarRootViewModel: Provider<AvatarRootViewModel>

    lateinit var avatarVideoExportViewModel: Provider<AvatarVideoExportViewModel>

    lateinit var colorizeViewModel: Provider<ColorizeViewModel>

    lateinit var consentViewModel: Provider<ConsentViewModel>

    /**
     * The rendering and processor providers from here to brushProcessor are not entries in the
     * view model map. They are handed as providers to Renderer and ProcessorRenderer instead.
     */
    lateinit var canvasBackground: Provider<CanvasBackground>

    lateinit var blitter: Provider<Blitter>

    lateinit var blender: Provider<Blender>

    lateinit var blender2: Provider<Blender2>

    lateinit var overlayProcessor: Provider<OverlayProcessor>

    lateinit var adjustProcessorProvider: Provider<AdjustProcessor>

    lateinit var filterProcessor: Provider<FilterProcessor>

    lateinit var autoAdjustProcessorProvider: Provider<AutoAdjustProcessor>

    lateinit var cutoutProcessor: Provider<CutoutProcessor>

    lateinit var doubleExposureProcessorProvider: Provider<DoubleExposureProcessor>

    lateinit var highlightProcessorProvider: Provider<HighlightProcessor>

    lateinit var skyReplacementProcessorProvider: Provider<SkyReplacementProcessor>

    lateinit var addBackgroundProcessorProvider: Provider<AddBackgroundProcessor>

    lateinit var brushProcessor: Provider<BrushProcessor>

    lateinit var editorViewModelProvider: Provider<EditorViewModel>

    lateinit var exportViewModelProvider: Provider<ExportViewModel>

    lateinit var faceSwitchIntroViewModelProvider: Provider<FaceSwitchIntroViewModel>

    lateinit var freeTrialViewModelProvider: Provider<FreeTrialViewModel>

    lateinit var homeViewModelProvider: Provider<HomeViewModel>

    lateinit var imageCaptureUseCaseProvider: Provider<ImageCaptureUseCase>

    lateinit var imagePickerViewModelProvider: Provider<ImagePickerViewModel>

    lateinit var introViewModelProvider: Provider<IntroViewModel>

    lateinit var loginViewModelProvider: Provider<LoginViewModel>

    lateinit var manageAccountViewModelProvider: Provider<ManageAccountViewModel>

    lateinit var packsViewModelProvider: Provider<PacksViewModel>

    lateinit var presetsIntroViewModelProvider: Provider<PresetsIntroViewModel>

    lateinit var privacySettingsViewModelProvider: Provider<PrivacySettingsViewModel>

    lateinit var remoteFeatureIntroViewModelProvider: Provider<RemoteFeatureIntroViewModel>

    lateinit var remoteFeatureViewModelProvider: Provider<RemoteFeatureViewModel>

    lateinit var selfieInfoViewModel: Provider<SelfieInfoViewModel>

    lateinit var subscriptionViewModelProvider: Provider<SubscriptionViewModel>

    lateinit var superResViewModel: Provider<SuperResViewModel>

    lateinit var textPromptViewModelProvider: Provider<TextPromptViewModel>

    lateinit var textToImageInputViewModel: Provider<TextToImageInputViewModel>

    lateinit var textToImageResultsViewModel: Provider<TextToImageResultsViewModel>

    lateinit var textToImageViewModel: Provider<TextToImageViewModel>

    lateinit var whatsNewViewModel: Provider<WhatsNewViewModel>

    lateinit var aiBackgroundReplacementFeatureViewModelProvider:
        Provider<AiBackgroundReplacementFeatureViewModel>

    lateinit var uncropFeatureViewModelProvider: Provider<UncropFeatureViewModel>

    lateinit var uncropResultsFeatureViewModelProvider:
        Provider<UncropResultsFeatureViewModel>

    lateinit var faceSwitchFeatureViewModel: Provider<FaceSwitchFeatureViewModel>

    companion object {
      @JvmStatic
      fun createColorConversionProcessor(impl: ViewModelCImpl): ColorConversionProcessor =
          ColorConversionProcessor(impl.singletonCImpl.createProcessorContext())

      @JvmStatic
      fun createTrendingRailFactory(impl: ViewModelCImpl): TrendingRailFactory =
          TrendingRailFactory(impl.singletonCImpl.remoteConfig.get(),
          impl.singletonCImpl.trendingRepository.get(), impl.createRegionHandler(),
          impl.singletonCImpl.featureFlags.get(), impl.singletonCImpl.createResourcesProvider())

      // Only the processor context and FBO factory come from the singleton component. The texture
      // factory is a new DefaultTextureFactory on every call.
      @JvmStatic
      fun createMaskProcessor(impl: ViewModelCImpl): MaskProcessor =
          MaskProcessor(impl.singletonCImpl.createProcessorContext(),
          impl.singletonCImpl.createFboFactory(), DefaultTextureFactory())

      @JvmStatic
      fun createAvatarRailFactory(impl: ViewModelCImpl): AvatarRailFactory =
          AvatarRailFactory(impl.singletonCImpl.remoteConfig.get(), impl.singletonCImpl.gson.get(),
          AvatarItemModelMapper(impl.singletonCImpl.createResourcesProvider(),
          impl.singletonCImpl.avatarMetadataRepository.get()))

      // Returns the provider field itself, not a Blitter, so nothing is built here. The star type
      // drops the element type, so callers must cast back to Provider<Blitter>.
      @JvmStatic
      fun blitterProviderOf(impl: ViewModelCImpl): Provider<*> = impl.blitter

      // createResourcesProvider and createRegionHandler are called fresh for each factory.
      // featureFlags.get() is called twice, once for SupportedDeeplinkProvider and once for
      // BannerFactory itself.
      @JvmStatic
      fun createBannerFactory(impl: ViewModelCImpl): BannerFactory =
          BannerFactory(impl.singletonCImpl.createResourcesProvider(),
          SupportedDeeplinkProvider(impl.singletonCImpl.featureFlags.get()),
          RemoteConfigProvider(impl.singletonCImpl.remoteConfig.get(), impl.singletonCImpl.gson.get()),
          impl.createRegionHandler(), impl.singletonCImpl.featureFlags.get())

      // createProcessorContext is called twice here. One result goes to the sky processor and one
      // to its ColorConversionProcessor, so the two hold separate results.
      @JvmStatic
      fun createSkyGenerationProcessor(impl: ViewModelCImpl): SkyGenerationProcessor =
          SkyGenerationProcessor(impl.singletonCImpl.createProcessorContext(), DefaultTextureFactory(),
          impl.singletonCImpl.createFboFactory(), impl.singletonCImpl.createSkyGenerationModel(),
          ColorConversionProcessor(impl.singletonCImpl.createProcessorContext()),
          SingletonCImpl.provideSkyGenerationAssets(impl.singletonCImpl))

      // Each call yields a new RegionHandler, the same as createRegionHandler.
      @JvmStatic
      fun provideRegionHandler(impl: ViewModelCImpl): RegionHandler = impl.createRegionHandler()

      @JvmStatic
      fun createGradientProcessor(impl: ViewModelCImpl): GradientProcessor =
          GradientProcessor(impl.singletonCImpl.createProcessorContext())

      @JvmStatic
      fun createLocalImageRepository(impl: ViewModelCImpl): LocalImageRepository =
          LocalImageRepository(impl.singletonCImpl.injectedDispatchers.get(),
          impl.singletonCImpl.mediaStoreDataSource.get())

      @JvmStatic
      fun createPatternProcessor(impl: ViewModelCImpl): PatternProcessor =
          PatternProcessor(impl.singletonCImpl.createProcessorContext(), DefaultTextureFactory())

      // Like blitterProviderOf, this hands out the provider rather than an instance, so each
      // capture use case is built only when get() is called.
      @JvmStatic
      fun imageCaptureUseCaseProviderOf(impl: ViewModelCImpl): Provider<*> =
          impl.imageCaptureUseCaseProvider

      // Each call builds a new Renderer, and with it a new ProcessorRenderer.
      @JvmStatic
      fun provideRenderer(impl: ViewModelCImpl): Renderer = impl.createRenderer()

      @JvmStatic
      fun createValidateSelectionUseCase(impl: ViewModelCImpl): ValidateSelectionUseCase =
          ValidateSelectionUseCase(impl.singletonCImpl.bitmapRetriever.get(),
          impl.singletonCImpl.injectedDispatchers.get())
    }

    fun createFaceDetectionUseCase(): FaceDetectionUseCase =
        FaceDetectionUseCase(singletonCImpl.injectedDispatchers.get(),
        singletonCImpl.faceDetectionRepository.get())

    fun createFaceCropUseCase(): FaceCropUseCase =
        FaceCropUseCase(singletonCImpl.createOpenCv(), singletonCImpl.injectedDispatchers.get())

    /**
     * Builds its own LayerBrushUseCase and Renderer. The brush use case and renderer it holds are
     * never the ones another use case holds.
     */
    fun createDoubleExposureUseCase(): DoubleExposureUseCase =
        DoubleExposureUseCase(createLayerBrushUseCase(), singletonCImpl.networkManager.get(),
        singletonCImpl.projectState.get(), singletonCImpl.preProcessorUseCase.get(),
        singletonCImpl.segmentationUseCase.get(), singletonCImpl.injectedDispatchers.get(),
        singletonCImpl.loadingUseCase.get(), singletonCImpl.createRenderEngine(),
        createRenderer(),
        singletonCImpl.textureManager.get(), singletonCImpl.doubleExposureState.get(),
        singletonCImpl.activeFeature.get(), singletonCImpl.editorAnalytics.get())

    /**
     * A new LayerBrushUseCase per call. Double exposure and sky replacement each get a separate
     * one, sharing only what comes from singletonCImpl.
     */
    fun createLayerBrushUseCase(): LayerBrushUseCase =
        LayerBrushUseCase(singletonCImpl.projectState.get(),
        singletonCImpl.textureManager.get(),
        singletonCImpl.createRenderEngine(), singletonCImpl.activeFeature.get(),
        singletonCImpl.brushState.get(), singletonCImpl.uuidProvider.get(),
        singletonCImpl.loadingUseCase.get(), singletonCImpl.injectedDispatchers.get())

    /**
     * Two separate PriceInfoMapper instances are created here. One is wrapped inside
     * OfferToPackYouniverseItemMapper and one is passed directly. All three objects receive the
     * same application context lookup.
     */
    fun createOfferUIModelProvider(): OfferUIModelProvider = OfferUIModelProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
        singletonCImpl.offerConfigurationProvider.get(), OfferToPackYouniverseItemMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
        PriceInfoMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))),
        PriceInfoMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)))

    /**
     * The processors are passed as providers, not instances. No processor is constructed until
     * ProcessorRenderer calls get() on its provider. textureManager and maskProvider are passed
     * the same way, unlike preProcessorResultStore, which is resolved here.
     */
    fun createProcessorRenderer(): ProcessorRenderer = ProcessorRenderer(singletonCImpl.createRenderEngine(),
        singletonCImpl.preProcessorResultStore.get(), singletonCImpl.textureManager,
        singletonCImpl.maskProvider,
        adjustProcessorProvider,
        filterProcessor,
        autoAdjustProcessorProvider,
        cutoutProcessor,
        doubleExposureProcessorProvider,
        highlightProcessorProvider,
        skyReplacementProcessorProvider,
        addBackgroundProcessorProvider,
        brushProcessor)

    fun createNewLayerUseCase(): NewLayerUseCase = NewLayerUseCase(singletonCImpl.textureManager.get(),
        singletonCImpl.fileHandler.get(), singletonCImpl.uuidProvider.get(),
        singletonCImpl.projectState.get())

    fun createResizerUseCase(): ResizerUseCase = ResizerUseCase(singletonCImpl.resizer.get())

    /**
     * Like createProcessorRenderer, this passes textureManager and the canvas, blit, blend and
     * overlay bindings as providers. The renderer decides when each is built.
     * createProcessorRenderer runs on every call, so no two renderers share a ProcessorRenderer.
     */
    fun createRenderer(): Renderer = Renderer(singletonCImpl.rendererState.get(),
        singletonCImpl.textureManager, canvasBackground, blitter,
        blender, blender2,
        overlayProcessor, createProcessorRenderer(), SingletonCImpl.provideGpuCommand(singletonCImpl),
        singletonCImpl.createRenderEngine(), singletonCImpl.createFboFactory(),
        DefaultPixelGridFactory(), singletonCImpl.textureCache.get(),
        singletonCImpl.featureFlags.get())

    /**
     * Gets its own LayerBrushUseCase and Renderer, built independently of those in
     * createDoubleExposureUseCase.
     */
    fun createSkyReplacementUseCase(): SkyReplacementUseCase =
        SkyReplacementUseCase(createLayerBrushUseCase(), singletonCImpl.editorAnalytics.get(),
        singletonCImpl.projectState.get(), singletonCImpl.photoleapBilling.get(),
        singletonCImpl.skyReplacementState.get(), singletonCImpl.loadingUseCase.get(),
        singletonCImpl.injectedDispatchers.get(), singletonCImpl.toolbarLaunchBus.get(),
        singletonCImpl.createRenderEngine(), createRenderer())

    fun createUncropAspectRatioUseCase(): UncropAspectRatioUseCase =
        UncropAspectRatioUseCase(singletonCImpl.projectState.get(), singletonCImpl.uncropState.get(),
        singletonCImpl.uncropAnalytics.get())

    fun createSelectedStyleUseCase(): SelectedStyleUseCase =
        SelectedStyleUseCase(singletonCImpl.textToImageState.get(),
        singletonCImpl.createStylesFactory())

    /**
     * The ResizerUseCase is new per BitmapUseCase. Only the resizer inside it comes from the
     * singleton component.
     */
    fun createBitmapUseCase(): BitmapUseCase = BitmapUseCase(singletonCImpl.fileHandler.get(),
        singletonCImpl.bitmapRetriever.get(), singletonCImpl.uuidProvider.get(),
        createResizerUseCase())

    fun createSegmentationHighlightUseCase(): SegmentationHighlightUseCase =
        SegmentationHighlightUseCase(singletonCImpl.segmentationHighlightState.get(),
        singletonCImpl.projectState.get())

    fun createLayerFocusUseCase(): LayerFocusUseCase =
        LayerFocusUseCase(singletonCImpl.layerFocusState.get(), singletonCImpl.zoomState.get(),
        singletonCImpl.projectState.get())

    /**
     * YouniverseExportAnalyticsMapper is constructed directly, so each exporter use case has its
     * own mapper.
     */
    fun createAvatarVideoExporterUseCase(): AvatarVideoExporterUseCase =
        AvatarVideoExporterUseCase(singletonCImpl.videoExporterUseCase.get(),
        singletonCImpl.avatarExportAnalytics.get(), YouniverseExportAnalyticsMapper())

    /**
     * provideAvatarApi and provideNetworkResponseService are called through the singleton
     * component's static helpers on every call, not read from stored providers.
     */
    fun createAvatarCreateUseCase(): AvatarCreateUseCase = AvatarCreateUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
        singletonCImpl.photoleapBilling.get(), SingletonCImpl.provideAvatarApi(singletonCImpl),
        singletonCImpl.fileHandler.get(), singletonCImpl.serverAnalytics.get(),
        singletonCImpl.avatarAnalytics.get(),
        SingletonCImpl.provideNetworkResponseService(singletonCImpl))

    fun createAvatarResultSaveUseCase(): AvatarResultSaveUseCase =
        AvatarResultSaveUseCase(singletonCImpl.injectedDispatchers.get(),
        singletonCImpl.bitmapRetriever.get(), singletonCImpl.fileHandler.get(),
        singletonCImpl.photoleapBilling.get(), singletonCImpl.mediaSaver.get(),
        singletonCImpl.avatarExportAnalytics.get(), YouniverseExportAnalyticsMapper())

    /**
     * This builds from two separate API helpers, provideBundlesAvatarApi and provideAvatarApi,
     * each called once per use case.
     */
    fun createAvatarResultUseCase(): AvatarResultUseCase = AvatarResultUseCase(SingletonCImpl.provideBundlesAvatarApi(singletonCImpl),
        SingletonCImpl.provideAvatarApi(singletonCImpl), singletonCImpl.gson.get(),
        singletonCImpl.photoleapBilling.get(), singletonCImpl.cache.get(),
        singletonCImpl.runningWorkUseCase.get(), singletonCImpl.injectedDispatchers.get(),
        singletonCImpl.serverAnalytics.get(), singletonCImpl.avatarAnalytics.get(),
        SingletonCImpl.provideNetworkResponseService(singletonCImpl))

    fun createAvatarVideoCacheUseCase(): AvatarVideoCacheUseCase =
        AvatarVideoCacheUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
        singletonCImpl.injectedDispatchers.get(), singletonCImpl.fileHandler.get())

    fun createWhatsNewAnalytics(): WhatsNewAnalytics =
        WhatsNewAnalytics(singletonCImpl.analytics.get(), singletonCImpl.uuidProvider.get())

    /**
     * A new RegionHandler per call. The trending rail, banner factory and provideRegionHandler
     * therefore each get their own instance over the same country code provider and preferences.
     */
    fun createRegionHandler(): RegionHandler = RegionHandler(singletonCImpl.storeCountryCodeProvider.get(),
        singletonCImpl.sharedPreferences.get(), singletonCImpl.injectedDispatchers.get())

    /**
     * BlurImageUseCase is built inline, so each subscription use case holds its own blur use case
     * and its own createOpenCv result.
     */
    fun createAiFilterRequireSubscriptionUseCase(): AiFilterRequireSubscriptionUseCase =
        AiFilterRequireSubscriptionUseCase(singletonCImpl.photoleapBilling.get(),
        singletonCImpl.toolbarLaunchBus.get(), singletonCImpl.aiFilterState.get(),
        singletonCImpl.aiFilterConfigProvider.get(),
        BlurImageUseCase(singletonCImpl.createOpenCv(), singletonCImpl.injectedDispatchers.get()),
        singletonCImpl.featureFlags.get())

    fun createCropAspectRatioUseCase(): CropAspectRatioUseCase =
        CropAspectRatioUseCase(singletonCImpl.projectState.get(), singletonCImpl.cropState.get(),
        SingletonCImpl.provideCropAspectRatios(singletonCImpl))

    // Maps each view model's class name to its provider.
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
      // The expected size only presizes the builder. Putting more or fewer than 34 entries still
      // builds correctly, so keep it equal to the number of put calls below only to avoid
      // regrowth.
      val builder = ImmutableMap.builderWithExpectedSize<String, Provider<out ViewModel>>(34)
      // Each key must be the view model class's fully qualified name, because lookup is by that
      // string. If a class is moved or renamed, its key must change too, or the lookup misses.
      // Guava's builder throws on a duplicate key when build() runs.
      builder.put("com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel", avatarBundleViewModelProvider)
      builder.put("com.dravelin.featureAvatar.ui.packIntro.AvatarChoosePhotosIntroViewModel", avatarChoosePhotosIntroViewModelProvider)
      builder.put("com.dravelin.featureAvatar.ui.createJob.AvatarCreateViewModel", avatarCreateViewModelProvider)
      builder.put("com.dravelin.featureAvatar.ui.gender.AvatarGenderViewModel", avatarGenderViewModelProvider)
      builder.put("com.dravelin.featureAvatar.ui.showAvatar.AvatarImageViewModel", avatarImageViewModel)
      builder.put("com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel", avatarIndividualCollectorPhotosViewModel)
      builder.put("com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroViewModel", avatarPackIntroViewModel)
      builder.put("com.dravelin.featureAvatar.ui.avatarPicker.AvatarPickerViewModel", avatarPickerViewModel)
      builder.put("com.dravelin.featureAvatar.ui.root.AvatarRootViewModel", avatarRootViewModel)
      builder.put("com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel", avatarVideoExportViewModel)
      builder.put("com.dravelin.featureColorize.ColorizeViewModel", colorizeViewModel)
      builder.put("com.dravelin.featureConsent.ConsentViewModel", consentViewModel)
      builder.put("com.dravelin.featureEditor.EditorViewModel", editorViewModelProvider)
      builder.put("com.dravelin.export.ExportViewModel", exportViewModelProvider)
      builder.put("com.dravelin.featureFaceSwitch.intro.FaceSwitchIntroViewModel", faceSwitchIntroViewModelProvider)
      builder.put("com.dravelin.featureSubscription.subscription.FreeTrialViewModel", freeTrialViewModelProvider)
      builder.put("com.dravelin.featureHome.HomeViewModel", homeViewModelProvider)
      builder.put("com.dravelin.featureImagePicker.ui.ImagePickerViewModel", imagePickerViewModelProvider)
      builder.put("com.dravelin.photoleap.IntroViewModel", introViewModelProvider)
      builder.put("com.dravelin.featureLogin.LoginViewModel", loginViewModelProvider)
      builder.put("com.dravelin.featureManageAccount.ui.ManageAccountViewModel", manageAccountViewModelProvider)
      builder.put("com.dravelin.featureSubscription.packs.PacksViewModel", packsViewModelProvider)
      builder.put("com.dravelin.featurePresetsAiCommon.intro.PresetsIntroViewModel", presetsIntroViewModelProvider)
      builder.put("com.dravelin.featureHome.privacySettings.PrivacySettingsViewModel", privacySettingsViewModelProvider)
      builder.put("com.dravelin.featureRemote.intro.RemoteFeatureIntroViewModel", remoteFeatureIntroViewModelProvider)
      builder.put("com.dravelin.featureRemote.main.RemoteFeatureViewModel", remoteFeatureViewModelProvider)
      builder.put("com.dravelin.featureRemote.info.SelfieInfoViewModel", selfieInfoViewModel)
      builder.put("com.dravelin.featureSubscription.subscription.SubscriptionViewModel", subscriptionViewModelProvider)
      builder.put("com.dravelin.featureSuperRes.SuperResViewModel", superResViewModel)
      builder.put("com.dravelin.libUiComponents.textPrompt.TextPromptViewModel", textPromptViewModelProvider)
      builder.put("com.dravelin.text2image.ui.input.TextToImageInputViewModel", textToImageInputViewModel)
      builder.put("com.dravelin.text2image.ui.results.TextToImageResultsViewModel", textToImageResultsViewModel)
      builder.put("com.dravelin.text2image.TextToImageViewModel", textToImageViewModel)
      builder.put("com.dravelin.featureHome.whatsNew.WhatsNewViewModel", whatsNewViewModel)
      // The cast widens only the static element type, from Provider<out ViewModel> to
      // Provider<ViewModel>. The built ImmutableMap rejects writes, so no provider of another type
      // can be stored through the wider type. Callers get providers, and no view model is created
      // until get() is called.
      return builder.build() as Map<String, Provider<ViewModel>>
    }

    /**
     * Pairs the two components with an integer id that selects which binding this provider stands
     * for. The constructor stores the id as given and does not check that it is in range.
     */
    class SwitchingProvider<T> : Provider<T> {
      @JvmField
      val singletonCImpl: SingletonCImpl

      @JvmField
      val viewModelCImpl: ViewModelCImpl

      @JvmField
      val id: Int

      constructor(singletonCImpl: SingletonCImpl, viewModelCImpl: ViewModelCImpl, id: Int) {
        this.singletonCImpl = singletonCImpl
        this.viewModelCImpl = viewModelCImpl
        this.id = id
      }
    }
  }
}
