package com.dravelin.photoleap

import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.dravelin.analytics.delta_manager.StoreCountryCodeProvider
import com.dravelin.analytics.delta_manager.SubscriptionInformationProvider
import com.dravelin.auth.UserCredentialsObjects
import com.dravelin.braze.BrazeManager
import com.dravelin.common.billing.GmsParameters
import com.dravelin.common.billing.GriffinParameters
import com.dravelin.common.billing.analytics.DefaultSubscriptionInformationProvider
import com.dravelin.common.billing.verification.ValidatricksConfiguration
import com.dravelin.crashlytics.logs.CrashlyticsTree
import com.dravelin.export.store.ExportMediaStore
import com.dravelin.featureAiTransform.analytics.AiTransformAnalytics
import com.dravelin.featureAiTransform.hints.HintsBus
import com.dravelin.featureAiTransform.props.AiTransformUseCaseState
import com.dravelin.featureAiTransform.usecases.AiTransformHintsUseCase
import com.dravelin.featureAiVanish.AiVanishState
import com.dravelin.featureAiVanish.analytics.AiVanishAnalytics
import com.dravelin.featureAiVanish.usecase.AiVanishErrorUseCase
import com.dravelin.featureAvatar.polling.AvatarWorker_AssistedFactory
import com.dravelin.featureAvatar.ui.createJob.analytics.AvatarUploadAnalytics
import com.dravelin.featureAvatar.ui.packPreview.analytics.AvatarIntroAnalytics
import com.dravelin.featureAvatar.usecase.RunningWorkUseCase
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureColorize.analytics.ColorizeAnalytics
import com.dravelin.featureCrop.CropState
import com.dravelin.featureCrop.intercept.CropInterceptor
import com.dravelin.featureCrop.intercept.CropMarginInterceptor
import com.dravelin.featureCutout.ai.CommonFetchUseCase
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementItemFactory
import com.dravelin.featureCutout.cutout.CutoutState
import com.dravelin.featureDoubleExposure.DoubleExposureState
import com.dravelin.featureEditor.intercept.InterceptedProjectState
import com.dravelin.featureEditor.snaplines.SnapLines
import com.dravelin.featureEditor.touch.TouchEventsMapper
import com.dravelin.featureFaceSwitch.analytics.FaceSwitchAnalytics
import com.dravelin.featureFaceSwitch.intro.usecases.OverlayFacesUseCase
import com.dravelin.featureHome.trendingRail.RandomiseTrendingRailUseCase
import com.dravelin.featureImagePicker.repo.ImageSource
import com.dravelin.featureImagePicker.repo.LocalImageSource
import com.dravelin.featureLogin.analytics.LoginAnalytics
import com.dravelin.featureLogin.analytics.LoginFlowIdState
import com.dravelin.featureMotionleap.MotionleapEventAnalytics
import com.dravelin.featureMotionleap.MotionleapWrapper
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePrint.zazzle.network.ZazzleApi
import com.dravelin.featurePrint.zazzle.network.ZazzleBaseUrlProvider
import com.dravelin.featurePrint.zazzle.repositories.ZazzleRepository
import com.dravelin.featureRemote.RemoteFeatureState
import com.dravelin.featureRemote.analytics.RemoteFeatureAnalytics
import com.dravelin.featureRemote.usecase.RemoteFeatureManager
import com.dravelin.featureRemote.usecase.SelectedToolbarItemUseCase
import com.dravelin.featureRenderer.RendererState
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.featureRenderer.preprocess.PreProcessorPipe
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.featureReteUs.RateUs
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightState
import com.dravelin.featureSkyReplacement.SkyReplacementState
import com.dravelin.featureSubscription.subscription.TrendsModeState
import com.dravelin.featureSuperRes.analytics.SuperResAnalytics
import com.dravelin.featureUncrop.UncropState
import com.dravelin.featureUncrop.analytics.UncropAnalytics
import com.dravelin.featureUncrop.results.UncropResultsState
import com.dravelin.libAdjust.TonalCurvesProvider
import com.dravelin.libAiNetwork.network.HeadersInterceptor
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libAiNetwork.predict.PredictHybridRepository
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libBilling.GmsOfferRepository
import com.dravelin.libBilling.OfferConfigurationProvider
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBraze.BrazeModule
import com.dravelin.libFaceDetection.repository.FaceDetectionRepository
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libFocus.LayerFocusState
import com.dravelin.libFocus.margins.MarginsState
import com.dravelin.libInAppUpdates.AppVersionUpdateManager
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libRemoteConfig.AtlasStringProvider
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.FetchConfigWorker_AssistedFactory
import com.dravelin.libRender.DefaultTextureManager
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.TextureMemoryPagingUseCase
import com.dravelin.libRender.drawer.BufferProvider
import com.dravelin.libRender.interceptor.BeforeAfterInterceptor
import com.dravelin.libRender.texture.TextureCache
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.ExportState
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ProjectStateFacade
import com.dravelin.libUtil.assets.AssetHandler
import com.dravelin.libUtil.assets.DefaultAssetHandler
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.bitmap.DefaultBitmapInterchange
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.country.CountryCodeProvider
import com.dravelin.libUtil.country.DefaultCountryCodeProvider
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.Resizer
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.network.NetworkManager
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libUtil.vibrator.VibratorManager
import com.dravelin.libVideo.CachedMediaMetadataProvider
import com.dravelin.libVideo.DefaultPhotoleapExporter
import com.dravelin.libVideo.PhotoleapExporter
import com.dravelin.libVideo.VideoExporterUseCase
import com.dravelin.libZoom.ZoomState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.DefaultAnalytics
import com.dravelin.photoleap.analytics.DefaultPlayStoreCountryCodeProvider
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.FlowIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.di.AnalyticsModule
import com.dravelin.photoleap.analytics.di.BillingForAnalyticsModule
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.analytics.editor.ExportAnalytics
import com.dravelin.photoleap.analytics.editor.ExportAnalyticsV2
import com.dravelin.photoleap.analytics.editor.InstantEditAnalyticState
import com.dravelin.photoleap.analytics.home.DeeplinkAnalytics
import com.dravelin.photoleap.analytics.home.HomeAnalytics
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalytics
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalyticsV2
import com.dravelin.photoleap.analytics.intro.IntroAnalytics
import com.dravelin.photoleap.analytics.login.LoginAnalyticsV2
import com.dravelin.photoleap.analytics.motionleap.MotionleapAnalytics
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.subscription.StoreAnalytics
import com.dravelin.photoleap.analytics.subscription.SubscriptionAnalytics
import com.dravelin.photoleap.analytics.textToImage.TextToImageAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarBundleAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarExportAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarGenderAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarResultsAnalytics
import com.dravelin.photoleap.analytics.youniverse.VideoTemplateAnalytics
import com.dravelin.photoleap.auth.AuthenticationInterceptor
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.usecase.DeeplinkUseCase
import com.dravelin.text2image.TextToImageState
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DaggerGenerated
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import okhttp3.Cache
import okhttp3.OkHttpClient

@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC {
  /**
   * Application-scoped component: holds its modules and the providers for the app's shared services.
   */
  class SingletonCImpl : PhotoleapApp_HiltComponents.SingletonC {
    /**
     * Always points at this same instance. Its initializer runs before the constructor body, so it
     * is already set while the module fields are being assigned.
     */
    val singletonCImpl: SingletonCImpl = this

    /**
     * The four module fields are the only state fixed at construction. They are vals without
     * initializers, so each must be assigned exactly once in the constructor and cannot be
     * replaced afterwards.
     */
    val analyticsModule: AnalyticsModule

    val applicationContextModule: ApplicationContextModule

    val billingForAnalyticsModule: BillingForAnalyticsModule

    val brazeModule: BrazeModule

    /**
     * Every Provider field from here on is lateinit. Reading one before it has been assigned
     * throws UninitializedPropertyAccessException, so anything that calls get() on these must run
     * only after they are set. Holding a Provider rather than the object itself means nothing is
     * built until get() is called.
     */
    lateinit var firebaseAnalytics: Provider<FirebaseAnalytics>

    lateinit var userCredentialsObjects: Provider<UserCredentialsObjects>

    lateinit var openProjectIdProvider: Provider<OpenProjectIdProvider>

    lateinit var gmsOfferRepository: Provider<GmsOfferRepository>

    lateinit var installationIdProvider: Provider<DefaultInstallationIdProvider>

    lateinit var validatricksConfiguration: Provider<ValidatricksConfiguration>

    lateinit var gmsParameters: Provider<GmsParameters>

    lateinit var defaultPlayStoreCountryCodeProvider: Provider<DefaultPlayStoreCountryCodeProvider>

    lateinit var storeCountryCodeProvider: Provider<StoreCountryCodeProvider>

    lateinit var defaultSubscriptionInformationProvider:
        Provider<DefaultSubscriptionInformationProvider>

    lateinit var subscriptionInformationProvider: Provider<SubscriptionInformationProvider>

    /**
     * DefaultAnalytics and Analytics are different types with separate provider fields. The same
     * split recurs for uuidProviderImpl/uuidProvider, defaultNetworkManager/networkManager,
     * defaultCountryCodeProvider/countryCodeProvider and the other Default-prefixed pairs.
     * Swapping one field for the other in a pair changes the type handed out, not just the name.
     */
    lateinit var defaultAnalytics: Provider<DefaultAnalytics>

    lateinit var analytics: Provider<Analytics>

    lateinit var injectedDispatchers: Provider<InjectedDispatchers>

    lateinit var coroutineScope: Provider<CoroutineScope>

    lateinit var motionleapAnalytics: Provider<MotionleapAnalytics>

    lateinit var uuidProviderImpl: Provider<UUIDProviderImpl>

    lateinit var uuidProvider: Provider<UUIDProvider>

    lateinit var motionleapEventAnalytics: Provider<MotionleapEventAnalytics>

    lateinit var griffinParameters: Provider<GriffinParameters>

    lateinit var defaultNetworkManager: Provider<DefaultNetworkManager>

    lateinit var networkManager: Provider<NetworkManager>

    lateinit var featureFlags: Provider<FeatureFlags>

    lateinit var offerConfigurationProvider: Provider<OfferConfigurationProvider>

    lateinit var sharedPreferences: Provider<SharedPreferences>

    lateinit var photoleapBilling: Provider<PhotoleapBilling>

    lateinit var motionleapWrapper: Provider<MotionleapWrapper>

    lateinit var firebaseCrashlytics: Provider<FirebaseCrashlytics>

    lateinit var crashlyticsTree: Provider<CrashlyticsTree>

    lateinit var headersInterceptor: Provider<HeadersInterceptor>

    lateinit var authenticationInterceptor: Provider<AuthenticationInterceptor>

    lateinit var okHttpClient: Provider<OkHttpClient>

    lateinit var cache: Provider<Cache>

    lateinit var runningWorkUseCase: Provider<RunningWorkUseCase>

    lateinit var serverAnalytics: Provider<ServerAnalytics>

    lateinit var avatarAnalytics: Provider<AvatarAnalytics>

    lateinit var avatarWorkerAssistedFactory: Provider<AvatarWorker_AssistedFactory>

    lateinit var gson: Provider<Gson>

    lateinit var fetchConfigWorkerAssistedFactory: Provider<FetchConfigWorker_AssistedFactory>

    lateinit var brazeManager: Provider<BrazeManager>

    lateinit var configFetcher: Provider<ConfigFetcher>

    lateinit var deeplinkUseCase: Provider<DeeplinkUseCase>

    lateinit var defaultCountryCodeProvider: Provider<DefaultCountryCodeProvider>

    lateinit var countryCodeProvider: Provider<CountryCodeProvider>

    lateinit var appVersionUpdateManager: Provider<AppVersionUpdateManager>

    lateinit var rateUs: Provider<RateUs>

    lateinit var toolbarLaunchBus: Provider<ToolbarLaunchBus>

    lateinit var defaultBitmapRetriever: Provider<DefaultBitmapRetriever>

    lateinit var bitmapRetriever: Provider<BitmapRetriever>

    lateinit var defaultFileHandler: Provider<DefaultFileHandler>

    lateinit var fileHandler: Provider<FileHandler>

    lateinit var avatarBundleAnalytics: Provider<AvatarBundleAnalytics>

    lateinit var avatarExportAnalytics: Provider<AvatarExportAnalytics>

    lateinit var cachedMediaMetadataProvider: Provider<CachedMediaMetadataProvider>

    lateinit var defaultAssetHandler: Provider<DefaultAssetHandler>

    lateinit var assetHandler: Provider<AssetHandler>

    lateinit var defaultPhotoleapExporter: Provider<DefaultPhotoleapExporter>

    lateinit var photoleapExporter: Provider<PhotoleapExporter>

    lateinit var videoExporterUseCase: Provider<VideoExporterUseCase>

    lateinit var videoTemplateAnalytics: Provider<VideoTemplateAnalytics>

    lateinit var reportContentUseCase: Provider<ReportContentUseCase>

    lateinit var flowIdState: Provider<FlowIdState>

    lateinit var permissionAnalytics: Provider<PermissionAnalytics>

    /**
     * Four fields share the type Provider<RateLimit>: rateLimit2, rateLimit, rateLimitAlt and
     * rateLimitQuaternary. The type checker cannot tell them apart, so reading the wrong one still
     * compiles but hands out a different binding. Match them by field name whenever one is wired
     * or read.
     */
    lateinit var rateLimit2: Provider<RateLimit>

    lateinit var avatarUploadAnalytics: Provider<AvatarUploadAnalytics>

    lateinit var avatarGenderAnalytics: Provider<AvatarGenderAnalytics>

    lateinit var projectState: Provider<ProjectState>

    lateinit var defaultBitmapInterchange: Provider<DefaultBitmapInterchange>

    lateinit var bitmapInterchange: Provider<BitmapInterchange>

    lateinit var atlasStringProvider: Provider<AtlasStringProvider>

    lateinit var avatarIntroAnalytics: Provider<AvatarIntroAnalytics>

    lateinit var avatarResultsAnalytics: Provider<AvatarResultsAnalytics>

    lateinit var featureIdState: Provider<FeatureIdState>

    lateinit var predictAsyncRepository: Provider<PredictAsyncRepository>

    lateinit var defaultResizer: Provider<DefaultResizer>

    lateinit var resizer: Provider<Resizer>

    lateinit var exportMediaStore: Provider<ExportMediaStore>

    lateinit var colorizeAnalytics: Provider<ColorizeAnalytics>

    /**
     * Same type as rateLimit2, rateLimitAlt and rateLimitQuaternary. Only the field name keeps
     * these four bindings apart.
     */
    lateinit var rateLimit: Provider<RateLimit>

    lateinit var textureMemoryPagingUseCase: Provider<TextureMemoryPagingUseCase>

    lateinit var defaultTextureManager: Provider<DefaultTextureManager>

    lateinit var textureManager: Provider<TextureManager>

    lateinit var editorAnalytics: Provider<EditorAnalytics>

    lateinit var preProcessorResultStore: Provider<PreProcessorResultStore>

    lateinit var maskProvider: Provider<MaskProvider>

    lateinit var segmentationUseCase: Provider<SegmentationUseCase>

    lateinit var rendererState: Provider<RendererState>

    lateinit var bufferProvider: Provider<BufferProvider>

    lateinit var tonalCurvesProvider: Provider<TonalCurvesProvider>

    lateinit var textureCache: Provider<TextureCache>

    lateinit var uncropState: Provider<UncropState>

    lateinit var uncropResultsState: Provider<UncropResultsState>

    lateinit var cropState: Provider<CropState>

    lateinit var cropInterceptor: Provider<CropInterceptor>

    lateinit var activeFeature: Provider<ActiveFeature>

    lateinit var cropMarginInterceptor: Provider<CropMarginInterceptor>

    lateinit var segmentationHighlightState: Provider<SegmentationHighlightState>

    lateinit var beforeAfterInterceptor: Provider<BeforeAfterInterceptor>

    lateinit var zoomState: Provider<ZoomState>

    lateinit var layerFocusState: Provider<LayerFocusState>

    lateinit var marginsState: Provider<MarginsState>

    lateinit var interceptedProjectState: Provider<InterceptedProjectState>

    lateinit var filterProcessor: Provider<FilterProcessor>

    lateinit var predictSyncRepository: Provider<PredictSyncRepository>

    lateinit var preProcessorPipe: Provider<PreProcessorPipe>

    lateinit var preProcessorUseCase: Provider<PreProcessorUseCase>

    lateinit var projectStateFacade: Provider<ProjectStateFacade>

    lateinit var touchEventsMapper: Provider<TouchEventsMapper>

    lateinit var overlayFacesUseCase: Provider<OverlayFacesUseCase>

    lateinit var loadingUseCase: Provider<LoadingUseCase>

    lateinit var snapLines: Provider<SnapLines>

    lateinit var vibratorManager: Provider<VibratorManager>

    lateinit var brushState: Provider<BrushState>

    lateinit var hintsBus: Provider<HintsBus>

    lateinit var aiTransformHintsUseCase: Provider<AiTransformHintsUseCase>

    lateinit var skyReplacementState: Provider<SkyReplacementState>

    lateinit var doubleExposureState: Provider<DoubleExposureState>

    lateinit var cutoutState: Provider<CutoutState>

    lateinit var featureNavigationState: Provider<FeatureNavigationState>

    lateinit var instantEditAnalyticState: Provider<InstantEditAnalyticState>

    lateinit var backgroundReplacementItemFactory: Provider<BackgroundReplacementItemFactory>

    lateinit var commonFetchUseCase: Provider<CommonFetchUseCase>

    lateinit var presetsAiAnalytics: Provider<PresetsAiAnalytics>

    lateinit var aiTransformAnalytics: Provider<AiTransformAnalytics>

    lateinit var aiTransformUseCaseState: Provider<AiTransformUseCaseState>

    lateinit var predictHybridRepository: Provider<PredictHybridRepository>

    lateinit var aiVanishAnalytics: Provider<AiVanishAnalytics>

    lateinit var aiVanishErrorUseCase: Provider<AiVanishErrorUseCase>

    lateinit var aiVanishState: Provider<AiVanishState>

    lateinit var uncropAnalytics: Provider<UncropAnalytics>

    lateinit var faceDetectionRepository: Provider<FaceDetectionRepository>

    lateinit var faceSwitchAnalytics: Provider<FaceSwitchAnalytics>

    /**
     * Another Provider<RateLimit>. See rateLimit2 for why the field name is the only thing that
     * separates these.
     */
    lateinit var rateLimitAlt: Provider<RateLimit>

    lateinit var exportState: Provider<ExportState>

    /**
     * ExportAnalyticsV2 and ExportAnalytics are distinct types with their own providers, so one
     * cannot be read where the other is expected. The same holds for
     * importAnalyticsV2/importAnalytics and loginAnalyticsV2/loginAnalytics.
     */
    lateinit var exportAnalyticsV2: Provider<ExportAnalyticsV2>

    lateinit var exportAnalytics: Provider<ExportAnalytics>

    lateinit var zazzleBaseUrlProvider: Provider<ZazzleBaseUrlProvider>

    lateinit var zazzleApi: Provider<ZazzleApi>

    lateinit var zazzleRepository: Provider<ZazzleRepository>

    lateinit var subscriptionAnalytics: Provider<SubscriptionAnalytics>

    lateinit var storeAnalytics: Provider<StoreAnalytics>

    lateinit var homeAnalytics: Provider<HomeAnalytics>

    lateinit var deeplinkAnalytics: Provider<DeeplinkAnalytics>

    lateinit var randomiseTrendingRailUseCase: Provider<RandomiseTrendingRailUseCase>

    lateinit var localImageSource: Provider<LocalImageSource>

    lateinit var imageSource: Provider<ImageSource>

    lateinit var trendsModeState: Provider<TrendsModeState>

    lateinit var importAnalyticsV2: Provider<ImportAnalyticsV2>

    lateinit var importAnalytics: Provider<ImportAnalytics>

    lateinit var introAnalytics: Provider<IntroAnalytics>

    lateinit var loginFlowIdState: Provider<LoginFlowIdState>

    lateinit var loginAnalytics: Provider<LoginAnalytics>

    /**
     * LoginAnalyticsV2 comes from the photoleap analytics package, while LoginAnalytics comes from
     * featureLogin. Both are held side by side here.
     */
    lateinit var loginAnalyticsV2: Provider<LoginAnalyticsV2>

    lateinit var remoteFeatureManager: Provider<RemoteFeatureManager>

    lateinit var remoteFeatureState: Provider<RemoteFeatureState>

    lateinit var remoteFeatureAnalytics: Provider<RemoteFeatureAnalytics>

    lateinit var selectedToolbarItemUseCase: Provider<SelectedToolbarItemUseCase>

    lateinit var superResAnalytics: Provider<SuperResAnalytics>

    lateinit var textToImageAnalytics: Provider<TextToImageAnalytics>

    lateinit var textToImageState: Provider<TextToImageState>

    /**
     * This type is written fully qualified because the simple name TextToImageAnalytics is already
     * taken by the import used for textToImageAnalytics. The two fields hold different types from
     * different packages and are not interchangeable.
     */
    lateinit var text2ImageAnalytics: Provider<com.dravelin.text2image.analytics.TextToImageAnalytics>

    /**
     * The fourth Provider<RateLimit>. See rateLimit2.
     */
    lateinit var rateLimitQuaternary: Provider<RateLimit>

    /**
     * The parameter order is context, billing-for-analytics, analytics, braze, which differs from
     * the field declaration order (analytics, context, billing-for-analytics, braze). Arguments
     * are passed positionally, so a caller has to follow this list, not the field list. All four
     * parameters are non-null Kotlin types, so none of the modules can be absent.
     */
    constructor(
      applicationContextModuleParam: ApplicationContextModule,
      billingForAnalyticsModuleParam: BillingForAnalyticsModule,
      analyticsModuleParam: AnalyticsModule,
      brazeModuleParam: BrazeModule) : super() {
      // The order of these four assignments does not matter. Each one only stores a parameter, and
      // nothing is read between them.
      applicationContextModule = applicationContextModuleParam
      billingForAnalyticsModule = billingForAnalyticsModuleParam
      analyticsModule = analyticsModuleParam
      brazeModule = brazeModuleParam
    }
  }
}
