package com.dravelin.photoleap

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.dravelin.analytics.delta_manager.StoreCountryCodeProvider
import com.dravelin.analytics.delta_manager.SubscriptionInformationProvider
import com.dravelin.auth.UserAccessTokenManager
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.common.billing.BillingManager
import com.dravelin.common.billing.GmsParameters
import com.dravelin.common.billing.GriffinParameters
import com.dravelin.common.billing.analytics.DefaultSubscriptionInformationProvider
import com.dravelin.common.billing.verification.ValidatricksConfiguration
import com.dravelin.crashlytics.logs.CrashlyticsTree
import com.dravelin.export.store.ExportMediaStore
import com.dravelin.export.store.ShareableMediaFactory
import com.dravelin.export.store.ShareableMediaUseCase
import com.dravelin.export.store.WaterMarkOnBitmapGenerator
import com.dravelin.featureAvatar.ui.createJob.analytics.AvatarUploadAnalytics
import com.dravelin.featureAvatar.ui.packPreview.analytics.AvatarIntroAnalytics
import com.dravelin.featureAvatar.usecase.RunningWorkUseCase
import com.dravelin.featureColorize.analytics.ColorizeAnalytics
import com.dravelin.featureCrop.CropHelper
import com.dravelin.featureCrop.CropState
import com.dravelin.featureCrop.intercept.CropInterceptor
import com.dravelin.featureCrop.intercept.CropMarginInterceptor
import com.dravelin.featureEditor.intercept.CanvasPanZoomInterceptor
import com.dravelin.featureEditor.intercept.InterceptModule_ProvidesInterceptorChainFactory
import com.dravelin.featureEditor.intercept.InterceptedProjectState
import com.dravelin.featureEditor.intercept.SelectedLayerOverlayInterceptor
import com.dravelin.featureEditor.touch.TouchEventsMapper
import com.dravelin.featureFaceSwitch.intro.usecases.OverlayFacesUseCase
import com.dravelin.featureLogin.analytics.LoginAnalytics
import com.dravelin.featureMotionleap.MotionleapClientNavigator
import com.dravelin.featureMotionleap.MotionleapEventAnalytics
import com.dravelin.featureMotionleap.MotionleapModule_ProvideMotionleapLibFactory
import com.dravelin.featureMotionleap.MotionleapPremiumStatusProvider
import com.dravelin.featureMotionleap.MotionleapSecureSharingFileProvider
import com.dravelin.featureRenderer.RendererState
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.featureRenderer.preprocess.PreProcessorPipe
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureReportContent.analytics.ReportContentAnalytics
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.featureReteUs.RateUs
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightInterceptor
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightState
import com.dravelin.featureUncrop.UncropLayerProvider
import com.dravelin.featureUncrop.UncropState
import com.dravelin.featureUncrop.intercept.UncropInterceptor
import com.dravelin.featureUncrop.results.UncropResultsState
import com.dravelin.libAdjust.AdjustPreprocessor
import com.dravelin.libAdjust.InputDerivedTextureGenerator
import com.dravelin.libAdjust.TonalCurvesProvider
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictAsyncApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideCacheFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideOkhttpClientFactory
import com.dravelin.libAiNetwork.network.HeaderParams
import com.dravelin.libAiNetwork.network.HeadersInterceptor
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictAsyncApi
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libAiNetwork.predict.PredictSyncApi
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAutoAdjust.AutoAdjustPreProcessor
import com.dravelin.libBilling.DefaultOfferConfigurationProvider
import com.dravelin.libBilling.GmsOfferRepository
import com.dravelin.libBilling.OfferConfigurationProvider
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.di.BillingModule_ProvideExternalPurchaseVerifierConfigFactory
import com.dravelin.libBilling.di.BillingModule_ProvideGmsParametersFactory
import com.dravelin.libBilling.di.BillingModule_ProvideGriffinParametersFactory
import com.dravelin.libBilling.di.BillingModule_ProvideMultiSourceBillingManagerFactory
import com.dravelin.libBraze.BrazeModule
import com.dravelin.libBraze.BrazeModule_ProvideBrazeManagerFactory
import com.dravelin.libFeatureFlag.DefaultFeatureFlags
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libFilter.DefaultFilterItemsFactory
import com.dravelin.libFilter.FilterPreProcessor
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libFocus.LayerFocusInterceptor
import com.dravelin.libFocus.LayerFocusState
import com.dravelin.libFocus.margins.MarginsHelper
import com.dravelin.libFocus.margins.MarginsInterceptor
import com.dravelin.libFocus.margins.MarginsState
import com.dravelin.libGraphic.colorConversion.ColorConversionProcessor
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libInAppUpdates.AppVersionUpdateManager
import com.dravelin.libIntercept.InterceptChain
import com.dravelin.libOpenCv.DefaultImgcodecs
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libOpenCv.Imgproc
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libOpenCv.OpenCvCore
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libRateLimit.GlobalRateLimitModule_ProvideAvatarConceptRateLimitFactory
import com.dravelin.libRateLimit.GlobalRateLimitModule_ProvideGlobalRateLimitFactory
import com.dravelin.libRemoteConfig.AtlasStringProvider
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.DefaultConfigFetcher
import com.dravelin.libRender.DefaultTextureManager
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.TextureMemoryPagingUseCase
import com.dravelin.libRender.drawer.BufferProvider
import com.dravelin.libRender.drawer.DefaultShaderFactory
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.interceptor.BeforeAfterInterceptor
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureCache
import com.dravelin.libSegmentation.di.SegmentationModule_ProvidesHeaderParamsFactory
import com.dravelin.libSegmentation.di.SegmentationModule_ProvidesMaskDefinitionFactory
import com.dravelin.libSegmentation.model.MaskDefinition
import com.dravelin.libSegmentation.process.SegmentationPreProcessor
import com.dravelin.libSegmentation.usecase.SegmentationProvider
import com.dravelin.libSkyReplacement.SkyReplacementPreProcessor
import com.dravelin.libSkyReplacement.nn.DefaultNeuralNetFactory
import com.dravelin.libSkyReplacement.sky.SkyNetworkModelBuilder
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ProjectStateFacade
import com.dravelin.libState.RenderModel
import com.dravelin.libUtil.assets.AssetHandler
import com.dravelin.libUtil.assets.DefaultAssetHandler
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.bitmap.DefaultBitmapInterchange
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.country.DefaultCountryCodeProvider
import com.dravelin.libUtil.di.CoroutinesModule_ProvidesCoroutineScopeFactory
import com.dravelin.libUtil.di.PrefsModule_ProvidePrefsFactory
import com.dravelin.libUtil.extensions.toFloatValue
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.Resizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.network.NetworkManager
import com.dravelin.libUtil.support.ZendeskWrapper
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libVideo.BeforeAfterExporterUseCase
import com.dravelin.libVideo.CachedMediaMetadataProvider
import com.dravelin.libVideo.DefaultPhotoleapExporter
import com.dravelin.libVideo.PhotoleapExporter
import com.dravelin.libVideo.VideoExporterUseCase
import com.dravelin.libZoom.ZoomState
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.CountryCodeProviderCache
import com.dravelin.photoleap.analytics.DefaultAnalytics
import com.dravelin.photoleap.analytics.DefaultPlayStoreCountryCodeProvider
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.FlowIdState
import com.dravelin.photoleap.analytics.SubscriptionInfoProvider
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.di.AnalyticsModule
import com.dravelin.photoleap.analytics.di.AnalyticsModule_ProvideFirebaseAnalyticsFactory
import com.dravelin.photoleap.analytics.di.BillingForAnalyticsModule
import com.dravelin.photoleap.analytics.di.BillingForAnalyticsModule_ProvideDefaultSubscriptionInformationProviderFactory
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalyticsV2
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.photoleap.analytics.motionleap.MotionleapAnalytics
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarBundleAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarExportAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarGenderAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarResultsAnalytics
import com.dravelin.photoleap.analytics.youniverse.VideoTemplateAnalytics
import com.dravelin.photoleap.auth.AuthInfo
import com.dravelin.photoleap.auth.AuthenticationInterceptor
import com.dravelin.photoleap.auth.LoginModule_ProvideUserCredentialObjectsFactory
import com.dravelin.photoleap.auth.LoginModule_ProvidesFortressConfigFactory
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.usecase.DeeplinkUseCase
import com.dravelin.videoleap.utils.MediaMetadataProvider
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import java.util.Objects
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC {
  /**
   * Every lateinit field, including the module fields, must be assigned before any
   * SwitchingProvider.get() reads it. Reading one too early throws
   * UninitializedPropertyAccessException.
   */
  class SingletonCImpl : PhotoleapApp_HiltComponents.SingletonC() {
    /**
     * Module instances are kept as receivers for the module factory calls, for example
     * analyticsModule for Firebase Analytics and brazeModule for the Braze manager.
     */
    lateinit var analyticsModule: AnalyticsModule

    lateinit var applicationContextModule: ApplicationContextModule

    lateinit var billingForAnalyticsModule: BillingForAnalyticsModule

    lateinit var brazeModule: BrazeModule

    lateinit var firebaseAnalytics: Provider<FirebaseAnalytics>

    lateinit var openProjectIdProvider: Provider<OpenProjectIdProvider>

    lateinit var gmsOfferRepository: Provider<GmsOfferRepository>

    lateinit var installationIdProvider: Provider<DefaultInstallationIdProvider>

    lateinit var validatricksConfiguration: Provider<ValidatricksConfiguration>

    lateinit var gmsParameters: Provider<GmsParameters>

    lateinit var defaultPlayStoreCountryCodeProvider:
        Provider<DefaultPlayStoreCountryCodeProvider>

    lateinit var storeCountryCodeProvider: Provider<StoreCountryCodeProvider>

    lateinit var defaultSubscriptionInformationProvider:
        Provider<DefaultSubscriptionInformationProvider>

    lateinit var subscriptionInformationProvider: Provider<SubscriptionInformationProvider>

    lateinit var defaultAnalytics: Provider<DefaultAnalytics>

    lateinit var analytics: Provider<Analytics>

    lateinit var injectedDispatchers: Provider<InjectedDispatchers>

    lateinit var coroutineScope: Provider<CoroutineScope>

    lateinit var motionleapAnalytics: Provider<MotionleapAnalytics>

    lateinit var uuidProviderImpl: Provider<UUIDProviderImpl>

    lateinit var uuidProvider: Provider<UUIDProvider>

    lateinit var motionleapEventAnalytics: Provider<MotionleapEventAnalytics>

    lateinit var griffinParameters: Provider<GriffinParameters>

    lateinit var networkManager: Provider<NetworkManager>

    lateinit var featureFlags: Provider<FeatureFlags>

    lateinit var offerConfigurationProvider: Provider<OfferConfigurationProvider>

    lateinit var sharedPreferences: Provider<SharedPreferences>

    lateinit var photoleapBilling: Provider<PhotoleapBilling>

    lateinit var firebaseCrashlytics: Provider<FirebaseCrashlytics>

    lateinit var headersInterceptor: Provider<HeadersInterceptor>

    lateinit var authenticationInterceptor: Provider<AuthenticationInterceptor>

    lateinit var okHttpClient: Provider<OkHttpClient>

    lateinit var serverAnalytics: Provider<ServerAnalytics>

    lateinit var avatarAnalytics: Provider<AvatarAnalytics>

    lateinit var gson: Provider<Gson>

    lateinit var configFetcher: Provider<ConfigFetcher>

    lateinit var bitmapRetriever: Provider<BitmapRetriever>

    lateinit var defaultFileHandler: Provider<DefaultFileHandler>

    lateinit var fileHandler: Provider<FileHandler>

    lateinit var cachedMediaMetadataProvider: Provider<CachedMediaMetadataProvider>

    lateinit var assetHandler: Provider<AssetHandler>

    lateinit var photoleapExporter: Provider<PhotoleapExporter>

    lateinit var videoExporterUseCase: Provider<VideoExporterUseCase>

    lateinit var videoTemplateAnalytics: Provider<VideoTemplateAnalytics>

    lateinit var flowIdState: Provider<FlowIdState>

    lateinit var avatarGenderAnalytics: Provider<AvatarGenderAnalytics>

    lateinit var projectState: Provider<ProjectState>

    lateinit var featureIdState: Provider<FeatureIdState>

    lateinit var resizer: Provider<Resizer>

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

    lateinit var filterProcessor: Provider<FilterProcessor>

    lateinit var predictSyncRepository: Provider<PredictSyncRepository>

    lateinit var preProcessorPipe: Provider<PreProcessorPipe>

    lateinit var projectStateFacade: Provider<ProjectStateFacade>

    lateinit var loginAnalytics: Provider<LoginAnalytics>

    /**
     * One Provider type serves every binding and chooses what to build by id. An instance never
     * changes its id, so it always yields the same kind of object.
     */
    class SwitchingProvider<T>(
        singletonCImpl: SingletonCImpl,
        id: Int
    ) : Provider<T> {
      val singletonCImpl: SingletonCImpl = singletonCImpl

      val id: Int = id

      // Ids 0-99 are built here, ids 100-199 by create().
      override fun `get`(): T {
        // Integer division picks the range. Id 42 gives group 0 and is built in the when below, id
        // 137 gives group 1 and goes to create(), and id 250 gives group 2 and throws. Negative
        // ids also end in AssertionError: -150 gives group -1, and -50 gives group 0 but matches
        // no branch.
        val group = id / 100
        if (group != 0) {
          if (group != 1) {
            throw AssertionError(id)
          }
          return create()
        }
        // This method keeps no cache. Every get() runs its branch again, so two calls with id 4
        // build two separate OpenProjectIdProvider objects. Whether a binding is shared depends
        // only on how the Provider stored in the SingletonCImpl field is held.
        val result: Any =
            when (id) {
          0 -> {
            val defaultAnalytics = singletonCImpl.defaultAnalytics.get()
            // requireNonNull returns its argument unchanged, so this id yields the
            // DefaultAnalytics instance itself. A null from defaultAnalytics.get() fails right
            // here with NullPointerException and this message, instead of travelling on to the
            // consumer.
            Objects.requireNonNull(defaultAnalytics, "Cannot return null from a non-@Nullable @Provides method")
          }
          1 -> {
            val firebaseAnalytics = singletonCImpl.firebaseAnalytics.get()
            val userCredentialsManager = singletonCImpl.createUserCredentialsManager()
            val openProjectIdProvider = singletonCImpl.openProjectIdProvider.get()
            val storeCountryCodeProvider = singletonCImpl.storeCountryCodeProvider.get()
            val installationIdProvider = singletonCImpl.installationIdProvider.get()
            // The Application comes from ApplicationContextModule. Branches that only need a
            // Context use provideContext on the same module instead.
            val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)
            val subscriptionInformationProvider = singletonCImpl.subscriptionInformationProvider.get()
            DefaultAnalytics(firebaseAnalytics, userCredentialsManager, openProjectIdProvider,
                storeCountryCodeProvider, installationIdProvider, application, subscriptionInformationProvider)
          }
          2 -> AnalyticsModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.analyticsModule,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))
          // The user credential objects are built from the application Context and the config
          // returned by providesFortressConfig().
          3 -> LoginModule_ProvideUserCredentialObjectsFactory.provideUserCredentialObjects(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
              LoginModule_ProvidesFortressConfigFactory.providesFortressConfig())
          4 -> OpenProjectIdProvider()
          5 -> {
            val defaultPlayStoreCountryCodeProvider = singletonCImpl.defaultPlayStoreCountryCodeProvider.get()
            // Written fully qualified because no import names this CountryCodeProvider. It wraps
            // the Play Store country code provider, which itself relies on the billing manager and
            // a context-backed cache.
            com.dravelin.photoleap.analytics.CountryCodeProvider(defaultPlayStoreCountryCodeProvider)
          }
          6 -> {
            val billingManager: BillingManager = SingletonCImpl.provideBillingManager(singletonCImpl)
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val countryCodeProviderCache = CountryCodeProviderCache(context)
            DefaultPlayStoreCountryCodeProvider(billingManager, countryCodeProviderCache)
          }
          7 -> BillingModule_ProvideGmsParametersFactory.provideGmsParameters(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
              singletonCImpl.gmsOfferRepository.get(), singletonCImpl.validatricksConfiguration.get())
          8 -> GmsOfferRepository()
          9 -> BillingModule_ProvideExternalPurchaseVerifierConfigFactory.provideExternalPurchaseVerifierConfig(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
              BuildParams(), singletonCImpl.installationIdProvider.get())
          10 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultInstallationIdProvider(context)
          }
          11 -> {
            val defaultSubscriptionInformationProvider = singletonCImpl.defaultSubscriptionInformationProvider.get()
            SubscriptionInfoProvider(defaultSubscriptionInformationProvider)
          }
          12 -> BillingForAnalyticsModule_ProvideDefaultSubscriptionInformationProviderFactory.provideDefaultSubscriptionInformationProvider(singletonCImpl.billingForAnalyticsModule,
              singletonCImpl.createUserCredentialsManager(), SingletonCImpl.provideBillingManager(singletonCImpl))
          13 -> {
            val buildParams = BuildParams()
            val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)
            val coroutineScope = singletonCImpl.coroutineScope.get()
            // motionleapEventAnalytics.get() is called twice in this branch, once for the
            // navigator and once more for the library itself. The two receive one object only if
            // that provider shares its instance.
            val motionleapEventAnalytics = singletonCImpl.motionleapEventAnalytics.get()
            val zendeskWrapper: ZendeskWrapper = singletonCImpl.createZendeskWrapper()
            val motionleapClientNavigator = MotionleapClientNavigator(coroutineScope, motionleapEventAnalytics,
                zendeskWrapper)
            val userCredentialsManager: UserCredentialsManagerCoroutines = singletonCImpl.createUserCredentialsManager()
            val userAccessTokenManager: UserAccessTokenManager = singletonCImpl.createUserAccessTokenManager()
            val photoleapBilling = singletonCImpl.photoleapBilling.get()
            val premiumStatusProvider = MotionleapPremiumStatusProvider(photoleapBilling)
            val installationIdProvider = singletonCImpl.installationIdProvider.get()
            // A second BuildParams instance is made for the secure sharing file provider rather
            // than reusing buildParams from the start of this branch.
            val sharingBuildParams = BuildParams()
            MotionleapModule_ProvideMotionleapLibFactory.provideMotionleapLib(buildParams, application,
                motionleapClientNavigator, userCredentialsManager, userAccessTokenManager,
                premiumStatusProvider, installationIdProvider,
                MotionleapSecureSharingFileProvider(sharingBuildParams), singletonCImpl.motionleapEventAnalytics.get())
          }
          14 -> CoroutinesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(singletonCImpl.injectedDispatchers.get())
          // DefaultDispatchers is named without a constructor call, so it is an object, and every
          // call for this id returns that same instance.
          15 -> DefaultDispatchers
          16 -> {
            val motionleapAnalytics = singletonCImpl.motionleapAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            MotionleapEventAnalytics(motionleapAnalytics, uuidProvider)
          }
          17 -> {
            val analytics = singletonCImpl.analytics.get()
            MotionleapAnalytics(analytics)
          }
          18 -> UUIDProviderImpl()
          19 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            // PhotoleapBilling receives two BillingManager values: this one, built from the Gms
            // and Griffin parameters plus a user access token manager, and the one from
            // provideBillingManager. Both have the same type, so swapping them in the constructor
            // call below would still compile but hand each role the wrong manager.
            val multiSourceBillingManager: BillingManager = BillingModule_ProvideMultiSourceBillingManagerFactory.provideMultiSourceBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.gmsParameters.get(), singletonCImpl.griffinParameters.get(),
                singletonCImpl.createUserAccessTokenManager())
            val billingManager: BillingManager = SingletonCImpl.provideBillingManager(singletonCImpl)
            val userCredentialsManager = singletonCImpl.createUserCredentialsManager()
            val networkManager = singletonCImpl.networkManager.get()
            val offerConfigurationProvider = singletonCImpl.offerConfigurationProvider.get()
            val featureFlags = singletonCImpl.featureFlags.get()
            val coroutineScope = singletonCImpl.coroutineScope.get()
            val sharedPreferences = singletonCImpl.sharedPreferences.get()
            PhotoleapBilling(context, multiSourceBillingManager, billingManager, userCredentialsManager,
                networkManager, offerConfigurationProvider, featureFlags, coroutineScope, sharedPreferences)
          }
          20 -> BillingModule_ProvideGriffinParametersFactory.provideGriffinParameters(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
              BuildParams())
          21 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultNetworkManager(context)
          }
          22 -> {
            val featureFlags = singletonCImpl.featureFlags.get()
            DefaultOfferConfigurationProvider(featureFlags)
          }
          23 -> {
            val remoteConfigAnalyticsV2: FirebaseRemoteConfigAnalyticsV2 = singletonCImpl.createFirebaseRemoteConfigAnalytics()
            val analytics = singletonCImpl.analytics.get()
            // Feature flags wrap analytics.get() through FirebaseRemoteConfigAnalytics, so
            // building feature flags also requires the Analytics binding to be buildable.
            val remoteConfigAnalytics = FirebaseRemoteConfigAnalytics(analytics)
            DefaultFeatureFlags(remoteConfigAnalyticsV2, remoteConfigAnalytics)
          }
          24 -> PrefsModule_ProvidePrefsFactory.providePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          25 -> {
            // getInstance() returns the shared instance of the default Firebase app. The
            // collection switch set on it therefore applies to every user of FirebaseCrashlytics
            // in the process, not only to this binding.
            val crashlytics = FirebaseCrashlytics.getInstance()
            // Enabling collection here overrides any collection setting from the manifest, and the
            // Crashlytics SDK keeps this choice across app restarts.
            crashlytics.setCrashlyticsCollectionEnabled(true)
            crashlytics
          }
          26 -> {
            val crashlytics = singletonCImpl.firebaseCrashlytics.get()
            CrashlyticsTree(crashlytics)
          }
          // The nested object receives this SwitchingProvider rather than a built dependency, so
          // it can reach singletonCImpl through the public field.
          27 -> `DaggerPhotoleapApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this)
          28 -> AiNetworkModule_ProvideOkhttpClientFactory.provideOkhttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
              singletonCImpl.headersInterceptor.get(), singletonCImpl.authenticationInterceptor.get())
          29 -> {
            val installationIdProvider = singletonCImpl.installationIdProvider.get()
            val headerParams: HeaderParams = SegmentationModule_ProvidesHeaderParamsFactory.providesHeaderParams(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            val authInfo: AuthInfo = SingletonCImpl.provideAuthInfo(singletonCImpl)
            val photoleapBilling = singletonCImpl.photoleapBilling.get()
            val coroutineScope = singletonCImpl.coroutineScope.get()
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            HeadersInterceptor(installationIdProvider, headerParams, authInfo, photoleapBilling,
                coroutineScope, context)
          }
          30 -> {
            val userAccessTokenManager = singletonCImpl.createUserAccessTokenManager()
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            AuthenticationInterceptor(userAccessTokenManager, context)
          }
          31 -> AiNetworkModule_ProvideCacheFactory.provideCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          32 -> RunningWorkUseCase()
          33 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            ServerAnalytics(analytics, uuidProvider)
          }
          34 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarAnalytics(analytics, uuidProvider)
          }
          // Like id 27, this nested object is given this SwitchingProvider instead of resolved
          // values.
          35 -> `DaggerPhotoleapApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$2`(this)
          // Gson() uses default settings, with no type adapters or naming policy registered.
          36 -> Gson()
          37 -> BrazeModule_ProvideBrazeManagerFactory.provideBrazeManager(singletonCImpl.brazeModule,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.createUserCredentialsManager(), singletonCImpl.installationIdProvider.get())
          38 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val gson = singletonCImpl.gson.get()
            DefaultConfigFetcher(context, gson)
          }
          39 -> DeeplinkUseCase()
          40 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultCountryCodeProvider(context)
          }
          41 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val featureFlags = singletonCImpl.featureFlags.get()
            AppVersionUpdateManager(context, featureFlags)
          }
          42 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            RateUs(context)
          }
          43 -> ToolbarLaunchBus()
          44 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            DefaultBitmapRetriever(context, injectedDispatchers)
          }
          45 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val buildParams = BuildParams()
            DefaultFileHandler(context, injectedDispatchers, buildParams)
          }
          46 -> {
            val analytics = singletonCImpl.analytics.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarBundleAnalytics(analytics, avatarAnalytics, uuidProvider)
          }
          47 -> {
            val analytics = singletonCImpl.analytics.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarExportAnalytics(analytics, avatarAnalytics, uuidProvider)
          }
          48 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val mediaMetadataProvider: MediaMetadataProvider = singletonCImpl.cachedMediaMetadataProvider.get()
            val fileHandler = singletonCImpl.fileHandler.get()
            val assetHandler = singletonCImpl.assetHandler.get()
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val photoleapExporter = singletonCImpl.photoleapExporter.get()
            VideoExporterUseCase(context, mediaMetadataProvider, fileHandler, assetHandler,
                injectedDispatchers, photoleapExporter)
          }
          49 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            CachedMediaMetadataProvider(context)
          }
          50 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultAssetHandler(context)
          }
          51 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultPhotoleapExporter(context)
          }
          52 -> {
            val analytics = singletonCImpl.analytics.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            VideoTemplateAnalytics(analytics, avatarAnalytics, uuidProvider)
          }
          53 -> {
            val zendeskWrapper = singletonCImpl.createZendeskWrapper()
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val reportContentAnalytics = ReportContentAnalytics(analytics, uuidProvider)
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            ReportContentUseCase(zendeskWrapper, reportContentAnalytics, context)
          }
          54 -> {
            val analytics = singletonCImpl.analytics.get()
            val flowIdState = singletonCImpl.flowIdState.get()
            PermissionAnalytics(analytics, flowIdState)
          }
          55 -> {
            val uuidProvider = singletonCImpl.uuidProvider.get()
            FlowIdState(uuidProvider)
          }
          // The avatar concept rate limit and the global rate limit at id 69 are built from the
          // same shared preferences and feature flags. They differ only in the factory method that
          // builds them.
          56 -> GlobalRateLimitModule_ProvideAvatarConceptRateLimitFactory.provideAvatarConceptRateLimit(singletonCImpl.sharedPreferences.get(),
              singletonCImpl.featureFlags.get())
          57 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarUploadAnalytics(analytics, uuidProvider)
          }
          58 -> {
            val analytics = singletonCImpl.analytics.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarGenderAnalytics(analytics, avatarAnalytics, uuidProvider)
          }
          59 -> {
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val coroutineScope = singletonCImpl.coroutineScope.get()
            val openProjectIdProvider = singletonCImpl.openProjectIdProvider.get()
            val fileHandler = singletonCImpl.fileHandler.get()
            ProjectState(uuidProvider, coroutineScope, openProjectIdProvider, fileHandler)
          }
          60 -> {
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            DefaultBitmapInterchange(injectedDispatchers, uuidProvider)
          }
          61 -> {
            val configFetcher = singletonCImpl.configFetcher.get()
            val gson = singletonCImpl.gson.get()
            AtlasStringProvider(configFetcher, gson)
          }
          62 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            AvatarIntroAnalytics(analytics, uuidProvider, avatarAnalytics)
          }
          63 -> {
            val analytics = singletonCImpl.analytics.get()
            val avatarAnalytics = singletonCImpl.avatarAnalytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            AvatarResultsAnalytics(analytics, avatarAnalytics, uuidProvider)
          }
          64 -> {
            // The async predict API is rebuilt on every get() from the current okHttpClient value
            // and a freshly created base URL provider.
            val predictAsyncApi: PredictAsyncApi = AiNetworkModule_PredictAsyncApiFactory.predictAsyncApi(singletonCImpl.okHttpClient.get(),
                singletonCImpl.provideBaseUrlProvider())
            val fileHandler = singletonCImpl.fileHandler.get()
            val serverAnalytics = singletonCImpl.serverAnalytics.get()
            val featureIdState = singletonCImpl.featureIdState.get()
            val networkResponseService: NetworkResponseService = SingletonCImpl.provideNetworkResponseService(singletonCImpl)
            PredictAsyncRepository(predictAsyncApi, fileHandler, serverAnalytics, featureIdState,
                networkResponseService)
          }
          65 -> FeatureIdState()
          66 -> DefaultResizer()
          67 -> {
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val videoExporterUseCase = singletonCImpl.videoExporterUseCase.get()
            // The before/after exporter wraps the video exporter use case, so building the export
            // store also builds a VideoExporterUseCase when its provider produces a new one.
            val beforeAfterExporterUseCase = BeforeAfterExporterUseCase(videoExporterUseCase)
            val shareableMediaFactory: ShareableMediaFactory = SingletonCImpl.provideShareableMediaFactory(singletonCImpl)
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val imgproc: Imgproc = singletonCImpl.createImgproc()
            // The watermark generator gets its own Imgproc from createImgproc(), separate from the
            // Imgproc used by the texture memory paging at id 72.
            val waterMarkOnBitmapGenerator = WaterMarkOnBitmapGenerator(context, imgproc)
            val shareableMediaUseCase = ShareableMediaUseCase(waterMarkOnBitmapGenerator)
            ExportMediaStore(injectedDispatchers, beforeAfterExporterUseCase, shareableMediaFactory,
                shareableMediaUseCase)
          }
          68 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val featureIdState = singletonCImpl.featureIdState.get()
            ColorizeAnalytics(analytics, uuidProvider, featureIdState)
          }
          69 -> GlobalRateLimitModule_ProvideGlobalRateLimitFactory.provideGlobalRateLimit(singletonCImpl.sharedPreferences.get(),
              singletonCImpl.featureFlags.get())
          70 -> {
            val defaultTextureManager = singletonCImpl.defaultTextureManager.get()
            // This is the same null guard as id 0. The DefaultTextureManager is returned as-is, or
            // NullPointerException is thrown if its provider yields null.
            Objects.requireNonNull(defaultTextureManager, "Cannot return null from a non-@Nullable @Provides method")
          }
          71 -> {
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val renderEngine: PLRenderEngine = singletonCImpl.createRenderEngine()
            val memoryPagingUseCase = singletonCImpl.textureMemoryPagingUseCase.get()
            val featureFlags = singletonCImpl.featureFlags.get()
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            DefaultTextureManager(injectedDispatchers, uuidProvider, renderEngine, memoryPagingUseCase,
                featureFlags, context)
          }
          72 -> {
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val renderEngine = singletonCImpl.createRenderEngine()
            val defaultImgcodecs = DefaultImgcodecs()
            val imgproc = singletonCImpl.createImgproc()
            val openCvCore: OpenCvCore = singletonCImpl.createOpenCvCore()
            val defaultTextureFactory = DefaultTextureFactory()
            val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)
            TextureMemoryPagingUseCase(injectedDispatchers, renderEngine, defaultImgcodecs, imgproc,
                openCvCore, defaultTextureFactory, application)
          }
          73 -> {
            val analytics = singletonCImpl.analytics.get()
            val uuidProvider = singletonCImpl.uuidProvider.get()
            val gson = singletonCImpl.gson.get()
            EditorAnalytics(analytics, uuidProvider, gson)
          }
          74 -> {
            val projectState = singletonCImpl.projectState.get()
            val preProcessorResultStore = singletonCImpl.preProcessorResultStore.get()
            val maskProvider = singletonCImpl.maskProvider.get()
            SegmentationUseCase(projectState, preProcessorResultStore, maskProvider)
          }
          75 -> PreProcessorResultStore()
          76 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val defaultTextureFactory = DefaultTextureFactory()
            val renderEngine = singletonCImpl.createRenderEngine()
            MaskProvider(context, defaultTextureFactory, renderEngine)
          }
          77 -> RendererState()
          78 -> BufferProvider()
          79 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            TonalCurvesProvider(context)
          }
          80 -> {
            val renderEngine = singletonCImpl.createRenderEngine()
            TextureCache(renderEngine)
          }
          81 -> {
            // projectState.get() is called separately for the InterceptedProjectState and for each
            // interceptor built below. They all work on one ProjectState only if that provider
            // hands out a shared instance; otherwise the interceptors would watch a different
            // state than the one being intercepted.
            val projectState = singletonCImpl.projectState.get()
            val uncropState = singletonCImpl.uncropState.get()
            // A separate projectState.get() feeds the uncrop interceptor, alongside its uncrop
            // state and a newly created layer provider.
            val uncropProjectState = singletonCImpl.projectState.get()
            val uncropLayerProvider: UncropLayerProvider = singletonCImpl.createUncropLayerProvider()
            val uncropInterceptor = UncropInterceptor(uncropState, uncropProjectState, uncropLayerProvider)
            // Crop, crop-margin and before/after interceptors come from their own providers. The
            // remaining interceptors here are constructed for this chain alone and are never
            // handed to other consumers.
            val cropInterceptor = singletonCImpl.cropInterceptor.get()
            val cropMarginInterceptor = singletonCImpl.cropMarginInterceptor.get()
            val highlightProjectState = singletonCImpl.projectState.get()
            val segmentationHighlightState = singletonCImpl.segmentationHighlightState.get()
            val segmentationHighlightInterceptor = SegmentationHighlightInterceptor(highlightProjectState,
                segmentationHighlightState)
            val beforeAfterInterceptor = singletonCImpl.beforeAfterInterceptor.get()
            val panZoomProjectState = singletonCImpl.projectState.get()
            val zoomState = singletonCImpl.zoomState.get()
            val canvasPanZoomInterceptor = CanvasPanZoomInterceptor(panZoomProjectState, zoomState)
            val focusProjectState = singletonCImpl.projectState.get()
            val layerFocusState = singletonCImpl.layerFocusState.get()
            val layerFocusInterceptor = LayerFocusInterceptor(focusProjectState, layerFocusState)
            val overlayProjectState = singletonCImpl.projectState.get()
            val activeFeature = singletonCImpl.activeFeature.get()
            val selectedLayerOverlayInterceptor = SelectedLayerOverlayInterceptor(overlayProjectState,
                activeFeature)
            // MarginsHelper is created fresh for this chain and paired with the marginsState
            // provider value inside the MarginsInterceptor.
            val marginsHelper: MarginsHelper = singletonCImpl.createMarginsHelper()
            val marginsState = singletonCImpl.marginsState.get()
            // The interceptors are passed by position in this order: uncrop, crop, crop margin,
            // segmentation highlight, before/after, pan-zoom, layer focus, selected-layer overlay,
            // margins. Keep that order when inserting a new one.
            val interceptChain: InterceptChain<RenderModel> = InterceptModule_ProvidesInterceptorChainFactory.providesInterceptorChain(uncropInterceptor,
                cropInterceptor, cropMarginInterceptor, segmentationHighlightInterceptor,
                beforeAfterInterceptor, canvasPanZoomInterceptor, layerFocusInterceptor,
                selectedLayerOverlayInterceptor, MarginsInterceptor(marginsHelper, marginsState))
            InterceptedProjectState(projectState, interceptChain)
          }
          82 -> UncropState()
          83 -> {
            val textureManager = singletonCImpl.textureManager.get()
            UncropResultsState(textureManager)
          }
          84 -> {
            val projectState = singletonCImpl.projectState.get()
            val cropState = singletonCImpl.cropState.get()
            val cropHelper: CropHelper = SingletonCImpl.provideCropHelper(singletonCImpl)
            CropInterceptor(projectState, cropState, cropHelper)
          }
          85 -> CropState()
          86 -> {
            val projectState = singletonCImpl.projectState.get()
            val activeFeature = singletonCImpl.activeFeature.get()
            CropMarginInterceptor(projectState, activeFeature)
          }
          87 -> {
            val projectState = singletonCImpl.projectState.get()
            ActiveFeature(projectState)
          }
          88 -> SegmentationHighlightState()
          89 -> {
            val projectState = singletonCImpl.projectState.get()
            BeforeAfterInterceptor(projectState)
          }
          90 -> ZoomState()
          91 -> LayerFocusState()
          92 -> MarginsState()
          93 -> {
            val projectState = singletonCImpl.projectState.get()
            val renderEngine = singletonCImpl.createRenderEngine()
            // The Provider itself is passed, not its value. The pipe, with its render engines,
            // OpenCv objects and neural-net factory, is therefore not built when
            // PreProcessorUseCase is created. It is built only when the use case calls get().
            val preProcessorPipe: Provider<PreProcessorPipe> = singletonCImpl.preProcessorPipe
            PreProcessorUseCase(projectState, renderEngine, preProcessorPipe)
          }
          94 -> {
            // In this branch textureManager.get() is called separately for the input-derived
            // generator, adjust, auto-adjust, filter, segmentation and sky preprocessors. They
            // share one texture manager only if that provider shares its instance.
            // DefaultTextureFactory, createOpenCv() and createRenderEngine() are likewise invoked
            // several times, each call giving its own object to its own preprocessor.
            val preProcessorResultStore = singletonCImpl.preProcessorResultStore.get()
            val fboFactory: FboFactory = singletonCImpl.createFboFactory()
            val textureFactory = DefaultTextureFactory()
            val textureManager = singletonCImpl.textureManager.get()
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val shaderFactory = DefaultShaderFactory(context)
            val drawer: Drawer = singletonCImpl.createDrawer()
            val colorConversionProcessor = ColorConversionProcessor(drawer)
            val openCv: OpenCv = singletonCImpl.createOpenCv()
            val inputDerivedTextureGenerator = InputDerivedTextureGenerator(fboFactory, textureFactory,
                textureManager, shaderFactory, colorConversionProcessor, openCv)
            val adjustTextureManager = singletonCImpl.textureManager.get()
            val adjustPreprocessor = AdjustPreprocessor(inputDerivedTextureGenerator, adjustTextureManager)
            val autoAdjustTextureManager = singletonCImpl.textureManager.get()
            val openCvCore = singletonCImpl.createOpenCvCore()
            val autoAdjustPreProcessor = AutoAdjustPreProcessor(autoAdjustTextureManager, openCvCore)
            val filterProcessor = singletonCImpl.filterProcessor.get()
            val filterTextureFactory = DefaultTextureFactory()
            val filterContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val filterItemsFactory = DefaultFilterItemsFactory(filterContext)
            val filterFboFactory = singletonCImpl.createFboFactory()
            val resizer = singletonCImpl.resizer.get()
            val filterTextureManager = singletonCImpl.textureManager.get()
            val filterRenderEngine = singletonCImpl.createRenderEngine()
            val filterValue: Float = 69.toFloatValue()
            val filterPreProcessor = FilterPreProcessor(filterProcessor, filterTextureFactory,
                filterItemsFactory, filterFboFactory, resizer, filterTextureManager, filterRenderEngine,
                filterValue)
            val injectedDispatchers = singletonCImpl.injectedDispatchers.get()
            val predictSyncRepository = singletonCImpl.predictSyncRepository.get()
            val maskDefinition: MaskDefinition = SegmentationModule_ProvidesMaskDefinitionFactory.providesMaskDefinition(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            val bitmapRetriever = singletonCImpl.bitmapRetriever.get()
            val fileHandler = singletonCImpl.fileHandler.get()
            // The fully qualified name separates this segmentation MaskProvider from
            // com.dravelin.featureRenderer.preprocess.MaskProvider, which is imported and built
            // at id 76.
            val segmentationMaskProvider = com.dravelin.libSegmentation.process.MaskProvider(maskDefinition,
                bitmapRetriever, fileHandler)
            val resizerUseCase: ResizerUseCase = singletonCImpl.createResizerUseCase()
            val segmentationProvider = SegmentationProvider(predictSyncRepository, segmentationMaskProvider,
                resizerUseCase)
            val segmentationTextureManager = singletonCImpl.textureManager.get()
            val segmentationPreProcessor = SegmentationPreProcessor(injectedDispatchers, segmentationProvider,
                segmentationTextureManager)
            val skyTextureManager = singletonCImpl.textureManager.get()
            val skyTextureFactory = DefaultTextureFactory()
            val skyOpenCv = singletonCImpl.createOpenCv()
            val modelOpenCv = singletonCImpl.createOpenCv()
            val neuralNetContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val neuralNetFactory = DefaultNeuralNetFactory(neuralNetContext)
            val skyNetworkModelBuilder = SkyNetworkModelBuilder(modelOpenCv, neuralNetFactory)
            val skyReplacementPreProcessor = SkyReplacementPreProcessor(skyTextureManager, skyTextureFactory,
                skyOpenCv, skyNetworkModelBuilder)
            val renderEngine = singletonCImpl.createRenderEngine()
            // PreProcessorPipe takes the preprocessors by position in this order: adjust,
            // auto-adjust, filter, segmentation, sky replacement. The result store comes first and
            // the render engine last.
            PreProcessorPipe(preProcessorResultStore, adjustPreprocessor, autoAdjustPreProcessor,
                filterPreProcessor, segmentationPreProcessor, skyReplacementPreProcessor, renderEngine)
          }
          95 -> {
            val drawer = singletonCImpl.createDrawer()
            val defaultTextureFromAssetProvider: DefaultTextureFromAssetProvider = SingletonCImpl.provideDefaultTextureFromAssetProvider(singletonCImpl)
            FilterProcessor(drawer, defaultTextureFromAssetProvider)
          }
          96 -> {
            // providePredictSyncApi is invoked on each build of this repository. The repository
            // also calls provideNetworkResponseService anew, just as id 64 does for its own copy.
            val predictSyncApi: PredictSyncApi = SingletonCImpl.providePredictSyncApi(singletonCImpl)
            val gson = singletonCImpl.gson.get()
            val fileHandler = singletonCImpl.fileHandler.get()
            val openCvCore = singletonCImpl.createOpenCvCore()
            val defaultOpenCvUtils = DefaultOpenCvUtils()
            val serverAnalytics = singletonCImpl.serverAnalytics.get()
            val featureIdState = singletonCImpl.featureIdState.get()
            val networkResponseService = SingletonCImpl.provideNetworkResponseService(singletonCImpl)
            PredictSyncRepository(predictSyncApi, gson, fileHandler, openCvCore, defaultOpenCvUtils,
                serverAnalytics, featureIdState, networkResponseService)
          }
          97 -> {
            val projectState = singletonCImpl.projectState.get()
            val projectStateFacade = singletonCImpl.projectStateFacade.get()
            val cropState = singletonCImpl.cropState.get()
            val zoomState = singletonCImpl.zoomState.get()
            val activeFeature = singletonCImpl.activeFeature.get()
            val marginsState = singletonCImpl.marginsState.get()
            TouchEventsMapper(projectState, projectStateFacade, cropState, zoomState, activeFeature,
                marginsState)
          }
          98 -> {
            val projectState = singletonCImpl.projectState.get()
            ProjectStateFacade(projectState)
          }
          99 -> {
            val projectState = singletonCImpl.projectState.get()
            OverlayFacesUseCase(projectState)
          }
          else -> throw AssertionError(id)
        }
        // The when yields Any, and casting to an erased T checks nothing at this point. If an id
        // is paired with the wrong Provider<T>, the ClassCastException shows up later in the
        // caller that uses the value, not on this line.
        @Suppress("UNCHECKED_CAST")
        return result as T
      }
    }
  }
}
