package com.dravelin.photoleap

import androidx.lifecycle.SavedStateHandle
import com.dravelin.export.ExportViewModel
import com.dravelin.featureAiTransform.AiTransformUtility
import com.dravelin.featureAiTransform.props.AiTransformPropsUseCase
import com.dravelin.featureAiTransform.props.PropMaskProcessor
import com.dravelin.featureAiTransform.props.PropsFactory
import com.dravelin.featureAiTransform.results.AiTransformCropResultUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformNetworkUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformRateLimitUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformReplaceLayerUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformSaveMaskUseCase
import com.dravelin.featureAiVanish.AiVanishUtility
import com.dravelin.featureAiVanish.usecase.AiVanishApplyMaskUseCase
import com.dravelin.featureAiVanish.usecase.AiVanishFeatureViewModel
import com.dravelin.featureAvatar.packsSelection.RemotePacksFactory
import com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel
import com.dravelin.featureAvatar.ui.bundle.data.CategoryItemMapper
import com.dravelin.featureAvatar.ui.createJob.AvatarCreateViewModel
import com.dravelin.featureAvatar.ui.gender.AvatarGenderViewModel
import com.dravelin.featureAvatar.ui.packIntro.AvatarChoosePhotosIntroViewModel
import com.dravelin.featureConsent.ConsentPrefs
import com.dravelin.featureCutout.ai.AiBackgroundReplacementFeatureViewModel
import com.dravelin.featureEditor.EditorViewModel
import com.dravelin.featureFaceSwitch.intro.FaceSwitchIntroViewModel
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchFeatureViewModel
import com.dravelin.featureHome.HomeViewModel
import com.dravelin.featureHome.privacySettings.PrivacySettingsViewModel
import com.dravelin.featureImagePicker.repo.ImageCaptureUseCase
import com.dravelin.featureImagePicker.ui.ImagePickerViewModel
import com.dravelin.featureLogin.LoginViewModel
import com.dravelin.featureManageAccount.ui.ManageAccountViewModel
import com.dravelin.featurePresetsAiCommon.factory.TrendPromptFactory
import com.dravelin.featurePresetsAiCommon.intro.PresetsIntroViewModel
import com.dravelin.featurePresetsAiCommon.ui.ImageValidatorUseCase
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterDialogs
import com.dravelin.featurePresetsAiCommon.usecase.CustomPromptUseCase
import com.dravelin.featureRemote.info.RemoteFeaturePrerequisitePrefs
import com.dravelin.featureRemote.info.SelfieInfoViewModel
import com.dravelin.featureRemote.intro.RemoteFeatureIntroViewModel
import com.dravelin.featureRemote.main.BitmapToUriUseCase
import com.dravelin.featureRemote.main.RemoteFeaturePrerequisitesUseCase
import com.dravelin.featureRemote.main.RemoteFeatureViewModel
import com.dravelin.featureRemote.usecase.AddToolbarItemUseCase
import com.dravelin.featureRemote.usecase.DefaultToolbarItemUseCase
import com.dravelin.featureRemote.usecase.UpdateOriginalImageUseCase
import com.dravelin.featureRemote.usecase.UpdateToolbarItemThumbnailUseCase
import com.dravelin.featureSubscription.packs.PacksViewModel
import com.dravelin.featureSubscription.subscription.FreeTrialViewModel
import com.dravelin.featureSubscription.subscription.SubscriptionFlagsUseCase
import com.dravelin.featureSubscription.subscription.SubscriptionViewModel
import com.dravelin.featureSuperRes.usecase.SuperResFetchUseCase
import com.dravelin.featureUncrop.UncropAspectRatioUseCase
import com.dravelin.featureUncrop.UncropGetInputUseCase
import com.dravelin.featureUncrop.UncropLayerInteractionUseCase
import com.dravelin.featureUncrop.UncropParametersUseCase
import com.dravelin.featureUncrop.results.UncropAcceptUseCase
import com.dravelin.featureUncrop.results.UncropFetchUseCase
import com.dravelin.featureUncrop.results.UncropRateLimitUseCase
import com.dravelin.featureUncrop.results.UncropResultsFeatureViewModel
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideTextToImageApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_RemoteImageApiFactory
import com.dravelin.libAiNetwork.image.ImageRepository
import com.dravelin.libAutoAdjust.AutoAdjustProcessor
import com.dravelin.libBrushes.BrushProcessor
import com.dravelin.libCutout.CutoutProcessor
import com.dravelin.libOpenCv.DefaultImgcodecs
import com.dravelin.libRender.Blender2
import com.dravelin.libRender.OverlayProcessor
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libUiComponents.analytics.TextPromptAnalytics
import com.dravelin.libUiComponents.textPrompt.TextPromptViewModel
import com.dravelin.libUtil.prefs.AiTAndCPrefs
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalytics
import com.dravelin.text2image.SelectedTabUseCase
import com.dravelin.text2image.aspects.SelectedAspectRatioUseCase
import com.dravelin.text2image.face.ExtractFacesUseCase
import com.dravelin.text2image.face.SelectedFaceUseCase
import com.dravelin.text2image.network.ImageToImageNetworkUseCase
import com.dravelin.text2image.network.ImageToImageRequestMapper
import com.dravelin.text2image.network.TextToImageErrorMapper
import com.dravelin.text2image.network.TextToImageNetworkUseCase
import com.dravelin.text2image.network.TextToImageRequestMapper
import com.dravelin.text2image.network.TextToImageResponseMapper
import com.dravelin.text2image.ratelimit.TextToImageRateLimitUseCase
import com.dravelin.text2image.results.SelectedResultUseCase
import com.dravelin.text2image.ui.results.TextToImageEditorUseCase
import com.dravelin.text2image.ui.results.TextToImageExportUseCase
import com.dravelin.text2image.ui.results.TextToImageGenerateUseCase
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import java.util.Objects
import javax.inject.Provider

/**
 * Generated holder with a private constructor, so it is never instantiated and only serves to
 * group the nested component types.
 */
@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC private constructor() {
  // View model component: builds the use cases that the screens' view models depend on.
  class ViewModelCImpl(
    singletonCImpl: SingletonCImpl,
    savedStateHandle: SavedStateHandle
  ) : PhotoleapApp_HiltComponents.ViewModelC() {
    /**
     * Link to the application-wide graph. Every factory below reads its shared bindings through
     * this reference, so it must be set before any of them runs.
     */
    val singletonCImpl: SingletonCImpl = singletonCImpl

    /**
     * Handle supplied when this component is created. `savedStateHandleOf` hands back this same
     * object to every view model built from this component.
     */
    val savedStateHandle: SavedStateHandle = savedStateHandle

    /**
     * The lateinit providers must be assigned before a factory reads them. Reading one earlier
     * throws `UninitializedPropertyAccessException` instead of returning null.
     */
    lateinit var avatarBundleViewModelProvider: Provider<AvatarBundleViewModel>

    lateinit var avatarChoosePhotosIntroViewModelProvider:
        Provider<AvatarChoosePhotosIntroViewModel>

    lateinit var avatarCreateViewModelProvider: Provider<AvatarCreateViewModel>

    lateinit var avatarGenderViewModelProvider: Provider<AvatarGenderViewModel>

    lateinit var blender2: Provider<Blender2>

    lateinit var overlayProcessor: Provider<OverlayProcessor>

    lateinit var autoAdjustProcessorProvider: Provider<AutoAdjustProcessor>

    lateinit var cutoutProcessor: Provider<CutoutProcessor>

    lateinit var brushProcessor: Provider<BrushProcessor>

    lateinit var aiBackgroundReplacementFeatureViewModelProvider:
        Provider<AiBackgroundReplacementFeatureViewModel>

    /**
     * Passed as a `Provider` rather than an instance into `AiTransformPropsUseCase`, so processors
     * are requested on demand after construction. Each `get()` goes back to this provider.
     */
    lateinit var propMaskProcessorProvider: Provider<PropMaskProcessor>

    lateinit var aiVanishFeatureViewModelProvider: Provider<AiVanishFeatureViewModel>

    lateinit var uncropResultsFeatureViewModelProvider:
        Provider<UncropResultsFeatureViewModel>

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

    lateinit var textPromptViewModelProvider: Provider<TextPromptViewModel>

    /**
     * Factories take the component as an explicit argument instead of using `this`. Each call runs
     * the constructors again and returns new use case objects. Only values reached through
     * `singletonCImpl` fields come from that graph's providers and are not built here.
     */
    companion object {
      // `requireNonNull` turns a null from `remoteFeatureManager` into an immediate
      // `NullPointerException` with this message. The null is never passed on into the use case.
      // `ConsentPrefs` and `RemoteFeaturePrerequisitePrefs` are both built fresh from the
      // application context on each call.
      fun remoteFeaturePrerequisitesUseCase(impl: ViewModelCImpl):
          RemoteFeaturePrerequisitesUseCase = RemoteFeaturePrerequisitesUseCase(ConsentPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)),
          Objects.requireNonNull(impl.singletonCImpl.remoteFeatureManager.get(),
              "Cannot return null from a non-@Nullable @Provides method"),
          impl.singletonCImpl.bitmapInterchange.get(), impl.singletonCImpl.remoteFeatureAnalytics.get(),
          impl.createBitmapUseCase(),
          RemoteFeaturePrerequisitePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)))

      // Builds the presets `CustomPromptUseCase`. A second class with the same simple name lives
      // in `featureRemote`, which is why the next factory spells out its full package.
      fun customPromptUseCase(impl: ViewModelCImpl): CustomPromptUseCase =
          CustomPromptUseCase(TrendPromptFactory(impl.singletonCImpl.configFetcher.get()),
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.singletonCImpl.applicationContextModule),
          impl.singletonCImpl.presetsAiAnalytics.get())

      // Full package names are required here: without them the name would resolve to the imported
      // presets `CustomPromptUseCase`, which takes different constructor arguments.
      fun remoteCustomPromptUseCase(impl: ViewModelCImpl):
          com.dravelin.featureRemote.usecase.CustomPromptUseCase =
          com.dravelin.featureRemote.usecase.CustomPromptUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule),
          AddToolbarItemUseCase(impl.singletonCImpl.remoteFeatureState.get()))

      fun imageValidatorUseCase(impl: ViewModelCImpl): ImageValidatorUseCase =
          ImageValidatorUseCase(impl.singletonCImpl.injectedDispatchers.get())

      fun updateToolbarItemThumbnailUseCase(impl: ViewModelCImpl):
          UpdateToolbarItemThumbnailUseCase =
          UpdateToolbarItemThumbnailUseCase(impl.singletonCImpl.remoteFeatureState.get())

      fun aiFilterDialogs(impl: ViewModelCImpl): AiFilterDialogs =
          AiFilterDialogs(impl.singletonCImpl.presetsAiAnalytics.get(), impl.singletonCImpl.featureFlags.get(),
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.singletonCImpl.applicationContextModule))

      fun updateOriginalImageUseCase(impl: ViewModelCImpl): UpdateOriginalImageUseCase =
          UpdateOriginalImageUseCase(impl.singletonCImpl.remoteFeatureState.get())

      fun aiTransformSaveMaskUseCase(impl: ViewModelCImpl): AiTransformSaveMaskUseCase =
          AiTransformSaveMaskUseCase(impl.singletonCImpl.textureManager.get(),
          impl.singletonCImpl.projectState.get(), impl.singletonCImpl.loadingUseCase.get(),
          impl.singletonCImpl.createRenderEngine())

      fun bitmapToUriUseCase(impl: ViewModelCImpl): BitmapToUriUseCase = BitmapToUriUseCase(impl.singletonCImpl.remoteFeatureState.get(),
          impl.singletonCImpl.fileHandler.get())

      // `provideBaseUrlProvider()` is called twice: once for the remote image API and once for
      // `PropsFactory` directly. A new `ImageRepository` and API instance are created on every
      // call of this factory.
      fun aiTransformPropsUseCase(impl: ViewModelCImpl): AiTransformPropsUseCase =
          AiTransformPropsUseCase(PropsFactory(impl.singletonCImpl.configFetcher.get(),
          ImageRepository(AiNetworkModule_RemoteImageApiFactory.remoteImageApi(impl.singletonCImpl.okHttpClient.get(),
              ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule),
              impl.singletonCImpl.provideBaseUrlProvider())), impl.singletonCImpl.provideBaseUrlProvider()),
          impl.singletonCImpl.projectState.get(), impl.singletonCImpl.uuidProvider.get(),
          impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.textureManager.get(),
          impl.singletonCImpl.loadingUseCase.get(), impl.singletonCImpl.createRenderEngine(),
          impl.propMaskProcessorProvider, impl.singletonCImpl.aiTransformUseCaseState.get())

      fun defaultToolbarItemUseCase(impl: ViewModelCImpl): DefaultToolbarItemUseCase =
          DefaultToolbarItemUseCase(impl.singletonCImpl.remoteFeatureState.get())

      // `DefaultImgcodecs` is constructed inline, so each network use case gets its own instance
      // rather than a shared binding.
      fun aiTransformNetworkUseCase(impl: ViewModelCImpl): AiTransformNetworkUseCase =
          AiTransformNetworkUseCase(impl.singletonCImpl.predictHybridRepository.get(),
          impl.singletonCImpl.predictSyncRepository.get(), impl.createResizerUseCase(),
          impl.singletonCImpl.aiTransformAnalytics.get(), impl.singletonCImpl.fileHandler.get(),
          DefaultImgcodecs())

      // Receives two remote-config analytics arguments: one from
      // `createFirebaseRemoteConfigAnalytics()`, and one built here directly around
      // `analytics.get()`. Arguments are positional, so swapping them changes which object fills
      // each parameter.
      fun subscriptionFlagsUseCase(impl: ViewModelCImpl): SubscriptionFlagsUseCase =
          SubscriptionFlagsUseCase(impl.singletonCImpl.createFirebaseRemoteConfigAnalytics(),
          FirebaseRemoteConfigAnalytics(impl.singletonCImpl.analytics.get()),
          impl.singletonCImpl.featureFlags.get())

      // Same OpenCV core and `imgproc` pair as `aiVanishUtility` and
      // `aiTransformCropResultUseCase`. Each call creates new ones through `singletonCImpl`.
      fun aiTransformUtility(impl: ViewModelCImpl): AiTransformUtility =
          AiTransformUtility(impl.singletonCImpl.createOpenCvCore(), impl.singletonCImpl.createImgproc())

      fun superResFetchUseCase(impl: ViewModelCImpl): SuperResFetchUseCase =
          SuperResFetchUseCase(impl.singletonCImpl.predictAsyncRepository.get(),
          impl.createBitmapUseCase(), impl.singletonCImpl.bitmapRetriever.get())

      fun aiTransformRateLimitUseCase(impl: ViewModelCImpl): AiTransformRateLimitUseCase =
          AiTransformRateLimitUseCase(impl.singletonCImpl.featureFlags.get())

      fun textPromptAnalytics(impl: ViewModelCImpl): TextPromptAnalytics =
          TextPromptAnalytics(impl.singletonCImpl.analytics.get(), impl.singletonCImpl.uuidProvider.get(),
          impl.singletonCImpl.featureIdState.get())

      fun aiTransformCropResultUseCase(impl: ViewModelCImpl): AiTransformCropResultUseCase =
          AiTransformCropResultUseCase(impl.singletonCImpl.createOpenCvCore(),
          impl.singletonCImpl.createImgproc(), impl.singletonCImpl.bitmapRetriever.get())

      fun textToImageEditorUseCase(impl: ViewModelCImpl): TextToImageEditorUseCase =
          TextToImageEditorUseCase(impl.singletonCImpl.fileHandler.get())

      fun aiTransformReplaceLayerUseCase(impl: ViewModelCImpl): AiTransformReplaceLayerUseCase =
          AiTransformReplaceLayerUseCase(impl.singletonCImpl.textureManager.get(),
          impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.uuidProvider.get(),
          impl.singletonCImpl.projectState.get())

      // The text-to-image API is created per call from the shared `okHttpClient` and base URL
      // provider. The response service comes from a static provider method on `SingletonCImpl`
      // instead of a field.
      fun textToImageGenerateUseCase(impl: ViewModelCImpl): TextToImageGenerateUseCase =
          TextToImageGenerateUseCase(AiNetworkModule_ProvideTextToImageApiFactory.provideTextToImageApi(impl.singletonCImpl.okHttpClient.get(),
          impl.singletonCImpl.provideBaseUrlProvider()), impl.singletonCImpl.bitmapRetriever.get(),
          impl.singletonCImpl.textToImageAnalytics.get(), impl.singletonCImpl.serverAnalytics.get(),
          SingletonCImpl.provideNetworkResponseService(impl.singletonCImpl))

      fun aiVanishUtility(impl: ViewModelCImpl): AiVanishUtility =
          AiVanishUtility(impl.singletonCImpl.createOpenCvCore(), impl.singletonCImpl.createImgproc())

      fun textToImageExportUseCase(impl: ViewModelCImpl): TextToImageExportUseCase =
          TextToImageExportUseCase(impl.singletonCImpl.exportMediaStore.get(),
          SingletonCImpl.provideShareableMedia(impl.singletonCImpl))

      // The `AiVanishUtility` is built inline with the same arguments as `aiVanishUtility(impl)`.
      // A change to one construction is not picked up by the other. The fifteen arguments are
      // positional, and several share no type hints with their neighbours, so keep their order
      // when editing.
      fun aiVanishApplyMaskUseCase(impl: ViewModelCImpl): AiVanishApplyMaskUseCase =
          AiVanishApplyMaskUseCase(impl.singletonCImpl.createRenderEngine(),
          impl.singletonCImpl.projectState.get(), impl.singletonCImpl.brushState.get(),
          impl.singletonCImpl.aiVanishState.get(),
          AiVanishUtility(impl.singletonCImpl.createOpenCvCore(), impl.singletonCImpl.createImgproc()),
          impl.singletonCImpl.createFboFactory(), impl.singletonCImpl.aiVanishErrorUseCase.get(),
          impl.singletonCImpl.loadingUseCase.get(), impl.singletonCImpl.textureManager.get(),
          DefaultTextureFactory(), impl.singletonCImpl.aiVanishAnalytics.get(),
          impl.singletonCImpl.predictSyncRepository.get(), impl.singletonCImpl.injectedDispatchers.get(),
          impl.singletonCImpl.rateLimit.get(), impl.singletonCImpl.photoleapBilling.get())

      fun selectedTabUseCase(impl: ViewModelCImpl): SelectedTabUseCase =
          SelectedTabUseCase(impl.singletonCImpl.textToImageState.get(), impl.singletonCImpl.text2ImageAnalytics.get())

      // Delegates to the instance method on the component, so any change to how the aspect-ratio
      // use case is built belongs there.
      fun uncropAspectRatioUseCaseOf(impl: ViewModelCImpl): UncropAspectRatioUseCase =
          impl.createUncropAspectRatioUseCase()

      fun extractFacesUseCase(impl: ViewModelCImpl): ExtractFacesUseCase =
          ExtractFacesUseCase(impl.createFaceDetectionUseCase(), impl.createFaceCropUseCase(),
          impl.singletonCImpl.bitmapRetriever.get(), impl.singletonCImpl.textToImageState.get(),
          impl.singletonCImpl.uuidProvider.get())

      fun uncropLayerInteractionUseCase(impl: ViewModelCImpl): UncropLayerInteractionUseCase =
          UncropLayerInteractionUseCase(impl.singletonCImpl.projectState.get(),
          impl.singletonCImpl.projectStateFacade.get(), impl.singletonCImpl.uncropState.get(),
          impl.singletonCImpl.createUncropLayerProvider())

      fun selectedFaceUseCase(impl: ViewModelCImpl): SelectedFaceUseCase =
          SelectedFaceUseCase(impl.singletonCImpl.textToImageState.get())

      fun uncropParametersUseCase(impl: ViewModelCImpl): UncropParametersUseCase =
          UncropParametersUseCase(impl.singletonCImpl.uncropState.get(),
          impl.singletonCImpl.createUncropLayerProvider(), impl.singletonCImpl.projectState.get())

      fun selectedAspectRatioUseCase(impl: ViewModelCImpl): SelectedAspectRatioUseCase =
          SelectedAspectRatioUseCase(impl.singletonCImpl.textToImageState.get())

      // Returns the constructor-supplied handle as is; no copy is made here.
      fun savedStateHandleOf(impl: ViewModelCImpl): SavedStateHandle = impl.savedStateHandle

      fun uncropFetchUseCase(impl: ViewModelCImpl): UncropFetchUseCase =
          UncropFetchUseCase(impl.singletonCImpl.uncropResultsState.get(),
          impl.singletonCImpl.predictSyncRepository.get(), impl.singletonCImpl.predictHybridRepository.get(),
          impl.createResizerUseCase(), impl.singletonCImpl.uuidProvider.get(),
          impl.singletonCImpl.injectedDispatchers.get(), impl.singletonCImpl.textureManager.get(),
          impl.singletonCImpl.fileHandler.get(), impl.singletonCImpl.uncropAnalytics.get())

      // Shares most dependencies with `imageToImageNetworkUseCase`, but the constructor orders
      // differ: here the rate limiter comes before the error mapper. Arguments are positional, so
      // copy lists between the two with care.
      fun textToImageNetworkUseCase(impl: ViewModelCImpl): TextToImageNetworkUseCase =
          TextToImageNetworkUseCase(impl.singletonCImpl.textToImageState.get(),
          SingletonCImpl.providePredictSyncApi(impl.singletonCImpl), impl.createSelectedStyleUseCase(),
          impl.singletonCImpl.serverAnalytics.get(), impl.singletonCImpl.uuidProvider.get(),
          impl.singletonCImpl.injectedDispatchers.get(), impl.singletonCImpl.rateLimitQuaternary.get(),
          TextToImageErrorMapper(), impl.singletonCImpl.text2ImageAnalytics.get(),
          SingletonCImpl.provideNetworkResponseService(impl.singletonCImpl), TextToImageRequestMapper(impl.singletonCImpl.gson.get()),
          TextToImageResponseMapper())

      // Preferences wrappers are created from the application context on every call. Nothing in
      // this component caches them, so each caller gets a separate instance.
      fun aiTAndCPrefs(impl: ViewModelCImpl): AiTAndCPrefs =
          AiTAndCPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule))

      fun uncropGetInputUseCase(impl: ViewModelCImpl): UncropGetInputUseCase =
          UncropGetInputUseCase(impl.singletonCImpl.createUncropLayerProvider(),
          impl.singletonCImpl.createRenderEngine(), impl.singletonCImpl.textureManager.get())

      // Differs from the text-to-image variant: there is no selected-style use case,
      // `uuidProvider` comes third, and the error mapper precedes the dispatchers.
      fun imageToImageNetworkUseCase(impl: ViewModelCImpl): ImageToImageNetworkUseCase =
          ImageToImageNetworkUseCase(impl.singletonCImpl.textToImageState.get(),
          SingletonCImpl.providePredictSyncApi(impl.singletonCImpl), impl.singletonCImpl.uuidProvider.get(),
          TextToImageErrorMapper(), impl.singletonCImpl.injectedDispatchers.get(),
          impl.singletonCImpl.text2ImageAnalytics.get(), impl.singletonCImpl.rateLimitQuaternary.get(),
          ImageToImageRequestMapper(impl.singletonCImpl.gson.get()), impl.singletonCImpl.serverAnalytics.get(),
          TextToImageResponseMapper(), SingletonCImpl.provideNetworkResponseService(impl.singletonCImpl))

      // `configFetcher`, `gson` and `atlasStringProvider` are read from the singleton graph on
      // each call. The base URL provider is created through `provideBaseUrlProvider()` instead of
      // a stored field.
      fun remotePacksFactory(impl: ViewModelCImpl): RemotePacksFactory =
          RemotePacksFactory(impl.singletonCImpl.configFetcher.get(), impl.singletonCImpl.provideBaseUrlProvider(),
          impl.singletonCImpl.gson.get(), impl.singletonCImpl.atlasStringProvider.get())

      fun uncropAcceptUseCase(impl: ViewModelCImpl): UncropAcceptUseCase =
          UncropAcceptUseCase(impl.singletonCImpl.projectState.get(), impl.singletonCImpl.uncropState.get(),
          impl.singletonCImpl.createUncropLayerProvider())

      fun selectedResultUseCase(impl: ViewModelCImpl): SelectedResultUseCase =
          SelectedResultUseCase(impl.singletonCImpl.textToImageState.get())

      // Same construction as the `ConsentPrefs` built inside `remoteFeaturePrerequisitesUseCase`,
      // yet the two are separate objects.
      fun consentPrefs(impl: ViewModelCImpl): ConsentPrefs =
          ConsentPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule))

      fun uncropRateLimitUseCase(impl: ViewModelCImpl): UncropRateLimitUseCase =
          UncropRateLimitUseCase(impl.singletonCImpl.featureFlags.get())

      // Takes billing, flags, the quaternary rate limit and analytics in that order.
      // `uncropRateLimitUseCase` and `aiTransformRateLimitUseCase` need only the feature flags.
      fun textToImageRateLimitUseCase(impl: ViewModelCImpl): TextToImageRateLimitUseCase =
          TextToImageRateLimitUseCase(impl.singletonCImpl.photoleapBilling.get(), impl.singletonCImpl.featureFlags.get(),
          impl.singletonCImpl.rateLimitQuaternary.get(), impl.singletonCImpl.text2ImageAnalytics.get())

      fun categoryItemMapper(impl: ViewModelCImpl): CategoryItemMapper =
          CategoryItemMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.singletonCImpl.applicationContextModule))
    }
  }

}
