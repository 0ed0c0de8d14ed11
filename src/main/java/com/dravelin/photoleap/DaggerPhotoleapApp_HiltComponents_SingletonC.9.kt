package com.dravelin.photoleap

import androidx.lifecycle.SavedStateHandle
import com.dravelin.adjust.toolbar.AdjustToolbarActiveToolFactory
import com.dravelin.adjust.toolbar.AdjustToolbarFactory
import com.dravelin.featureAiTransform.results.AiTransformResultsFeatureViewModel
import com.dravelin.featureAiTransform.toolbar.AiTransformFeatureViewModel
import com.dravelin.featureAiTransform.toolbar.AiTransformToolbarActiveToolFactory
import com.dravelin.featureAiVanish.toolbar.AiVanishToolbarActiveToolFactory
import com.dravelin.featureAiVanish.usecase.AiVanishFeatureViewModel
import com.dravelin.featureAutoAdjust.AutoAdjustFeatureViewModel
import com.dravelin.featureAutoAdjust.AutoAdjustToolbarActiveToolFactory
import com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel
import com.dravelin.featureBrushes.BrushFeatureViewModel
import com.dravelin.featureBrushes.toolbar.BrushesToolbarActiveToolFactory
import com.dravelin.featureCrop.CropApplyCanvasSingleLayerUseCase
import com.dravelin.featureCrop.CropApplyCanvasUseCase
import com.dravelin.featureCrop.CropApplyLayerUseCase
import com.dravelin.featureCrop.CropApplyUseCase
import com.dravelin.featureCrop.CropFeatureViewModel
import com.dravelin.featureCrop.CropProcessor
import com.dravelin.featureCutout.ai.AiBackgroundReplacementFeatureViewModel
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementFeatureViewModel
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory
import com.dravelin.featureCutout.cutout.CutoutToolbarItemFactory
import com.dravelin.featureCutout.cutout.usecase.CutoutUseCaseFactory
import com.dravelin.featureDoubleExposure.toolbar.DoubleExposureToolbarFactory
import com.dravelin.featureDoubleExposure.usecase.DoubleExposureUseCaseFactory
import com.dravelin.featureEditor.RestartWithImageUseCase
import com.dravelin.featureEditor.toolbar.ActiveToolbarManager
import com.dravelin.featureEditor.toolbar.CanvasToolbarActiveToolFactory
import com.dravelin.featureEditor.toolbar.EditorToolbarActiveToolFactory
import com.dravelin.featureEditor.toolbar.EditorToolbarFactory
import com.dravelin.featureEditor.toolbar.TopLevelUndoRedoTrait
import com.dravelin.featureEditor.usecase.FlipUseCase
import com.dravelin.featureEditor.usecase.LayerTempFileSaver
import com.dravelin.featureEditor.usecase.ReplaceLayerUseCase
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchFeatureViewModel
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchToolbarActiveToolFactory
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchToolbarItemFactory
import com.dravelin.featureHome.DefaultHomeItemFactory
import com.dravelin.featureHome.HomeFeatureNavigationUseCase
import com.dravelin.featureHome.WhatsNewUseCase
import com.dravelin.featureHome.whatsNew.WhatsNewHandler
import com.dravelin.featurePresetsAiCommon.factory.AiFilterToolbarActiveToolFactory
import com.dravelin.featurePresetsAiCommon.intro.PresetsIntroViewModel
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterFeatureViewModel
import com.dravelin.featureRemote.info.SelfieInfoViewModel
import com.dravelin.featureSegmentation.toolbar.SegmentationBarFactory
import com.dravelin.featureSkyReplacement.toolbar.SkyToolbarItemFactory
import com.dravelin.featureSkyReplacement.toolbar.SkyUseCaseFactory
import com.dravelin.featureSubscription.subscription.FreeTrialNotificationUseCase
import com.dravelin.featureUncrop.UncropFeatureViewModel
import com.dravelin.featureUncrop.results.UncropResultsFeatureViewModel
import com.dravelin.featureUncrop.toolbar.UncropToolbarFactory
import com.dravelin.filter.FilterToolbarFactory
import com.dravelin.filter.FilterUseCaseFactory
import com.dravelin.libBrushes.BrushProcessor
import com.dravelin.libCutout.CutoutProcessor
import com.dravelin.libFilter.DefaultFilterItemsFactory
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libRender.Blender
import com.dravelin.libRender.Blender2
import com.dravelin.libRender.Blitter
import com.dravelin.libRender.OverlayProcessor
import com.dravelin.libRender.TextureManager
import com.dravelin.libUtil.prefs.AiTAndCPrefs
import com.dravelin.libUtil.prefs.AppUsagePrefs
import com.dravelin.libUtil.prefs.FaceSwitchPrefs
import com.dravelin.libUtil.prefs.WhatsNewPrefs
import com.dravelin.photoleap.analytics.home.SettingsAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarFlagsUseCase
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import javax.inject.Provider

@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC private constructor() {
  /**
   * Holds the dependencies used to build view-model-scoped objects. Every lateinit property must
   * be assigned before any companion function reads it; an unassigned one throws
   * UninitializedPropertyAccessException when first read.
   */
  class ViewModelCImpl : PhotoleapApp_HiltComponents.ViewModelC() {
    companion object {
      @JvmStatic
      fun editorToolbarFactory(impl: ViewModelCImpl): EditorToolbarFactory {
        // Builds the whole editor toolbar graph on every call. Each constructor call below makes a
        // new object, so two calls never share a CropFeatureViewModel, a FilterToolbarFactory or
        // any other object built here. Only values fetched through singletonCImpl providers can be
        // shared.
        val providerProject = impl.singletonCImpl.projectState.get()
        val providerCropState = impl.singletonCImpl.cropState.get()
        val providerCropInterceptor = impl.singletonCImpl.cropInterceptor.get()
        val providerCropMarginInterceptor = impl.singletonCImpl.cropMarginInterceptor.get()
        val providerActiveFeatureProvider = impl.singletonCImpl.activeFeature.get()
        // createCropAspectRatioUseCase is called separately for the crop view model, the editor
        // toolbar factory and the canvas active-tool factory. Each one receives the result of its
        // own call.
        val cropAspectRatioUseCase = impl.createCropAspectRatioUseCase()
        // This is fetched here but used only when CropApplyUseCase is built below.
        val applyCropState = impl.singletonCImpl.cropState.get()
        val applyLayerCropState = impl.singletonCImpl.cropState.get()
        // provideCropHelper is called once per crop use case: here, for the canvas use case and
        // for the single-layer use case. Each use case gets the result of its own call.
        val applyLayerCropHelper = SingletonCImpl.provideCropHelper(impl.singletonCImpl)
        val applyLayerProject = impl.singletonCImpl.projectState.get()
        val applyLayerRenderEngine = impl.singletonCImpl.createRenderEngine()
        // The textureManager field is cast to SwitchingProvider and its result to TextureManager.
        // If the field ever holds another Provider type, or its get() returns another type, this
        // throws ClassCastException at runtime rather than failing at build time.
        val applyLayerTextureManager = (impl.singletonCImpl.textureManager as
            SingletonCImpl.SwitchingProvider<*>).get() as TextureManager
        // The Provider itself is passed, not a resolved CropProcessor, so the use case decides
        // when a processor is obtained. cropProcessorProvider must already be assigned, or reading
        // it throws.
        val applyLayerCropProcessor = impl.cropProcessorProvider
        val cropApplyLayerUseCase = CropApplyLayerUseCase(
            cropState = applyLayerCropState,
            cropHelper = applyLayerCropHelper,
            projectState = applyLayerProject,
            renderEngine = applyLayerRenderEngine,
            textureManager = applyLayerTextureManager,
            cropProcessorProvider = applyLayerCropProcessor,
          )

        // The canvas variant takes no render engine, texture manager or processor. It works only
        // from project state, crop state and the crop helper.
        val applyCanvasProject = impl.singletonCImpl.projectState.get()
        val applyCanvasCropState = impl.singletonCImpl.cropState.get()
        val applyCanvasCropHelper = SingletonCImpl.provideCropHelper(impl.singletonCImpl)
        val cropApplyCanvasUseCase = CropApplyCanvasUseCase(
            projectState = applyCanvasProject,
            cropState = applyCanvasCropState,
            cropHelper = applyCanvasCropHelper,
          )

        val canvasSingleLayerCropState = impl.singletonCImpl.cropState.get()
        val canvasSingleLayerCropHelper = SingletonCImpl.provideCropHelper(impl.singletonCImpl)
        val canvasSingleLayerProject = impl.singletonCImpl.projectState.get()
        val canvasSingleLayerRenderEngine = impl.singletonCImpl.createRenderEngine()
        val canvasSingleLayerTextureManager = (impl.singletonCImpl.textureManager as
            SingletonCImpl.SwitchingProvider<*>).get() as TextureManager
        // This is the same cropProcessorProvider handed to CropApplyLayerUseCase, so both use
        // cases obtain processors from one Provider.
        val canvasSingleLayerCropProcessor = impl.cropProcessorProvider
        val cropApplyCanvasSingleLayerUseCase = CropApplyCanvasSingleLayerUseCase(
            cropState = canvasSingleLayerCropState,
            cropHelper = canvasSingleLayerCropHelper,
            projectState = canvasSingleLayerProject,
            renderEngine = canvasSingleLayerRenderEngine,
            textureManager = canvasSingleLayerTextureManager,
            cropProcessorProvider = canvasSingleLayerCropProcessor,
          )

        // This has to come after the three crop apply use cases because it takes them as
        // constructor arguments. CropApplyUseCase delegates to the layer, canvas and single-layer
        // variants.
        val cropApplyUseCase = CropApplyUseCase(
            cropState = applyCropState,
            applyLayerUseCase = cropApplyLayerUseCase,
            applyCanvasUseCase = cropApplyCanvasUseCase,
            applyCanvasSingleLayerUseCase = cropApplyCanvasSingleLayerUseCase,
          )

        val loadingUseCase = impl.singletonCImpl.loadingUseCase.get()
        val layerFocusUseCase = impl.createLayerFocusUseCase()
        val editorAnalytics = impl.singletonCImpl.editorAnalytics.get()
        val cropFeatureViewModel = CropFeatureViewModel(
            projectState = providerProject,
            cropState = providerCropState,
            cropInterceptor = providerCropInterceptor,
            cropMarginInterceptor = providerCropMarginInterceptor,
            activeFeature = providerActiveFeatureProvider,
            aspectRatioUseCase = cropAspectRatioUseCase,
            applyUseCase = cropApplyUseCase,
            loadingUseCase = loadingUseCase,
            layerFocusUseCase = layerFocusUseCase,
            editorAnalytics = editorAnalytics,
          )

        // Only the companion object is loaded here; its value is not used.
        FilterToolbarFactory.Companion
        // Every Context in this function comes from the application context module. None is tied
        // to an Activity.
        val filterContext = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)
        val defaultFilterItemsFactory = DefaultFilterItemsFactory(
            context = filterContext,
          )

        val preProcessorResultStore = impl.singletonCImpl.preProcessorResultStore.get()
        val filterToolbarFactory = FilterToolbarFactory(
            filterItemsFactory = defaultFilterItemsFactory,
            preProcessorResultStore = preProcessorResultStore,
          )

        val editorAspectRatioUseCase = impl.createCropAspectRatioUseCase()
        val toolbarFlagsContext = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)
        val aiTAndCContext = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)
        // AiTAndCPrefs and FaceSwitchPrefs are built fresh on each call and reach
        // ToolbarFlagsUseCase only through its constructor.
        val aiTAndCPrefs = AiTAndCPrefs(aiTAndCContext)
        val faceSwitchContext = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)
        val faceSwitchPrefs = FaceSwitchPrefs(faceSwitchContext)
        val featureFlags = impl.singletonCImpl.featureFlags.get()
        val toolbarFlagsUseCase = ToolbarFlagsUseCase(
            context = toolbarFlagsContext,
            aiTAndCPrefs = aiTAndCPrefs,
            faceSwitchPrefs = faceSwitchPrefs,
            featureFlags = featureFlags,
          )

        val autoAdjustProject = impl.singletonCImpl.projectState.get()
        val autoAdjustPreProcessorUseCase = impl.singletonCImpl.preProcessorUseCase.get()
        val autoAdjustLoadingUseCase = impl.singletonCImpl.loadingUseCase.get()
        val autoAdjustRenderer = impl.createRenderer()
        val autoAdjustRenderEngine = impl.singletonCImpl.createRenderEngine()
        val autoAdjustEditorAnalytics = impl.singletonCImpl.editorAnalytics.get()
        val autoAdjustFeatureViewModel = AutoAdjustFeatureViewModel(
            projectState = autoAdjustProject,
            preProcessorUseCase = autoAdjustPreProcessorUseCase,
            loadingUseCase = autoAdjustLoadingUseCase,
            renderer = autoAdjustRenderer,
            renderEngine = autoAdjustRenderEngine,
            editorAnalytics = autoAdjustEditorAnalytics,
          )

        val skyReplacementUseCase = impl.createSkyReplacementUseCase()
        val skyProject = impl.singletonCImpl.projectState.get()
        val skyState = impl.singletonCImpl.skyReplacementState.get()
        val skyUseCaseFactory = SkyUseCaseFactory(
            useCase = skyReplacementUseCase,
            projectState = skyProject,
            skyReplacementState = skyState,
          )

        val doubleExposureUseCase = impl.createDoubleExposureUseCase()
        val doubleExposureProject = impl.singletonCImpl.projectState.get()
        val doubleExposureState = impl.singletonCImpl.doubleExposureState.get()
        val doubleExposureBrushState = impl.singletonCImpl.brushState.get()
        val doubleExposureAnalytics = impl.singletonCImpl.editorAnalytics.get()
        val doubleExposureUseCaseFactory = DoubleExposureUseCaseFactory(
            useCase = doubleExposureUseCase,
            projectState = doubleExposureProject,
            doubleExposureState = doubleExposureState,
            brushState = doubleExposureBrushState,
            editorAnalytics = doubleExposureAnalytics,
          )

        val cutoutLayerBrushUseCase = impl.createLayerBrushUseCase()
        val cutoutBrushState = impl.singletonCImpl.brushState.get()
        val cutoutState = impl.singletonCImpl.cutoutState.get()
        val cutoutRenderer = impl.createRenderer()
        val cutoutProject = impl.singletonCImpl.projectState.get()
        val cutoutAnalytics = impl.singletonCImpl.editorAnalytics.get()
        val cutoutRenderEngine = impl.singletonCImpl.createRenderEngine()
        val cutoutSegmentationUseCase = impl.singletonCImpl.segmentationUseCase.get()
        val cutoutPreProcessorUseCase = impl.singletonCImpl.preProcessorUseCase.get()
        val cutoutLoadingUseCase = impl.singletonCImpl.loadingUseCase.get()
        val cutoutFeatureNavigation = impl.singletonCImpl.featureNavigationState.get()
        val cutoutUseCaseFactory = CutoutUseCaseFactory(
            brushUseCase = cutoutLayerBrushUseCase,
            brushState = cutoutBrushState,
            cutoutState = cutoutState,
            renderer = cutoutRenderer,
            projectState = cutoutProject,
            editorAnalytics = cutoutAnalytics,
            renderEngine = cutoutRenderEngine,
            segmentationUseCase = cutoutSegmentationUseCase,
            preProcessorUseCase = cutoutPreProcessorUseCase,
            loadingUseCase = cutoutLoadingUseCase,
            featureNavigationState = cutoutFeatureNavigation,
          )

        val adjustProject = impl.singletonCImpl.projectState.get()
        val adjustRenderer = impl.createRenderer()
        val adjustSegmentationUseCase = impl.singletonCImpl.segmentationUseCase.get()
        val adjustHighlightUseCase = impl.createSegmentationHighlightUseCase()
        val adjustPreProcessorUseCase = impl.singletonCImpl.preProcessorUseCase.get()
        val adjustLoadingUseCase = impl.singletonCImpl.loadingUseCase.get()
        val adjustAnalytics = impl.singletonCImpl.editorAnalytics.get()
        val adjustRenderEngine = impl.singletonCImpl.createRenderEngine()
        val adjustToolbarFactory = AdjustToolbarFactory(
            projectState = adjustProject,
            renderer = adjustRenderer,
            segmentationUseCase = adjustSegmentationUseCase,
            segmentationHighlightUseCase = adjustHighlightUseCase,
            preProcessorUseCase = adjustPreProcessorUseCase,
            loadingUseCase = adjustLoadingUseCase,
            editorAnalytics = adjustAnalytics,
            renderEngine = adjustRenderEngine,
          )

        val exposureContext = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)
        val exposureState = impl.singletonCImpl.doubleExposureState.get()
        val exposureBrushState = impl.singletonCImpl.brushState.get()
        val doubleExposureToolbarFactory = DoubleExposureToolbarFactory(
            context = exposureContext,
            doubleExposureState = exposureState,
            brushState = exposureBrushState,
          )

        val skyToolbarContext = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)
        val skyToolbarBrushState = impl.singletonCImpl.brushState.get()
        val skyToolbarState = impl.singletonCImpl.skyReplacementState.get()
        val skyToolbarItemFactory = SkyToolbarItemFactory(
            context = skyToolbarContext,
            brushState = skyToolbarBrushState,
            skyReplacementState = skyToolbarState,
          )

        // These factories take no dependencies, so they are constructed directly with no lookup.
        val adjustActiveToolFactory = AdjustToolbarActiveToolFactory()
        val autoAdjustActiveToolFactory = AutoAdjustToolbarActiveToolFactory()
        // SegmentationBarFactory gets the segmentation use case from the singleton provider. It
        // gets the highlight use case from a fresh createSegmentationHighlightUseCase call,
        // separate from the one given to AdjustToolbarFactory.
        val segmentationProvider = impl.singletonCImpl.segmentationUseCase.get()
        val segmentationHighlight = impl.createSegmentationHighlightUseCase()
        val segmentationBarFactory = SegmentationBarFactory(
            segmentationUseCaseProvider = segmentationProvider,
            segmentationHighlightUseCaseProvider = segmentationHighlight,
          )

        val backgroundFactory = impl.singletonCImpl.backgroundReplacementItemFactory.get()
        // View models are passed as Providers, not instances, so they are only obtained when the
        // active-tool factory calls get(). The same holds for the AI background, AI filter, brush,
        // AI transform, AI vanish, uncrop and face switch providers below.
        val backgroundViewModel = impl.backgroundReplacementFeatureViewModelProvider
        val aiBackgroundViewModel = impl.aiBackgroundReplacementFeatureViewModelProvider
        val backgroundToolbarActiveToolFactory = BackgroundReplacementToolbarActiveToolFactory(
            backgroundReplacementItemFactory = backgroundFactory,
            backgroundReplacementFeatureViewModel = backgroundViewModel,
            aiBackgroundReplacementFeatureViewModel = aiBackgroundViewModel,
          )

        val aiFilterViewModel = impl.aiFilterFeatureViewModelProvider
        val aiFilterToolbarActiveToolFactory = AiFilterToolbarActiveToolFactory(
            aiFilterViewModel = aiFilterViewModel,
          )

        val brushesToolbarBrushState = impl.singletonCImpl.brushState.get()
        val brushesToolbarBrushViewModel = impl.brushFeatureViewModelProvider
        val brushesToolbarActiveToolFactory = BrushesToolbarActiveToolFactory(
            brushState = brushesToolbarBrushState,
            brushFeatureViewModel = brushesToolbarBrushViewModel,
          )

        val aiTransformBrushState = impl.singletonCImpl.brushState.get()
        val aiTransformViewModel = impl.aiTransformFeatureViewModelProvider
        val aiTransformResultsViewModel = impl.aiTransformResultsFeatureViewModelProvider
        val aiTransformToolbarActiveToolFactory = AiTransformToolbarActiveToolFactory(
            brushState = aiTransformBrushState,
            aiTransformFeatureViewModel = aiTransformViewModel,
            aiTransformResultsFeatureViewModel = aiTransformResultsViewModel,
          )

        val aiVanishBrushState = impl.singletonCImpl.brushState.get()
        val aiVanishViewModel = impl.aiVanishFeatureViewModelProvider
        val aiVanishToolbarActiveToolFactory = AiVanishToolbarActiveToolFactory(
            brushState = aiVanishBrushState,
            aiVanishFeatureViewModel = aiVanishViewModel,
          )

        // The cutout toolbar item factory needs only cutout state and analytics. It fetches them
        // again rather than reusing the values passed to CutoutUseCaseFactory.
        val cutoutState2 = impl.singletonCImpl.cutoutState.get()
        val cutoutAnalytics2 = impl.singletonCImpl.editorAnalytics.get()
        val cutoutToolbarItemFactory = CutoutToolbarItemFactory(
            cutoutState = cutoutState2,
            editorAnalytics = cutoutAnalytics2,
          )

        // Uncrop uses its own aspect ratio use case, not the crop one built above.
        val uncropAspectRatioUseCase = impl.createUncropAspectRatioUseCase()
        val uncropViewModel = impl.uncropFeatureViewModelProvider
        val uncropResultsViewModel = impl.uncropResultsFeatureViewModelProvider
        val uncropResultsState = impl.singletonCImpl.uncropResultsState.get()
        val uncropToolbarFactory = UncropToolbarFactory(
            aspectRatiosUseCase = uncropAspectRatioUseCase,
            uncropViewModel = uncropViewModel,
            uncropResultsViewModel = uncropResultsViewModel,
            uncropResultsState = uncropResultsState,
          )

        // Kotlin evaluates the named arguments below in the order written. So each provider or
        // create call runs once per call of this function, in the order project state, renderer,
        // render engine, analytics, navigation state, loading use case.
        val zoomState = impl.singletonCImpl.zoomState.get()
        val filterUseCaseFactory = FilterUseCaseFactory(
            projectState = impl.singletonCImpl.projectState.get(),
            renderer = impl.createRenderer(),
            renderEngine = impl.singletonCImpl.createRenderEngine(),
            editorAnalytics = impl.singletonCImpl.editorAnalytics.get(),
            featureNavigationState = impl.singletonCImpl.featureNavigationState.get(),
            loadingUseCase = impl.singletonCImpl.loadingUseCase.get(),
          )

        val flipUseCase = FlipUseCase(projectState = impl.singletonCImpl.projectState.get())
        val undoRedoTrait = TopLevelUndoRedoTrait(projectState =
            impl.singletonCImpl.projectState.get())
        val activeFeatureProvider = impl.singletonCImpl.activeFeature.get()
        val toolbarLaunchBus = impl.singletonCImpl.toolbarLaunchBus.get()
        val billingProvider = impl.singletonCImpl.photoleapBilling.get()
        val aspectRatioUseCase = impl.createCropAspectRatioUseCase()
        val canvasEditorAnalytics = impl.singletonCImpl.editorAnalytics.get()
        val canvasToolbarActiveToolFactory = CanvasToolbarActiveToolFactory(
            aspectRatioUseCase = aspectRatioUseCase,
            editorAnalytics = canvasEditorAnalytics,
          )

        // This property holds a Provider, not a view model, despite its name.
        // FaceSwitchToolbarActiveToolFactory receives the Provider.
        val faceSwitchFeatureViewModel = impl.faceSwitchFeatureViewModel
        val faceSwitchToolbarItemFactory = FaceSwitchToolbarItemFactory(
            context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule),
          )

        val faceSwitchToolbarActiveToolFactory = FaceSwitchToolbarActiveToolFactory(
            faceSwitchFeatureViewModel = faceSwitchFeatureViewModel,
            faceSwitchToolbarItemFactory = faceSwitchToolbarItemFactory,
          )

        // ActiveToolbarManager receives its own new EditorToolbarActiveToolFactory, built on every
        // call.
        val editorToolbarActiveToolFactory = EditorToolbarActiveToolFactory()
        val activeToolbarManager = ActiveToolbarManager(editorToolbarActiveToolFactory =
            editorToolbarActiveToolFactory)

        // The argument list must match the EditorToolbarFactory constructor parameter for
        // parameter. Each named argument maps one value built above to one parameter.
        return EditorToolbarFactory(
          cropFeatureViewModel = cropFeatureViewModel,
          filterToolbarFactory = filterToolbarFactory,
          aspectRatiosUseCase = editorAspectRatioUseCase,
          toolbarFlagsUseCase = toolbarFlagsUseCase,
          autoAdjustFeatureViewModel = autoAdjustFeatureViewModel,
          skyUseCaseFactory = skyUseCaseFactory,
          doubleExposureUseCaseFactory = doubleExposureUseCaseFactory,
          cutoutUseCaseFactory = cutoutUseCaseFactory,
          adjustToolbarFactory = adjustToolbarFactory,
          doubleExposureToolbarFactory = doubleExposureToolbarFactory,
          skyToolbarItemFactory = skyToolbarItemFactory,
          adjustToolbarActiveToolFactory = adjustActiveToolFactory,
          autoAdjustToolbarActiveToolFactory = autoAdjustActiveToolFactory,
          segmentationBarFactory = segmentationBarFactory,
          backgroundReplacementToolbarActiveToolFactory = backgroundToolbarActiveToolFactory,
          aiFilterToolbarActiveToolFactory = aiFilterToolbarActiveToolFactory,
          brushesToolbarActiveToolFactory = brushesToolbarActiveToolFactory,
          aiTransformToolbarActiveToolFactory = aiTransformToolbarActiveToolFactory,
          aiVanishToolbarActiveToolFactory = aiVanishToolbarActiveToolFactory,
          cutoutToolbarItemFactory = cutoutToolbarItemFactory,
          uncropToolbarFactory = uncropToolbarFactory,
          zoomState = zoomState,
          filterUseCaseFactory = filterUseCaseFactory,
          flipUseCase = flipUseCase,
          topLevelUndoRedoTrait = undoRedoTrait,
          activeFeatureProvider = activeFeatureProvider,
          toolbarLaunchBus = toolbarLaunchBus,
          photoleapBilling = billingProvider,
          canvasToolbarActiveToolFactory = canvasToolbarActiveToolFactory,
          faceSwitchToolbarActiveToolFactory = faceSwitchToolbarActiveToolFactory,
          activeToolbarManager = activeToolbarManager,
        )
      }

      /**
       * A new FreeTrialNotificationUseCase is built on every call, with the application context
       * and the singleton feature flags.
       */
      @JvmStatic
      fun freeTrialNotificationUseCase(impl: ViewModelCImpl): FreeTrialNotificationUseCase =
          FreeTrialNotificationUseCase(
        context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule),
        featureFlags = impl.singletonCImpl.featureFlags.get(),
      )

      /**
       * This uses the same SwitchingProvider cast as the toolbar factory, so a textureManager
       * field of another Provider type throws ClassCastException here too.
       */
      @JvmStatic
      fun layerTempFileSaver(impl: ViewModelCImpl): LayerTempFileSaver = LayerTempFileSaver(
        textureManager = (impl.singletonCImpl.textureManager as SingletonCImpl.SwitchingProvider<*>).get() as TextureManager,
        fileHandler = impl.singletonCImpl.fileHandler.get(),
        projectState = impl.singletonCImpl.projectState.get(),
        renderEngineProvider = impl.singletonCImpl.createRenderEngine(),
        loadingUseCase = impl.singletonCImpl.loadingUseCase.get(),
        bitmapInterchange = impl.singletonCImpl.bitmapInterchange.get(),
      )

      @JvmStatic
      fun homeFeatureNavigationUseCase(impl: ViewModelCImpl): HomeFeatureNavigationUseCase =
          HomeFeatureNavigationUseCase(
        projectState = impl.singletonCImpl.projectState.get(),
        homeAnalytics = impl.singletonCImpl.homeAnalytics.get(),
        motionleapAnalytics = impl.singletonCImpl.motionleapAnalytics.get(),
        whatsNewAnalytics = impl.createWhatsNewAnalytics(),
      )

      /**
       * This needs the same texture manager cast as LayerTempFileSaver. The uuidProvider is taken
       * from the singleton component.
       */
      @JvmStatic
      fun replaceLayerUseCase(impl: ViewModelCImpl): ReplaceLayerUseCase = ReplaceLayerUseCase(
        textureManager = (impl.singletonCImpl.textureManager as SingletonCImpl.SwitchingProvider<*>).get() as TextureManager,
        fileHandler = impl.singletonCImpl.fileHandler.get(),
        uuidProvider = impl.singletonCImpl.uuidProvider.get(),
        projectState = impl.singletonCImpl.projectState.get(),
      )

      /**
       * AppUsagePrefs, WhatsNewPrefs, WhatsNewHandler and DefaultHomeItemFactory are new objects
       * on every call. Only featureFlags comes from the singleton component.
       */
      @JvmStatic
      fun whatsNewUseCase(impl: ViewModelCImpl): WhatsNewUseCase {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)
        val appUsagePrefs = AppUsagePrefs(context)
        val whatsNewContext = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)
        val whatsNewPrefs = WhatsNewPrefs(whatsNewContext)
        // WhatsNewHandler reads its state only through the WhatsNewPrefs built just above.
        val whatsNewHandler = WhatsNewHandler(prefs = whatsNewPrefs)
        val homeItemFactory = DefaultHomeItemFactory()
        val featureFlags = impl.singletonCImpl.featureFlags.get()
        return WhatsNewUseCase(
          appUsagePrefs = appUsagePrefs,
          whatsNewHandler = whatsNewHandler,
          homeItemFactory = homeItemFactory,
          featureFlags = featureFlags,
        )
      }

      /**
       * The new-layer use case comes from a fresh createNewLayerUseCase call on this component.
       */
      @JvmStatic
      fun restartWithImageUseCase(impl: ViewModelCImpl): RestartWithImageUseCase =
          RestartWithImageUseCase(
        state = impl.singletonCImpl.projectState.get(),
        newLayerUseCase = impl.createNewLayerUseCase(),
        loadingUseCase = impl.singletonCImpl.loadingUseCase.get(),
      )

      /**
       * SettingsAnalytics wraps the singleton analytics instance.
       */
      @JvmStatic
      fun settingsAnalytics(impl: ViewModelCImpl): SettingsAnalytics = SettingsAnalytics(
        analytics = impl.singletonCImpl.analytics.get(),
      )
    }

    /**
     * Every companion function reads singleton-scoped dependencies through this reference. It must
     * be assigned before any of them is called.
     */
    lateinit var singletonCImpl: SingletonCImpl

    lateinit var savedStateHandle: SavedStateHandle

    lateinit var avatarBundleViewModelProvider: Provider<AvatarBundleViewModel>

    lateinit var blitter: Provider<Blitter>

    lateinit var blender: Provider<Blender>

    lateinit var blender2: Provider<Blender2>

    lateinit var overlayProcessor: Provider<OverlayProcessor>

    lateinit var filterProcessor: Provider<FilterProcessor>

    lateinit var cutoutProcessor: Provider<CutoutProcessor>

    lateinit var brushProcessor: Provider<BrushProcessor>

    /**
     * This is passed as a Provider to both crop apply use cases that take a processor, so they can
     * obtain a CropProcessor when they need one.
     */
    lateinit var cropProcessorProvider: Provider<CropProcessor>

    lateinit var backgroundReplacementFeatureViewModelProvider:
        Provider<BackgroundReplacementFeatureViewModel>

    lateinit var aiBackgroundReplacementFeatureViewModelProvider:
        Provider<AiBackgroundReplacementFeatureViewModel>

    lateinit var aiFilterFeatureViewModelProvider: Provider<AiFilterFeatureViewModel>

    lateinit var brushFeatureViewModelProvider: Provider<BrushFeatureViewModel>

    lateinit var aiTransformFeatureViewModelProvider: Provider<AiTransformFeatureViewModel>

    lateinit var aiTransformResultsFeatureViewModelProvider:
        Provider<AiTransformResultsFeatureViewModel>

    lateinit var aiVanishFeatureViewModelProvider: Provider<AiVanishFeatureViewModel>

    lateinit var uncropFeatureViewModelProvider: Provider<UncropFeatureViewModel>

    lateinit var uncropResultsFeatureViewModelProvider: Provider<UncropResultsFeatureViewModel>

    /**
     * This is a Provider despite the name without a Provider suffix. It is read directly by
     * editorToolbarFactory.
     */
    lateinit var faceSwitchFeatureViewModel: Provider<FaceSwitchFeatureViewModel>

    lateinit var presetsIntroViewModelProvider: Provider<PresetsIntroViewModel>

    lateinit var selfieInfoViewModel: Provider<SelfieInfoViewModel>
  }
}
