package com.dravelin.photoleap

import android.util.Size
import androidx.lifecycle.SavedStateHandle
import com.dravelin.export.store.PrepareForBeforeAfterExportUseCase
import com.dravelin.export.usecase.ExportCompressionUseCase
import com.dravelin.export.usecase.ExportEnhanceUseCase
import com.dravelin.export.usecase.ExportPrintUseCase
import com.dravelin.export.usecase.ExportSettingsUseCase
import com.dravelin.export.usecase.ExportUseCase
import com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel
import com.dravelin.featureAvatar.ui.avatarPicker.AvatarPickerViewModel
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel
import com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroViewModel
import com.dravelin.featureAvatar.ui.root.AvatarRootViewModel
import com.dravelin.featureAvatar.ui.showAvatar.AvatarImageViewModel
import com.dravelin.featureBrushes.BrushUseCase
import com.dravelin.featureColorize.ColorizeViewModel
import com.dravelin.featureColorize.usecase.ColorizeFetchUseCase
import com.dravelin.featureConsent.ConsentAnalytics
import com.dravelin.featureConsent.ConsentViewModel
import com.dravelin.featureCrop.CropAnimateUseCase
import com.dravelin.featureCrop.CropPinchScaleUseCase
import com.dravelin.featureCrop.CropResizeUseCase
import com.dravelin.featureCrop.CropTranslateUseCase
import com.dravelin.featureCrop.intercept.CropGestureInterceptor
import com.dravelin.featureCutout.ai.AiBackgroundReplacementFeatureViewModel
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementFeatureViewModel
import com.dravelin.featureCutout.cutout.usecase.CutoutFeatureViewModel
import com.dravelin.featureEditor.di.EditorModule
import com.dravelin.featureEditor.intercept.InterceptModule_ProvidesTouchInterceptorChainFactory
import com.dravelin.featureEditor.touch.ActiveProjectTouchInterceptor
import com.dravelin.featureEditor.touch.TouchUseCase
import com.dravelin.featureEditor.usecase.CanvasBounceBackAnimationUseCase
import com.dravelin.featureEditor.usecase.ExportEditorUseCase
import com.dravelin.featureEditor.usecase.LayerOptionUseCase
import com.dravelin.featureEditor.usecase.MoveLayerUseCase
import com.dravelin.featureEditor.usecase.OverlayUseCase
import com.dravelin.featureEditor.usecase.PinchBoundingBoxUseCase
import com.dravelin.featureEditor.usecase.RenderUseCase
import com.dravelin.featureEditor.usecase.ResizeLayerUseCase
import com.dravelin.featureEditor.usecase.RotateLayerUseCase
import com.dravelin.featureEditor.usecase.SelectedLayerUseCase
import com.dravelin.featureEditor.usecase.TransformCanvasUseCase
import com.dravelin.featureFaceSwitch.intro.FaceSwitchIntroViewModel
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchFeatureViewModel
import com.dravelin.featureFaceSwitch.usecases.FaceSwapUseCase
import com.dravelin.featureFaceSwitch.usecases.FaceSwitchUseCase
import com.dravelin.featureFaceSwitch.usecases.UpdateProjectUseCase
import com.dravelin.featureHome.whatsNew.WhatsNewHandler
import com.dravelin.featureHome.whatsNew.WhatsNewViewModel
import com.dravelin.featurePrint.zazzle.usecases.ZazzleUseCase
import com.dravelin.featureRemote.info.SelfieInfoViewModel
import com.dravelin.featureRemote.intro.RemoteFeatureIntroViewModel
import com.dravelin.featureRenderer.CanvasExporter
import com.dravelin.featureSubscription.subscription.SubscriptionUseCase
import com.dravelin.featureSuperRes.SuperResViewModel
import com.dravelin.libAutoAdjust.AutoAdjustProcessor
import com.dravelin.libBrushes.BrushProcessor
import com.dravelin.libCutout.CutoutProcessor
import com.dravelin.libFaceDetection.usecase.FaceCropUseCase
import com.dravelin.libFocus.LayerFocusUseCase
import com.dravelin.libFocus.margins.MarginsGestureInterceptor
import com.dravelin.libImageVerification.nsfw.NsfwVerifier
import com.dravelin.libRender.Blender
import com.dravelin.libRender.Blender2
import com.dravelin.libRender.Blitter
import com.dravelin.libRender.CanvasBackground
import com.dravelin.libRender.OverlayProcessor
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libUiComponents.textPrompt.TextPromptViewModel
import com.dravelin.libUtil.prefs.FaceSwitchPrefs
import com.dravelin.libUtil.prefs.WhatsNewPrefs
import com.dravelin.photoleap.analytics.home.WhatsNewAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarItemUseCaseManager
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.ToolbarUseCase
import com.dravelin.text2image.HandleBackUseCase
import com.dravelin.text2image.StyleUseCase
import com.dravelin.text2image.TextToImageViewModel
import com.dravelin.text2image.actionbar.EditResultUseCase
import com.dravelin.text2image.actionbar.SaveResultUseCase
import com.dravelin.text2image.network.TextToImageErrorMapper
import com.dravelin.text2image.network.enhance.TextToImageEnhanceNetworkUseCase
import com.dravelin.text2image.ui.input.TextToImageInputViewModel
import com.dravelin.text2image.ui.results.TextToImageResultsViewModel
import com.dravelin.text2image.ui.results.UpscaleUseCase
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import javax.inject.Provider

/**
 * All wiring here passes constructor arguments by position, so each argument list must follow the
 * constructor's parameter order. Arguments of the same type (for example the several projectState
 * values) can be swapped without a compile error, so reordering needs checking against the
 * constructors.
 */
@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC {
  // View-model scoped component: holds the view-model providers and builds the use cases they need.
  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    val savedStateHandle: SavedStateHandle
  ) : PhotoleapApp_HiltComponents.ViewModelC() {
    /**
     * These lateinit providers must be assigned before they are first read. A read before
     * assignment throws UninitializedPropertyAccessException. newExportEditorUseCase reads blitter
     * and blender directly, so it relies on them already being set.
     */
    lateinit var avatarImageViewModel: Provider<AvatarImageViewModel>

    lateinit var avatarIndividualCollectorPhotosViewModel:
        Provider<AvatarIndividualCollectorPhotosViewModel>

    lateinit var avatarPackIntroViewModel: Provider<AvatarPackIntroViewModel>

    lateinit var avatarPickerViewModel: Provider<AvatarPickerViewModel>

    lateinit var avatarRootViewModel: Provider<AvatarRootViewModel>

    lateinit var avatarVideoExportViewModel: Provider<AvatarVideoExportViewModel>

    lateinit var colorizeViewModel: Provider<ColorizeViewModel>

    lateinit var consentViewModel: Provider<ConsentViewModel>

    lateinit var canvasBackground: Provider<CanvasBackground>

    lateinit var blitter: Provider<Blitter>

    lateinit var blender: Provider<Blender>

    lateinit var blender2: Provider<Blender2>

    lateinit var overlayProcessor: Provider<OverlayProcessor>

    lateinit var autoAdjustProcessorProvider: Provider<AutoAdjustProcessor>

    lateinit var cutoutProcessor: Provider<CutoutProcessor>

    lateinit var brushProcessor: Provider<BrushProcessor>

    lateinit var backgroundReplacementFeatureViewModelProvider:
        Provider<BackgroundReplacementFeatureViewModel>

    lateinit var aiBackgroundReplacementFeatureViewModelProvider:
        Provider<AiBackgroundReplacementFeatureViewModel>

    lateinit var faceSwitchFeatureViewModel: Provider<FaceSwitchFeatureViewModel>

    lateinit var faceSwitchIntroViewModelProvider: Provider<FaceSwitchIntroViewModel>

    lateinit var remoteFeatureIntroViewModelProvider: Provider<RemoteFeatureIntroViewModel>

    lateinit var selfieInfoViewModel: Provider<SelfieInfoViewModel>

    lateinit var superResViewModel: Provider<SuperResViewModel>

    lateinit var textPromptViewModelProvider: Provider<TextPromptViewModel>

    lateinit var textToImageInputViewModel: Provider<TextToImageInputViewModel>

    lateinit var textToImageResultsViewModel: Provider<TextToImageResultsViewModel>

    lateinit var textToImageViewModel: Provider<TextToImageViewModel>

    lateinit var whatsNewViewModel: Provider<WhatsNewViewModel>

    /**
     * Static factories for objects that have no provider of their own. Each call builds new
     * instances of every type created here by a direct constructor call. State shared between
     * objects reaches them only through the singletonCImpl providers.
     */
    companion object {
      @JvmStatic
      fun newFaceSwitchUseCase(impl: ViewModelCImpl): FaceSwitchUseCase {
        // FaceSwapUseCase is constructed inline, so every FaceSwitchUseCase gets its own
        // FaceSwapUseCase.
        return FaceSwitchUseCase(impl.createFaceDetectionUseCase(), impl.createFaceCropUseCase(),
            FaceSwapUseCase(impl.singletonCImpl.createOpenCv(), impl.singletonCImpl.injectedDispatchers.get()), impl.singletonCImpl.createRenderEngine(),
            impl.singletonCImpl.textureManager.get())
      }

      @JvmStatic
      fun `newSaveResultUseCase`(impl: ViewModelCImpl): SaveResultUseCase {
        return SaveResultUseCase(impl.singletonCImpl.textToImageState.get(), impl.singletonCImpl.fileHandler.get(),
            impl.singletonCImpl.text2ImageAnalytics.get())
      }

      @JvmStatic
      fun newColorizeFetchUseCase(impl: ViewModelCImpl): ColorizeFetchUseCase {
        return ColorizeFetchUseCase(impl.singletonCImpl.predictAsyncRepository.get(), impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.bitmapRetriever.get(), impl.singletonCImpl.uuidProvider.get(), impl.createResizerUseCase())
      }

      // The get* accessors delegate to the instance's create* methods, so external callers and
      // internal consumers go through the same construction path.
      @JvmStatic
      fun getFaceCropUseCase(impl: ViewModelCImpl): FaceCropUseCase {
        return impl.createFaceCropUseCase()
      }

      @JvmStatic
      fun `newEditResultUseCase`(impl: ViewModelCImpl): EditResultUseCase {
        return EditResultUseCase(impl.singletonCImpl.textToImageState.get(), impl.singletonCImpl.fileHandler.get())
      }

      @JvmStatic
      fun newPrepareForBeforeAfterExportUseCase(impl: ViewModelCImpl): PrepareForBeforeAfterExportUseCase {
        return PrepareForBeforeAfterExportUseCase(impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.exportMediaStore.get(), impl.singletonCImpl.uuidProvider.get(), SingletonCImpl.provideShareableMediaFactory(impl.singletonCImpl))
      }

      @JvmStatic
      fun newUpdateProjectUseCase(impl: ViewModelCImpl): UpdateProjectUseCase {
        return UpdateProjectUseCase(impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.uuidProvider.get(), impl.singletonCImpl.textureManager.get(), impl.singletonCImpl.projectState.get())
      }

      @JvmStatic
      fun newUpscaleUseCase(impl: ViewModelCImpl): UpscaleUseCase {
        // textToImageState.get() is passed twice, once to UpscaleUseCase and once to the enhance
        // network use case it wraps. Both therefore take their state from the same provider.
        // TextToImageErrorMapper has no dependencies and is created fresh on each call.
        return UpscaleUseCase(impl.singletonCImpl.textToImageState.get(), TextToImageEnhanceNetworkUseCase(impl.singletonCImpl.textToImageState.get(), SingletonCImpl.providePredictSyncApi(impl.singletonCImpl), impl.createSelectedStyleUseCase(), impl.singletonCImpl.serverAnalytics.get(), impl.singletonCImpl.textToImageAnalytics.get(), impl.singletonCImpl.gson.get(), impl.singletonCImpl.rateLimitQuaternary.get(), TextToImageErrorMapper(), SingletonCImpl.provideNetworkResponseService(impl.singletonCImpl)), impl.singletonCImpl.injectedDispatchers.get())
      }

      @JvmStatic
      fun newConsentAnalytics(impl: ViewModelCImpl): ConsentAnalytics {
        return ConsentAnalytics(impl.singletonCImpl.analytics.get(), impl.singletonCImpl.uuidProvider.get())
      }

      @JvmStatic
      fun newNsfwVerifier(impl: ViewModelCImpl): NsfwVerifier {
        return NsfwVerifier(impl.singletonCImpl.predictSyncRepository.get(), impl.createResizerUseCase())
      }

      @JvmStatic
      fun `newHandleBackUseCase`(impl: ViewModelCImpl): HandleBackUseCase {
        return HandleBackUseCase(impl.singletonCImpl.textToImageState.get())
      }

      @JvmStatic
      fun newLayerOptionUseCase(impl: ViewModelCImpl): LayerOptionUseCase {
        return LayerOptionUseCase(impl.singletonCImpl.projectState.get(), impl.singletonCImpl.uuidProvider.get(), impl.singletonCImpl.editorAnalytics.get())
      }

      @JvmStatic
      fun getLayerFocusUseCase(impl: ViewModelCImpl): LayerFocusUseCase {
        return impl.createLayerFocusUseCase()
      }

      @JvmStatic
      fun `newStyleUseCase`(impl: ViewModelCImpl): StyleUseCase {
        return StyleUseCase(impl.singletonCImpl.photoleapBilling.get(), impl.singletonCImpl.textToImageState.get())
      }

      @JvmStatic
      fun newRenderUseCase(impl: ViewModelCImpl): RenderUseCase {
        // RenderUseCase is given a Size of 0 by 0 here; no other size is supplied at construction.
        return RenderUseCase(impl.singletonCImpl.projectState.get(), impl.createRenderer(), impl.singletonCImpl.rendererState.get(), impl.singletonCImpl.interceptedProjectState.get(), impl.singletonCImpl.createRenderEngine(), Size(0, 0))
      }

      @JvmStatic
      fun newExportUseCase(impl: ViewModelCImpl): ExportUseCase {
        return ExportUseCase(ApplicationContextModule_ProvideContextFactory.a(impl.singletonCImpl.applicationContextModule), impl.singletonCImpl.projectState.get(), impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.exportState.get(), impl.singletonCImpl.injectedDispatchers.get(), impl.singletonCImpl.exportMediaStore.get(), impl.singletonCImpl.photoleapBilling.get())
      }

      @JvmStatic
      fun getWhatsNewAnalytics(impl: ViewModelCImpl): WhatsNewAnalytics {
        return impl.createWhatsNewAnalytics()
      }

      @JvmStatic
      fun newOverlayUseCase(impl: ViewModelCImpl): OverlayUseCase {
        return OverlayUseCase(impl.singletonCImpl.projectState.get(), impl.singletonCImpl.interceptedProjectState.get(), impl.singletonCImpl.activeFeature.get(), impl.singletonCImpl.touchEventsMapper.get(), impl.singletonCImpl.overlayFacesUseCase.get())
      }

      @JvmStatic
      fun newExportSettingsUseCase(impl: ViewModelCImpl): ExportSettingsUseCase {
        // ExportCompressionUseCase takes no dependencies and is created anew for each
        // ExportSettingsUseCase.
        return ExportSettingsUseCase(ExportCompressionUseCase(), impl.singletonCImpl.sharedPreferences.get(), impl.singletonCImpl.photoleapBilling.get())
      }

      @JvmStatic
      fun newWhatsNewHandler(impl: ViewModelCImpl): WhatsNewHandler {
        return WhatsNewHandler(WhatsNewPrefs(ApplicationContextModule_ProvideContextFactory.a(impl.singletonCImpl.applicationContextModule)))
      }

      @JvmStatic
      fun newTouchUseCase(impl: ViewModelCImpl): TouchUseCase {
        // The local alias only shortens the long argument list; every argument still comes from
        // the same singletonCImpl as the rest of this file.
        val singletonCImpl = impl.singletonCImpl
        // TouchUseCase takes more than twenty positional arguments. projectState is passed both
        // directly and into nearly every nested use case, all from the same provider. The nested
        // use cases are built here on each call rather than taken from providers.
        return TouchUseCase(singletonCImpl.touchEventsMapper.get(),
            InterceptModule_ProvidesTouchInterceptorChainFactory.providesTouchInterceptorChain(CropGestureInterceptor(singletonCImpl.projectState.get(), singletonCImpl.activeFeature.get(), singletonCImpl.cropMarginInterceptor.get()), ActiveProjectTouchInterceptor(singletonCImpl.projectState.get()), MarginsGestureInterceptor(singletonCImpl.projectState.get(), singletonCImpl.createMarginsHelper(), singletonCImpl.marginsState.get())),
            SelectedLayerUseCase(singletonCImpl.projectState.get(), singletonCImpl.zoomState.get(), singletonCImpl.activeFeature.get()),
            singletonCImpl.projectState.get(),
            TransformCanvasUseCase(singletonCImpl.projectState.get(), singletonCImpl.zoomState.get(), EditorModule.provideMaxZoomScale()),
            MoveLayerUseCase(singletonCImpl.projectState.get(), singletonCImpl.projectStateFacade.get(), singletonCImpl.snapLines.get(), singletonCImpl.vibratorManager.get()),
            PinchBoundingBoxUseCase(singletonCImpl.projectState.get(), singletonCImpl.projectStateFacade.get()),
            RotateLayerUseCase(singletonCImpl.projectState.get(), singletonCImpl.projectStateFacade.get(), singletonCImpl.vibratorManager.get(), singletonCImpl.zoomState.get()),
            ResizeLayerUseCase(singletonCImpl.projectState.get(), singletonCImpl.projectStateFacade.get(), singletonCImpl.zoomState.get()),
            CropResizeUseCase(singletonCImpl.projectState.get(), singletonCImpl.cropState.get()),
            CropAnimateUseCase(singletonCImpl.projectState.get(), singletonCImpl.cropState.get(), SingletonCImpl.createCropHelper(singletonCImpl)),
            CanvasBounceBackAnimationUseCase(singletonCImpl.zoomState.get(), singletonCImpl.projectState.get(), EditorModule.provideMaxZoomScale()),
            CropTranslateUseCase(singletonCImpl.projectState.get(), singletonCImpl.cropState.get(), SingletonCImpl.createCropHelper(singletonCImpl)),
            CropPinchScaleUseCase(singletonCImpl.projectState.get(), singletonCImpl.cropState.get(), SingletonCImpl.createCropHelper(singletonCImpl)),
            BrushUseCase(singletonCImpl.projectState.get(), singletonCImpl.brushState.get(), singletonCImpl.zoomState.get(), singletonCImpl.uuidProvider.get()),
            singletonCImpl.aiTransformHintsUseCase.get(),
            impl.createSkyReplacementUseCase(),
            impl.createDoubleExposureUseCase(),
            CutoutFeatureViewModel(impl.createLayerBrushUseCase(), singletonCImpl.brushState.get(), singletonCImpl.cutoutState.get(), impl.createRenderer(), singletonCImpl.projectState.get(), singletonCImpl.editorAnalytics.get(), singletonCImpl.featureNavigationState.get(), singletonCImpl.createRenderEngine(), singletonCImpl.segmentationUseCase.get(), singletonCImpl.preProcessorUseCase.get(), singletonCImpl.loadingUseCase.get()),
            singletonCImpl.overlayFacesUseCase.get())
      }

      @JvmStatic
      fun newExportPrintUseCase(impl: ViewModelCImpl): ExportPrintUseCase {
        // ZazzleUseCase and ExportEnhanceUseCase are built inline, so each ExportPrintUseCase
        // holds its own instances of both.
        return ExportPrintUseCase(impl.singletonCImpl.featureFlags.get(), ZazzleUseCase(impl.singletonCImpl.zazzleRepository.get(), impl.singletonCImpl.injectedDispatchers.get()), ExportEnhanceUseCase(impl.singletonCImpl.predictAsyncRepository.get(), impl.singletonCImpl.bitmapRetriever.get()))
      }

      @JvmStatic
      fun newExportEditorUseCase(impl: ViewModelCImpl): ExportEditorUseCase {
        // textureManager, blitter and blender are passed as Provider objects rather than resolved
        // values, so CanvasExporter obtains them when it calls get(). createRenderEngine() is
        // called twice: once for CanvasExporter and once for ExportEditorUseCase.
        return ExportEditorUseCase(impl.singletonCImpl.projectState.get(), CanvasExporter(SingletonCImpl.provideGpuCommand(impl.singletonCImpl), impl.singletonCImpl.createRenderEngine(), impl.singletonCImpl.createFboFactory(), DefaultTextureFactory(), impl.createProcessorRenderer(), impl.singletonCImpl.createOpenCv(), impl.singletonCImpl.textureManager, impl.blitter, impl.blender), impl.singletonCImpl.uuidProvider.get(), impl.singletonCImpl.createRenderEngine(), impl.singletonCImpl.exportMediaStore.get(), impl.singletonCImpl.instantEditAnalyticState.get(), SingletonCImpl.provideShareableMediaFactory(impl.singletonCImpl))
      }

      @JvmStatic
      fun newFaceSwitchPrefs(impl: ViewModelCImpl): FaceSwitchPrefs {
        return FaceSwitchPrefs(ApplicationContextModule_ProvideContextFactory.a(impl.singletonCImpl.applicationContextModule))
      }

      @JvmStatic
      fun newToolbarUseCase(impl: ViewModelCImpl): ToolbarUseCase {
        // ToolbarStateManager and ToolbarItemUseCaseManager are created anew for each
        // ToolbarUseCase. Only projectState, activeFeature and the dispatchers come from
        // providers.
        return ToolbarUseCase(ToolbarStateManager(impl.singletonCImpl.projectState.get(), impl.singletonCImpl.activeFeature.get()), ToolbarItemUseCaseManager(), impl.singletonCImpl.injectedDispatchers.get())
      }

      @JvmStatic
      fun `newSubscriptionUseCase`(impl: ViewModelCImpl): SubscriptionUseCase {
        return SubscriptionUseCase(impl.singletonCImpl.photoleapBilling.get(), impl.createOfferUIModelProvider())
      }
    }
  }
}
