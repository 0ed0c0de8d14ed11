package com.dravelin.photoleap

import androidx.lifecycle.SavedStateHandle
import com.dravelin.export.ExportViewModel
import com.dravelin.export.usecase.ExportDeeplinkUseCase
import com.dravelin.featureAiTransform.props.PropMaskProcessor
import com.dravelin.featureAiTransform.results.AiTransformResultsFeatureViewModel
import com.dravelin.featureAiTransform.toolbar.AiTransformFeatureViewModel
import com.dravelin.featureAiVanish.usecase.AiVanishFeatureViewModel
import com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel
import com.dravelin.featureAvatar.ui.avatarPicker.AvatarPickerViewModel
import com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel
import com.dravelin.featureAvatar.ui.bundle.AvatarCarouselUseCase
import com.dravelin.featureAvatar.ui.bundle.AvatarCarouselVideoUseCase
import com.dravelin.featureAvatar.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureAvatar.ui.createJob.AvatarCreateViewModel
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoParamsMapper
import com.dravelin.featureAvatar.ui.gender.AvatarGenderViewModel
import com.dravelin.featureAvatar.ui.packIntro.AvatarChoosePhotosIntroViewModel
import com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroConceptUseCase
import com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroUseCase
import com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroViewModel
import com.dravelin.featureAvatar.ui.root.AvatarRootViewModel
import com.dravelin.featureAvatar.ui.root.AvatarSelectedCategoryUseCase
import com.dravelin.featureAvatar.ui.root.data.AvatarBundlesAnalyticsMapper
import com.dravelin.featureAvatar.ui.showAvatar.AvatarImageViewModel
import com.dravelin.featureAvatar.usecase.AvatarFeatureUseCase
import com.dravelin.featureAvatar.usecase.AvatarShareUseCase
import com.dravelin.featureBrushes.BrushFeatureViewModel
import com.dravelin.featureColorize.ColorizeViewModel
import com.dravelin.featureConsent.ConsentViewModel
import com.dravelin.featureCrop.CropProcessor
import com.dravelin.featureCutout.ai.AiBackgroundReplacementFeatureViewModel
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementFeatureViewModel
import com.dravelin.featureEditor.EditorViewModel
import com.dravelin.featureEditor.toolbar.DeeplinkTools
import com.dravelin.featureFaceSwitch.intro.FaceSwitchIntroViewModel
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchFeatureViewModel
import com.dravelin.featureHome.DefaultHomeItemFactory
import com.dravelin.featureHome.HomeViewModel
import com.dravelin.featureHome.privacySettings.PrivacySettingsViewModel
import com.dravelin.featureHome.whatsNew.WhatsNewViewModel
import com.dravelin.featureImagePicker.repo.ImageCaptureUseCase
import com.dravelin.featureImagePicker.ui.ImagePickerViewModel
import com.dravelin.featureLogin.LoginViewModel
import com.dravelin.featureManageAccount.ui.ManageAccountViewModel
import com.dravelin.featurePresetsAiCommon.intro.PresetsIntroViewModel
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterFeatureViewModel
import com.dravelin.featureRemote.info.SelfieInfoViewModel
import com.dravelin.featureRemote.intro.RemoteFeatureIntroViewModel
import com.dravelin.featureRemote.main.RemoteFeatureViewModel
import com.dravelin.featureSubscription.packs.PacksViewModel
import com.dravelin.featureSubscription.subscription.FreeTrialViewModel
import com.dravelin.featureSubscription.subscription.SubscriptionViewModel
import com.dravelin.featureSuperRes.SuperResViewModel
import com.dravelin.featureUncrop.UncropFeatureViewModel
import com.dravelin.featureUncrop.results.UncropResultsFeatureViewModel
import com.dravelin.libAdjust.AdjustProcessor
import com.dravelin.libAutoAdjust.AutoAdjustProcessor
import com.dravelin.libBrushes.BrushProcessor
import com.dravelin.libCutout.AddBackgroundProcessor
import com.dravelin.libCutout.CutoutProcessor
import com.dravelin.libDoubleExposure.DoubleExposureProcessor
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libRender.Blender
import com.dravelin.libRender.Blender2
import com.dravelin.libRender.Blitter
import com.dravelin.libRender.CanvasBackground
import com.dravelin.libRender.OverlayProcessor
import com.dravelin.libRender.di.TextureModule_ProvidesTextureFactoryFactory
import com.dravelin.libSegmentation.highlight.HighlightProcessor
import com.dravelin.libSkyReplacement.SkyReplacementProcessor
import com.dravelin.libUiComponents.textPrompt.TextPromptViewModel
import com.dravelin.libUtil.di.BuildParamsModule_ProvidesUserBuildParamsFactory
import com.dravelin.libUtil.prefs.AiTAndCPrefs
import com.dravelin.photoleap.analytics.youniverse.AvatarChoosePhotosIntroAnalytics
import com.dravelin.text2image.TextToImageViewModel
import com.dravelin.text2image.ui.input.TextToImageInputViewModel
import com.dravelin.text2image.ui.results.TextToImageResultsViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import javax.inject.Provider

@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC {

    /**
     * Every view model built through this class that asks for a SavedStateHandle gets the
     * savedStateHandle passed to the constructor. State read or written through it is therefore
     * shared by all objects built from one instance. The lateinit provider fields below must be
     * assigned before their first read. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    class ViewModelCImpl(
        val singletonCImpl: SingletonCImpl,
        val savedStateHandle: SavedStateHandle
    ) : PhotoleapApp_HiltComponents.ViewModelC() {

        /**
         * Each field holds a Provider, not an instance. Whether a get() call returns a new object
         * or a stored one depends on the Provider assigned to that field. Some field names end in
         * Provider and some do not, but every field is a Provider.
         */
        lateinit var avatarBundleViewModelProvider: Provider<AvatarBundleViewModel>

        lateinit var avatarChoosePhotosIntroViewModelProvider: Provider<AvatarChoosePhotosIntroViewModel>

        lateinit var avatarCreateViewModelProvider: Provider<AvatarCreateViewModel>

        lateinit var avatarGenderViewModelProvider: Provider<AvatarGenderViewModel>

        lateinit var avatarImageViewModel: Provider<AvatarImageViewModel>

        lateinit var avatarIndividualCollectorPhotosViewModel: Provider<AvatarIndividualCollectorPhotosViewModel>

        lateinit var avatarPackIntroViewModel: Provider<AvatarPackIntroViewModel>

        lateinit var avatarPickerViewModel: Provider<AvatarPickerViewModel>

        lateinit var avatarRootViewModel: Provider<AvatarRootViewModel>

        lateinit var avatarVideoExportViewModel: Provider<AvatarVideoExportViewModel>

        lateinit var colorizeViewModel: Provider<ColorizeViewModel>

        lateinit var consentViewModel: Provider<ConsentViewModel>

        /**
         * The rendering helpers from here through cropProcessorProvider are held in this class
         * alongside the view models. Each instance of this class keeps its own set of these
         * providers.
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

        lateinit var cropProcessorProvider: Provider<CropProcessor>

        lateinit var backgroundReplacementFeatureViewModelProvider: Provider<BackgroundReplacementFeatureViewModel>

        lateinit var aiBackgroundReplacementFeatureViewModelProvider: Provider<AiBackgroundReplacementFeatureViewModel>

        lateinit var aiFilterFeatureViewModelProvider: Provider<AiFilterFeatureViewModel>

        lateinit var brushFeatureViewModelProvider: Provider<BrushFeatureViewModel>

        lateinit var propMaskProcessorProvider: Provider<PropMaskProcessor>

        lateinit var aiTransformFeatureViewModelProvider: Provider<AiTransformFeatureViewModel>

        lateinit var aiTransformResultsFeatureViewModelProvider: Provider<AiTransformResultsFeatureViewModel>

        lateinit var aiVanishFeatureViewModelProvider: Provider<AiVanishFeatureViewModel>

        lateinit var uncropFeatureViewModelProvider: Provider<UncropFeatureViewModel>

        lateinit var uncropResultsFeatureViewModelProvider: Provider<UncropResultsFeatureViewModel>

        lateinit var faceSwitchFeatureViewModel: Provider<FaceSwitchFeatureViewModel>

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

        // Creates the dependency registered under [id].
        class SwitchingProvider<T>(
            val singletonCImpl: SingletonCImpl,
            val viewModelCImpl: ViewModelCImpl,
            val id: Int
        ) : Provider<T> {
            // Each branch builds a different concrete type, so its result is cast to T with no
            // runtime check. Because T is erased, a SwitchingProvider created with an id whose
            // branch builds some other type does not fail here. The ClassCastException appears
            // later, where the caller uses the value as its declared type. The id must therefore
            // match the type the provider is declared with. Ids run from 0 to 60 with no gaps, and
            // any other id reaches the else branch, which throws AssertionError carrying that id.
            // A new binding needs an unused id and its own branch, since a reused id silently
            // returns the earlier branch's object.
            @Suppress("UNCHECKED_CAST")
            override fun `get`(): T = when (id) {
                // Every get() and create call in this branch runs when this provider's get() is
                // called, not before. createAvatarResultSaveUseCase() and
                // createAvatarVideoExporterUseCase() are each called twice here, once for a nested
                // use case and once as a direct argument. injectedDispatchers.get() is called
                // three times. Arguments are positional, so their order must follow the
                // constructor's parameter order. Where two parameters share a type, as several
                // analytics objects might, a swap would still compile and go unnoticed.
                0 -> AvatarBundleViewModel(singletonCImpl.injectedDispatchers.get(),
                    viewModelCImpl.createAvatarResultSaveUseCase(),
                    AvatarFeatureUseCase(viewModelCImpl.singletonCImpl.featureFlags.get()),
                    AvatarCarouselUseCase(AvatarCarouselVideoUseCase(viewModelCImpl.singletonCImpl.fileHandler.get(),
                    viewModelCImpl.createAvatarVideoExporterUseCase(), AvatarVideoParamsMapper(),
                    viewModelCImpl.createAvatarVideoCacheUseCase(), viewModelCImpl.singletonCImpl.injectedDispatchers.get())),
                    AvatarShareUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule),
                    viewModelCImpl.createAvatarResultSaveUseCase(), viewModelCImpl.singletonCImpl.injectedDispatchers.get(),
                    viewModelCImpl.singletonCImpl.fileHandler.get()), singletonCImpl.avatarAnalytics.get(),
                    singletonCImpl.avatarBundleAnalytics.get(), singletonCImpl.avatarExportAnalytics.get(),
                    singletonCImpl.videoTemplateAnalytics.get(), viewModelCImpl.savedStateHandle,
                    YouniverseExportAnalyticsMapper(), viewModelCImpl.createAvatarVideoExporterUseCase(),
                    singletonCImpl.reportContentUseCase.get()) as T
                // A new AiTAndCPrefs and a new AvatarChoosePhotosIntroAnalytics are constructed on
                // every get(). Both are built from the application context and the singletonCImpl
                // providers.
                1 -> AvatarChoosePhotosIntroViewModel(AiTAndCPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule)),
                    AvatarChoosePhotosIntroAnalytics(viewModelCImpl.singletonCImpl.analytics.get(),
                    viewModelCImpl.singletonCImpl.avatarAnalytics.get(), viewModelCImpl.singletonCImpl.uuidProvider.get()),
                    viewModelCImpl.savedStateHandle) as T
                // provideAuthInfo is a static helper that takes the singletonCImpl instance and
                // returns the value directly. Unlike the fields, there is no Provider to call
                // get() on.
                2 -> AvatarCreateViewModel(singletonCImpl.injectedDispatchers.get(), SingletonCImpl.provideAuthInfo(singletonCImpl),
                    viewModelCImpl.createAvatarCreateUseCase(), singletonCImpl.permissionAnalytics.get(),
                    viewModelCImpl.savedStateHandle, singletonCImpl.rateLimit2.get(),
                    singletonCImpl.avatarUploadAnalytics.get()) as T
                3 -> AvatarGenderViewModel(singletonCImpl.avatarGenderAnalytics.get(),
                    viewModelCImpl.savedStateHandle) as T
                // YouniverseExportAnalyticsMapper is constructed here per view model, as it is in
                // branch 0. The two view models never share one.
                4 -> AvatarImageViewModel(singletonCImpl.injectedDispatchers.get(),
                    viewModelCImpl.createAvatarResultSaveUseCase(), singletonCImpl.projectState.get(),
                    singletonCImpl.avatarAnalytics.get(), singletonCImpl.avatarExportAnalytics.get(),
                    YouniverseExportAnalyticsMapper(), viewModelCImpl.savedStateHandle,
                    singletonCImpl.bitmapInterchange.get()) as T
                5 -> AvatarIndividualCollectorPhotosViewModel(viewModelCImpl.savedStateHandle) as T
                // AvatarPackIntroUseCase takes no arguments and is constructed anew on each get().
                // AvatarPackIntroConceptUseCase wraps its own createAvatarCreateUseCase() result.
                6 -> AvatarPackIntroViewModel(viewModelCImpl.savedStateHandle, AvatarPackIntroUseCase(),
                    AvatarPackIntroConceptUseCase(viewModelCImpl.createAvatarCreateUseCase()),
                    SingletonCImpl.provideAuthInfo(singletonCImpl), ViewModelCImpl.remotePacksFactory(viewModelCImpl),
                    singletonCImpl.rateLimit2.get(), singletonCImpl.photoleapBilling.get(),
                    ViewModelCImpl.consentPrefs(viewModelCImpl), singletonCImpl.avatarIntroAnalytics.get()) as T
                7 -> AvatarPickerViewModel(singletonCImpl.videoTemplateAnalytics.get(),
                    viewModelCImpl.savedStateHandle) as T
                // provideApplication gives the Application held by applicationContextModule.
                // Branches that call provideContext get a Context from the same module.
                8 -> AvatarRootViewModel(singletonCImpl.injectedDispatchers.get(),
                    SingletonCImpl.provideAuthInfo(singletonCImpl), viewModelCImpl.createAvatarResultUseCase(),
                    singletonCImpl.avatarAnalytics.get(), singletonCImpl.avatarResultsAnalytics.get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                    singletonCImpl.createZendeskWrapper(), ViewModelCImpl.categoryItemMapper(viewModelCImpl),
                    viewModelCImpl.savedStateHandle, AvatarSelectedCategoryUseCase(),
                    AvatarBundlesAnalyticsMapper(), ViewModelCImpl.remotePacksFactory(viewModelCImpl)) as T
                // AvatarParamsMapper is not what is built here: a fresh AvatarVideoParamsMapper
                // is. The video cache and exporter come from separate create calls made when this
                // branch runs.
                9 -> AvatarVideoExportViewModel(viewModelCImpl.savedStateHandle,
                    singletonCImpl.videoTemplateAnalytics.get(), singletonCImpl.fileHandler.get(),
                    singletonCImpl.bitmapRetriever.get(), viewModelCImpl.createAvatarVideoExporterUseCase(),
                    AvatarVideoParamsMapper(), viewModelCImpl.createAvatarVideoCacheUseCase()) as T
                10 -> ColorizeViewModel(singletonCImpl.injectedDispatchers.get(),
                    ViewModelCImpl.newColorizeFetchUseCase(viewModelCImpl), singletonCImpl.projectState.get(),
                    ViewModelCImpl.newPrepareForBeforeAfterExportUseCase(viewModelCImpl),
                    viewModelCImpl.savedStateHandle, singletonCImpl.photoleapBilling.get(),
                    singletonCImpl.bitmapInterchange.get(), singletonCImpl.colorizeAnalytics.get(),
                    singletonCImpl.rateLimit.get()) as T
                11 -> ConsentViewModel(ViewModelCImpl.consentPrefs(viewModelCImpl),
                    ViewModelCImpl.newConsentAnalytics(viewModelCImpl), viewModelCImpl.savedStateHandle) as T
                // EditorViewModel takes 29 positional arguments, so adding or reordering a
                // constructor parameter means editing this list in the same order. DeeplinkTools
                // is constructed fresh for each editor view model.
                12 -> EditorViewModel(viewModelCImpl.createNewLayerUseCase(),
                    ViewModelCImpl.newLayerOptionUseCase(viewModelCImpl), singletonCImpl.segmentationUseCase.get(),
                    ViewModelCImpl.newRenderUseCase(viewModelCImpl), singletonCImpl.beforeAfterInterceptor.get(),
                    singletonCImpl.preProcessorUseCase.get(), ViewModelCImpl.newOverlayUseCase(viewModelCImpl),
                    singletonCImpl.loadingUseCase.get(), ViewModelCImpl.newTouchUseCase(viewModelCImpl),
                    singletonCImpl.hintsBus.get(), ViewModelCImpl.newExportEditorUseCase(viewModelCImpl),
                    ViewModelCImpl.newToolbarUseCase(viewModelCImpl), ViewModelCImpl.editorToolbarFactory(viewModelCImpl),
                    singletonCImpl.projectState.get(), singletonCImpl.zoomState.get(),
                    singletonCImpl.textureManager.get(), singletonCImpl.editorAnalytics.get(),
                    singletonCImpl.openProjectIdProvider.get(), singletonCImpl.exportState.get(),
                    singletonCImpl.instantEditAnalyticState.get(), singletonCImpl.textureCache.get(),
                    ViewModelCImpl.layerTempFileSaver(viewModelCImpl), ViewModelCImpl.replaceLayerUseCase(viewModelCImpl),
                    singletonCImpl.featureNavigationState.get(), singletonCImpl.cropMarginInterceptor.get(),
                    DeeplinkTools(), ViewModelCImpl.restartWithImageUseCase(viewModelCImpl), singletonCImpl.marginsState.get(),
                    singletonCImpl.reportContentUseCase.get()) as T
                // Ids 13 to 16 each call createDrawer() for their drawer. Ids 17 onward pass
                // SingletonCImpl.provideDrawer(singletonCImpl) instead.
                13 -> CanvasBackground(singletonCImpl.createDrawer()) as T
                14 -> Blitter(singletonCImpl.createDrawer()) as T
                15 -> Blender(singletonCImpl.createDrawer()) as T
                16 -> Blender2(singletonCImpl.createDrawer()) as T
                17 -> OverlayProcessor(SingletonCImpl.provideDrawer(singletonCImpl), SingletonCImpl.provideGpuCommand(singletonCImpl))
                        as T
                // providesTextureFactory() is a static call made again each time this branch runs.
                // The processor receives whatever that call returns at that moment.
                18 -> AdjustProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.getTonalCurvesProvider(singletonCImpl).get(),
                    ViewModelCImpl.provideColorConversionProcessor(viewModelCImpl), SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    TextureModule_ProvidesTextureFactoryFactory.providesTextureFactory()) as T
                19 -> FilterProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.provideDefaultTextureFromAssetProvider(singletonCImpl)) as T
                20 -> AutoAdjustProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.getTextureManager(singletonCImpl).get()) as T
                21 -> CutoutProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    ViewModelCImpl.provideMaskProcessor(viewModelCImpl), TextureModule_ProvidesTextureFactoryFactory.providesTextureFactory(),
                    SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl)) as T
                22 -> DoubleExposureProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.provideDefaultTextureFromAssetProvider(singletonCImpl),
                    SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    ViewModelCImpl.provideMaskProcessor(viewModelCImpl),
                    ViewModelCImpl.provideBlitterProvider(viewModelCImpl).get()) as T
                23 -> HighlightProcessor(SingletonCImpl.provideDrawer(singletonCImpl)) as T
                24 -> SkyReplacementProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    TextureModule_ProvidesTextureFactoryFactory.providesTextureFactory(), SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    ViewModelCImpl.provideMaskProcessor(viewModelCImpl), SingletonCImpl.provideFboFactory(singletonCImpl),
                    ViewModelCImpl.provideSkyGenerationProcessor(viewModelCImpl), SingletonCImpl.getResizer(singletonCImpl).get())
                        as T
                25 -> AddBackgroundProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    TextureModule_ProvidesTextureFactoryFactory.providesTextureFactory(), SingletonCImpl.provideFboFactory(singletonCImpl),
                    ViewModelCImpl.provideGradientProcessor(viewModelCImpl), ViewModelCImpl.providePatternProcessor(viewModelCImpl)) as T
                26 -> BrushProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.provideBrushPainter(singletonCImpl)) as T
                27 -> CropProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    SingletonCImpl.provideFboFactory(singletonCImpl),
                    TextureModule_ProvidesTextureFactoryFactory.providesTextureFactory()) as T
                // From this branch on, dependencies are read through static getters such as
                // SingletonCImpl.getProjectState(singletonCImpl).get(). Earlier branches read
                // fields on singletonCImpl directly. Both forms call get() while the view model is
                // being built.
                28 -> BackgroundReplacementFeatureViewModel(SingletonCImpl.getProjectState(singletonCImpl).get(),
                    ViewModelCImpl.provideRenderer(viewModelCImpl), SingletonCImpl.getSegmentationUseCase(singletonCImpl).get(),
                    ViewModelCImpl.createSolidColorBackgroundUseCase(viewModelCImpl),
                    ViewModelCImpl.createGradientBackgroundUseCase(viewModelCImpl),
                    ViewModelCImpl.createPatternBackgroundUseCase(viewModelCImpl),
                    SingletonCImpl.getLoadingUseCase(singletonCImpl).get(),
                    SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    SingletonCImpl.getPreProcessorUseCase(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl), SingletonCImpl.getNetworkManager(singletonCImpl).get(),
                    SingletonCImpl.getEditorAnalytics(singletonCImpl).get(),
                    SingletonCImpl.getFeatureNavigationState(singletonCImpl).get()) as T
                // The four create helpers on viewModelCImpl run here, one after another, each time
                // this view model is built.
                29 -> AiBackgroundReplacementFeatureViewModel(ViewModelCImpl.createToolbarBottomSheetMarginsUseCase(viewModelCImpl),
                    ViewModelCImpl.createAiBackgroundGridGeneratorUseCase(viewModelCImpl),
                    ViewModelCImpl.createAiBackgroundFetchUseCase(viewModelCImpl),
                    ViewModelCImpl.createAiExpandFetchUseCase(viewModelCImpl),
                    SingletonCImpl.getCommonFetchUseCase(singletonCImpl).get(),
                    SingletonCImpl.getProjectState(singletonCImpl).get(), SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(),
                    SingletonCImpl.getToolbarLaunchBus(singletonCImpl).get(),
                    SingletonCImpl.getPreProcessorUseCase(singletonCImpl).get(),
                    SingletonCImpl.getSegmentationUseCase(singletonCImpl).get(),
                    SingletonCImpl.getInstantEditAnalyticState(singletonCImpl).get(),
                    SingletonCImpl.getZoomState(singletonCImpl).get(), SingletonCImpl.getCoroutineScope(singletonCImpl).get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    SingletonCImpl.getPresetsAiAnalytics(singletonCImpl).get(),
                    SingletonCImpl.getFeatureNavigationState(singletonCImpl).get()) as T
                // newPrepareForBeforeAfterExportUseCase is also used by branch 10. Each branch
                // calls it separately.
                30 -> AiFilterFeatureViewModel(ViewModelCImpl.createToolbarBottomSheetMarginsUseCase(viewModelCImpl),
                    SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    ViewModelCImpl.createAiPresetsGridGeneratorUseCase(viewModelCImpl),
                    ViewModelCImpl.createAiFilterRequireSubscriptionUseCase(viewModelCImpl),
                    ViewModelCImpl.createAiFilterFetchUseCase(viewModelCImpl),
                    ViewModelCImpl.createAiFilterExpandFetchUseCase(viewModelCImpl),
                    ViewModelCImpl.createAiFilterFetchHelper(viewModelCImpl),
                    SingletonCImpl.getProjectState(singletonCImpl).get(), ViewModelCImpl.customPromptUseCase(viewModelCImpl),
                    ViewModelCImpl.imageValidatorUseCase(viewModelCImpl),
                    ViewModelCImpl.newPrepareForBeforeAfterExportUseCase(viewModelCImpl),
                    SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl), SingletonCImpl.getToolbarLaunchBus(singletonCImpl).get(),
                    SingletonCImpl.getZoomState(singletonCImpl).get(), SingletonCImpl.getCoroutineScope(singletonCImpl).get(),
                    SingletonCImpl.getPresetsAiAnalytics(singletonCImpl).get(), ViewModelCImpl.aiFilterDialogs(viewModelCImpl),
                    SingletonCImpl.getFeatureNavigationState(singletonCImpl).get(),
                    SingletonCImpl.getReportContentUseCase(singletonCImpl).get())
                        as T
                31 -> BrushFeatureViewModel(SingletonCImpl.getActiveFeature(singletonCImpl).get(),
                    SingletonCImpl.getProjectState(singletonCImpl).get(), SingletonCImpl.getBrushState(singletonCImpl).get(),
                    SingletonCImpl.getUuidProvider(singletonCImpl).get(), TextureModule_ProvidesTextureFactoryFactory.providesTextureFactory(),
                    SingletonCImpl.provideFboFactory(singletonCImpl), SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl)) as T
                // aiTransformPropsUseCase is also passed in branch 34. Each branch makes its own
                // call.
                32 -> AiTransformFeatureViewModel(SingletonCImpl.getProjectState(singletonCImpl).get(),
                    SingletonCImpl.getBrushState(singletonCImpl).get(), SingletonCImpl.getUuidProvider(singletonCImpl).get(),
                    SingletonCImpl.getAiTransformHintsUseCase(singletonCImpl).get(),
                    SingletonCImpl.getAiTransformAnalytics(singletonCImpl).get(),
                    SingletonCImpl.getFeatureNavigationState(singletonCImpl).get(),
                    ViewModelCImpl.aiTransformSaveMaskUseCase(viewModelCImpl),
                    ViewModelCImpl.aiTransformPropsUseCase(viewModelCImpl),
                    SingletonCImpl.getAiTransformUseCaseState(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl), SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    SingletonCImpl.getZoomState(singletonCImpl).get()) as T
                33 -> PropMaskProcessor(SingletonCImpl.provideDrawer(singletonCImpl),
                    TextureModule_ProvidesTextureFactoryFactory.providesTextureFactory(), SingletonCImpl.provideFboFactory(singletonCImpl))
                        as T
                34 -> AiTransformResultsFeatureViewModel(ViewModelCImpl.createAiTransformNetworkUseCase(viewModelCImpl),
                    ViewModelCImpl.aiTransformUtility(viewModelCImpl), SingletonCImpl.getAiTransformAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.aiTransformRateLimitUseCase(viewModelCImpl),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(),
                    ViewModelCImpl.aiTransformCropResultUseCase(viewModelCImpl),
                    ViewModelCImpl.aiTransformReplaceLayerUseCase(viewModelCImpl),
                    ViewModelCImpl.aiTransformPropsUseCase(viewModelCImpl),
                    SingletonCImpl.getProjectState(singletonCImpl).get(), SingletonCImpl.getBrushState(singletonCImpl).get(),
                    SingletonCImpl.getToolbarLaunchBus(singletonCImpl).get(),
                    SingletonCImpl.getReportContentUseCase(singletonCImpl).get())
                        as T
                35 -> AiVanishFeatureViewModel(SingletonCImpl.getAiVanishErrorUseCase(singletonCImpl).get(),
                    SingletonCImpl.getProjectState(singletonCImpl).get(), SingletonCImpl.getBrushState(singletonCImpl).get(),
                    SingletonCImpl.getUuidProvider(singletonCImpl).get(), SingletonCImpl.getTextureManager(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl), ViewModelCImpl.aiVanishUtility(viewModelCImpl),
                    SingletonCImpl.getToolbarLaunchBus(singletonCImpl).get(),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(),
                    SingletonCImpl.getAiVanishState(singletonCImpl).get(), SingletonCImpl.getAiVanishAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.aiVanishApplyMaskUseCase(viewModelCImpl), SingletonCImpl.getLoadingUseCase(singletonCImpl).get(),
                    SingletonCImpl.getFeatureNavigationState(singletonCImpl).get()) as T
                // Branches 36 and 37 both read getUncropState(singletonCImpl).get() and
                // getUncropAnalytics(singletonCImpl).get(). What they share depends on those
                // providers.
                36 -> UncropFeatureViewModel(SingletonCImpl.getProjectState(singletonCImpl).get(),
                    ViewModelCImpl.uncropAspectRatioUseCaseOf(viewModelCImpl),
                    ViewModelCImpl.uncropLayerInteractionUseCase(viewModelCImpl),
                    SingletonCImpl.getUncropState(singletonCImpl).get(), SingletonCImpl.getUncropAnalytics(singletonCImpl).get(),
                    SingletonCImpl.getFeatureNavigationState(singletonCImpl).get()) as T
                37 -> UncropResultsFeatureViewModel(SingletonCImpl.getProjectState(singletonCImpl).get(),
                    ViewModelCImpl.uncropParametersUseCase(viewModelCImpl), ViewModelCImpl.uncropFetchUseCase(viewModelCImpl),
                    ViewModelCImpl.uncropGetInputUseCase(viewModelCImpl), ViewModelCImpl.uncropAcceptUseCase(viewModelCImpl),
                    SingletonCImpl.getUncropState(singletonCImpl).get(), SingletonCImpl.getUncropResultsState(singletonCImpl).get(),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(), SingletonCImpl.getToolbarLaunchBus(singletonCImpl).get(),
                    SingletonCImpl.getCoroutineScope(singletonCImpl).get(), SingletonCImpl.getUncropAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.uncropRateLimitUseCase(viewModelCImpl),
                    SingletonCImpl.getReportContentUseCase(singletonCImpl).get())
                        as T
                // getLoadingUseCase(singletonCImpl).get() is passed twice, in the second and
                // eleventh positions. Each pass makes its own get() call on that provider.
                38 -> FaceSwitchFeatureViewModel(SingletonCImpl.getProjectState(singletonCImpl).get(),
                    SingletonCImpl.getLoadingUseCase(singletonCImpl).get(),
                    SingletonCImpl.getPredictSyncRepository(singletonCImpl).get(),
                    ViewModelCImpl.newFaceSwitchUseCase(viewModelCImpl), ViewModelCImpl.getFaceCropUseCase(viewModelCImpl),
                    SingletonCImpl.getTextureManager(singletonCImpl).get(), SingletonCImpl.getBitmapRetriever(singletonCImpl).get(),
                    SingletonCImpl.providePLRenderEngine(singletonCImpl), ViewModelCImpl.newUpdateProjectUseCase(viewModelCImpl),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(), SingletonCImpl.getLoadingUseCase(singletonCImpl).get(),
                    SingletonCImpl.getToolbarLaunchBus(singletonCImpl).get(), ViewModelCImpl.newNsfwVerifier(viewModelCImpl),
                    SingletonCImpl.getActiveFeature(singletonCImpl).get(), SingletonCImpl.getOverlayFacesUseCase(singletonCImpl).get(),
                    SingletonCImpl.getCoroutineScope(singletonCImpl).get(), SingletonCImpl.getFaceSwitchAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.getLayerFocusUseCase(viewModelCImpl), SingletonCImpl.getRateLimitAlt(singletonCImpl).get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))
                        as T
                // This and later branches pass savedStateHandleOf(viewModelCImpl) rather than
                // reading viewModelCImpl.savedStateHandle directly. ExportDeeplinkUseCase is
                // constructed fresh each time.
                39 -> ExportViewModel(SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    ViewModelCImpl.newExportUseCase(viewModelCImpl), SingletonCImpl.getExportAnalyticsV2(singletonCImpl).get(),
                    SingletonCImpl.getExportAnalytics(singletonCImpl).get(), ViewModelCImpl.newExportSettingsUseCase(viewModelCImpl),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), ExportDeeplinkUseCase(),
                    ViewModelCImpl.newExportPrintUseCase(viewModelCImpl), SingletonCImpl.getBitmapInterchange(singletonCImpl).get()) as T
                40 -> FaceSwitchIntroViewModel(SingletonCImpl.getFaceSwitchAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.newFaceSwitchPrefs(viewModelCImpl), ViewModelCImpl.consentPrefs(viewModelCImpl),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl)) as T
                // freeTrialNotificationUseCase and newSubscriptionUseCase are also used by branch
                // 54. Each branch calls them on its own.
                41 -> FreeTrialViewModel(ViewModelCImpl.newSubscriptionUseCase(viewModelCImpl),
                    SingletonCImpl.getSubscriptionAnalytics(singletonCImpl).get(), SingletonCImpl.getStoreAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    ViewModelCImpl.freeTrialNotificationUseCase(viewModelCImpl),
                    SingletonCImpl.getPermissionAnalytics(singletonCImpl).get())
                        as T
                // DefaultHomeItemFactory is constructed fresh here and again in branch 60. The
                // home and whats-new view models never hold the same factory.
                42 -> HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    SingletonCImpl.provideUserCredentialsManagerCoroutines(singletonCImpl),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(),
                    ViewModelCImpl.homeFeatureNavigationUseCase(viewModelCImpl), DefaultHomeItemFactory(),
                    ViewModelCImpl.whatsNewUseCase(viewModelCImpl), ViewModelCImpl.settingsAnalytics(viewModelCImpl),
                    SingletonCImpl.getDeeplinkAnalytics(singletonCImpl).get(), SingletonCImpl.getFeatureFlags(singletonCImpl).get(),
                    SingletonCImpl.provideZendeskWrapper(singletonCImpl), ViewModelCImpl.provideTrendingRailFactory(viewModelCImpl),
                    ViewModelCImpl.provideAvatarRailFactory(viewModelCImpl), ViewModelCImpl.provideBannerFactory(viewModelCImpl),
                    SingletonCImpl.getHomeAnalytics(singletonCImpl).get(), ViewModelCImpl.provideRegionHandler(viewModelCImpl),
                    SingletonCImpl.getAppVersionUpdateManager(singletonCImpl).get(), ViewModelCImpl.consentPrefs(viewModelCImpl)) as T
                // DoubleCheck.lazy wraps the image-capture provider in a dagger Lazy. Nothing is
                // built until the view model first calls get() on it. Later calls on that same
                // Lazy return the first instance, and double-checked locking keeps it to one
                // construction across threads. Every other argument here is resolved as soon as
                // this branch runs.
                43 -> ImagePickerViewModel(SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    ViewModelCImpl.provideLocalImageRepository(viewModelCImpl),
                    DoubleCheck.lazy(ViewModelCImpl.provideImageCaptureProvider(viewModelCImpl)),
                    ViewModelCImpl.provideValidateSelectionUseCase(viewModelCImpl),
                    ViewModelCImpl.createValidateAssetUseCase(viewModelCImpl),
                    SingletonCImpl.getTrendsModeState(singletonCImpl).get(), SingletonCImpl.getImportAnalyticsV2(singletonCImpl).get(),
                    SingletonCImpl.getImportAnalytics(singletonCImpl).get(), SingletonCImpl.getPermissionAnalytics(singletonCImpl).get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    ViewModelCImpl.createFaceVerifier(viewModelCImpl), ViewModelCImpl.savedStateHandleOf(viewModelCImpl)) as T
                // Both arguments are static calls resolved when this branch runs. The use case
                // holds the Application, not a shorter-lived context.
                44 -> ImageCaptureUseCase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    BuildParamsModule_ProvidesUserBuildParamsFactory.providesUserBuildParams()) as T
                // getTAndCPrefs(singletonCImpl) is passed without get(), so the value is used as
                // returned rather than through a Provider.
                45 -> IntroViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    SingletonCImpl.getTAndCPrefs(singletonCImpl), ViewModelCImpl.createIntroAnalyticsV2(viewModelCImpl),
                    SingletonCImpl.getIntroAnalytics(singletonCImpl).get(), SingletonCImpl.getDeeplinkUseCase(singletonCImpl).get(),
                    ViewModelCImpl.createForceUpdateUseCase(viewModelCImpl),
                    SingletonCImpl.getTextureMemoryPagingUseCase(singletonCImpl).get()) as T
                46 -> LoginViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(), ViewModelCImpl.createLoginUseCase(viewModelCImpl),
                    SingletonCImpl.getLoginAnalytics(singletonCImpl).get(), SingletonCImpl.getLoginAnalyticsV2(singletonCImpl).get(),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), SingletonCImpl.provideZendeskWrapper(singletonCImpl)) as T
                47 -> ManageAccountViewModel(ViewModelCImpl.createLogoutUseCase(viewModelCImpl),
                    ViewModelCImpl.createDeleteUseCase(viewModelCImpl)) as T
                48 -> PacksViewModel(ViewModelCImpl.createPacksUseCase(viewModelCImpl),
                    ViewModelCImpl.createAvatarPacksAnalytics(viewModelCImpl), SingletonCImpl.getStoreAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), ViewModelCImpl.createLoadedPacksUseCase(viewModelCImpl)) as T
                49 -> PresetsIntroViewModel(ViewModelCImpl.aiTAndCPrefs(viewModelCImpl),
                    SingletonCImpl.getPresetsAiAnalytics(singletonCImpl).get(), ViewModelCImpl.savedStateHandleOf(viewModelCImpl)) as T
                // Branches 11 and 50 both build their arguments from consentPrefs and
                // newConsentAnalytics, each making its own calls.
                50 -> PrivacySettingsViewModel(ViewModelCImpl.consentPrefs(viewModelCImpl),
                    ViewModelCImpl.newConsentAnalytics(viewModelCImpl)) as T
                51 -> RemoteFeatureIntroViewModel(SingletonCImpl.getRemoteFeatureManager(singletonCImpl).get(),
                    SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    ViewModelCImpl.createRemoteFeaturePrerequisitePrefs(viewModelCImpl),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl)) as T
                // Twelve arguments are resolved here, seven of them from viewModelCImpl helpers
                // called on each get().
                52 -> RemoteFeatureViewModel(SingletonCImpl.getRemoteFeatureState(singletonCImpl).get(),
                    SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(), SingletonCImpl.getRemoteFeatureManager(singletonCImpl).get(),
                    SingletonCImpl.getRemoteFeatureAnalytics(singletonCImpl).get(), ViewModelCImpl.savedStateHandleOf(viewModelCImpl),
                    ViewModelCImpl.remoteFeaturePrerequisitesUseCase(viewModelCImpl),
                    SingletonCImpl.getSelectedToolbarItemUseCase(singletonCImpl).get(),
                    ViewModelCImpl.remoteCustomPromptUseCase(viewModelCImpl),
                    ViewModelCImpl.updateToolbarItemThumbnailUseCase(viewModelCImpl),
                    ViewModelCImpl.updateOriginalImageUseCase(viewModelCImpl), ViewModelCImpl.bitmapToUriUseCase(viewModelCImpl),
                    ViewModelCImpl.defaultToolbarItemUseCase(viewModelCImpl)) as T
                53 -> SelfieInfoViewModel(ViewModelCImpl.savedStateHandleOf(viewModelCImpl),
                    ViewModelCImpl.createRemoteFeaturePrerequisitePrefs(viewModelCImpl)) as T
                54 -> SubscriptionViewModel(SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    ViewModelCImpl.newSubscriptionUseCase(viewModelCImpl), ViewModelCImpl.subscriptionFlagsUseCase(viewModelCImpl),
                    SingletonCImpl.getSubscriptionAnalytics(singletonCImpl).get(), SingletonCImpl.getStoreAnalytics(singletonCImpl).get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), ViewModelCImpl.freeTrialNotificationUseCase(viewModelCImpl),
                    SingletonCImpl.getPermissionAnalytics(singletonCImpl).get(),
                    SingletonCImpl.getBitmapInterchange(singletonCImpl).get()) as T
                55 -> SuperResViewModel(SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    ViewModelCImpl.superResFetchUseCase(viewModelCImpl), SingletonCImpl.getProjectState(singletonCImpl).get(),
                    SingletonCImpl.getSuperResAnalytics(singletonCImpl).get(), SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), SingletonCImpl.getBitmapInterchange(singletonCImpl).get(),
                    SingletonCImpl.getRateLimit(singletonCImpl).get()) as T
                56 -> TextPromptViewModel(ViewModelCImpl.savedStateHandleOf(viewModelCImpl),
                    ViewModelCImpl.textPromptAnalytics(viewModelCImpl)) as T
                57 -> TextToImageInputViewModel(SingletonCImpl.getInjectedDispatchers(singletonCImpl).get(),
                    SingletonCImpl.getProjectState(singletonCImpl).get(), SingletonCImpl.getTextToImageAnalytics(singletonCImpl).get(),
                    SingletonCImpl.getConfigFetcher(singletonCImpl).get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))
                        as T
                58 -> TextToImageResultsViewModel(ViewModelCImpl.textToImageEditorUseCase(viewModelCImpl),
                    ViewModelCImpl.textToImageGenerateUseCase(viewModelCImpl), SingletonCImpl.provideAuthInfo(singletonCImpl),
                    ViewModelCImpl.textToImageExportUseCase(viewModelCImpl),
                    SingletonCImpl.getTextToImageAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), SingletonCImpl.getReportContentUseCase(singletonCImpl).get())
                        as T
                59 -> TextToImageViewModel(SingletonCImpl.getTextToImageState(singletonCImpl).get(),
                    ViewModelCImpl.consentPrefs(viewModelCImpl), ViewModelCImpl.selectedTabUseCase(viewModelCImpl),
                    ViewModelCImpl.extractFacesUseCase(viewModelCImpl), ViewModelCImpl.selectedFaceUseCase(viewModelCImpl),
                    ViewModelCImpl.selectedAspectRatioUseCase(viewModelCImpl), ViewModelCImpl.textToImageNetworkUseCase(viewModelCImpl),
                    ViewModelCImpl.imageToImageNetworkUseCase(viewModelCImpl), ViewModelCImpl.selectedResultUseCase(viewModelCImpl),
                    ViewModelCImpl.textToImageRateLimitUseCase(viewModelCImpl), ViewModelCImpl.newSaveResultUseCase(viewModelCImpl),
                    ViewModelCImpl.newEditResultUseCase(viewModelCImpl), ViewModelCImpl.newUpscaleUseCase(viewModelCImpl),
                    SingletonCImpl.getPhotoleapBilling(singletonCImpl).get(), ViewModelCImpl.newHandleBackUseCase(viewModelCImpl),
                    SingletonCImpl.getReportContentUseCase(singletonCImpl).get(),
                    SingletonCImpl.getText2ImageAnalytics(singletonCImpl).get(),
                    ViewModelCImpl.newStyleUseCase(viewModelCImpl), ViewModelCImpl.savedStateHandleOf(viewModelCImpl)) as T
                // homeFeatureNavigationUseCase is also called in branch 42. Each branch makes its
                // own call.
                60 -> WhatsNewViewModel(ViewModelCImpl.homeFeatureNavigationUseCase(viewModelCImpl),
                    DefaultHomeItemFactory(), ViewModelCImpl.getWhatsNewAnalytics(viewModelCImpl),
                    ViewModelCImpl.savedStateHandleOf(viewModelCImpl), ViewModelCImpl.newWhatsNewHandler(viewModelCImpl),
                    SingletonCImpl.getFeatureFlags(singletonCImpl).get()) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
