package com.dravelin.photoleap

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.dravelin.analytics.delta_manager.StoreCountryCodeProvider
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.UserCredentialsObjects
import com.dravelin.braze.BrazeManager
import com.dravelin.common.billing.BillingManager
import com.dravelin.common.billing.GmsParameters
import com.dravelin.common.billing.verification.ValidatricksConfiguration
import com.dravelin.crashlytics.logs.CrashlyticsTree
import com.dravelin.export.store.ExportMediaStore
import com.dravelin.export.store.ShareableMediaFactory
import com.dravelin.featureAiTransform.analytics.AiTransformAnalytics
import com.dravelin.featureAiTransform.props.AiTransformUseCaseState
import com.dravelin.featureAiVanish.AiVanishState
import com.dravelin.featureAiVanish.analytics.AiVanishAnalytics
import com.dravelin.featureAiVanish.usecase.AiVanishErrorUseCase
import com.dravelin.featureAvatar.polling.AvatarWorker_AssistedFactory
import com.dravelin.featureAvatar.usecase.RunningWorkUseCase
import com.dravelin.featureColorize.analytics.ColorizeAnalytics
import com.dravelin.featureCrop.CropHelper
import com.dravelin.featureCrop.intercept.CropMarginInterceptor
import com.dravelin.featureCutout.ai.CommonFetchUseCase
import com.dravelin.featureFaceSwitch.analytics.FaceSwitchAnalytics
import com.dravelin.featureLogin.analytics.LoginAnalytics
import com.dravelin.featureMotionleap.MotionleapWrapper
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featureRemote.usecase.RemoteFeatureManager
import com.dravelin.featureRemote.usecase.SelectedToolbarItemUseCase
import com.dravelin.featureReteUs.RateUs
import com.dravelin.featureSubscription.subscription.TrendsModeState
import com.dravelin.featureSuperRes.analytics.SuperResAnalytics
import com.dravelin.featureUncrop.UncropState
import com.dravelin.featureUncrop.analytics.UncropAnalytics
import com.dravelin.featureUncrop.results.UncropResultsState
import com.dravelin.libAdjust.TonalCurvesProvider
import com.dravelin.libAiNetwork.avatar.AvatarApi
import com.dravelin.libAiNetwork.avatar.BundlesAvatarApi
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideAvatarApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideYouniverseApiFactory
import com.dravelin.libAiNetwork.network.HeadersInterceptor
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libAiNetwork.predict.PredictSyncApi
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libBilling.GmsOfferRepository
import com.dravelin.libBilling.OfferConfigurationProvider
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.di.BillingModule_ProvideSingleSourceBillingManagerFactory
import com.dravelin.libBrushes.BrushPainter
import com.dravelin.libBrushes.di.BrushModule_ProvidesBrushPainterFactory
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libGraphic.lut.DefaultTextureFromAssetProvider
import com.dravelin.libInAppUpdates.AppVersionUpdateManager
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.FetchConfigWorker_AssistedFactory
import com.dravelin.libRender.DefaultTextureManager
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.TextureMemoryPagingUseCase
import com.dravelin.libRender.drawer.BufferProvider
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.gpu.DefaultGpuCommand
import com.dravelin.libRender.gpu.GpuCommand
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureCache
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.assets.AssetHandler
import com.dravelin.libUtil.assets.DefaultAssetHandler
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.country.CountryCodeProvider
import com.dravelin.libUtil.country.DefaultCountryCodeProvider
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.Resizer
import com.dravelin.libUtil.network.NetworkManager
import com.dravelin.libUtil.prefs.TAndCPrefs
import com.dravelin.libUtil.support.ZendeskWrapper
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.libVideo.CachedMediaMetadataProvider
import com.dravelin.libVideo.DefaultPhotoleapExporter
import com.dravelin.libVideo.PhotoleapExporter
import com.dravelin.libVideo.VideoExporterUseCase
import com.dravelin.photoleap.analytics.DefaultPlayStoreCountryCodeProvider
import com.dravelin.photoleap.analytics.FlowIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.di.AnalyticsModule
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
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.subscription.StoreAnalytics
import com.dravelin.photoleap.analytics.subscription.SubscriptionAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarBundleAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarExportAnalytics
import com.dravelin.photoleap.analytics.youniverse.VideoTemplateAnalytics
import com.dravelin.photoleap.auth.AuthInfo
import com.dravelin.photoleap.auth.AuthenticationInterceptor
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.usecase.DeeplinkUseCase
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import okhttp3.Cache
import okhttp3.OkHttpClient

@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC {

  /**
   * Every Provider field below is lateinit, so each must be assigned before anything reads it;
   * reading one earlier throws UninitializedPropertyAccessException. The get accessors in the
   * companion read the field when they run, but the object behind the Provider is only resolved on
   * a later get().
   */
  class SingletonCImpl : PhotoleapApp_HiltComponents.SingletonC() {
    val self: SingletonCImpl = this

    lateinit var analyticsModule: AnalyticsModule

    /**
     * This module is the only source of Context in this class. Every provide method that needs a
     * Context, and provideBaseUrlProvider, passes it to
     * ApplicationContextModule_ProvideContextFactory, so it must be set before any of them runs.
     */
    lateinit var applicationContextModule: ApplicationContextModule

    lateinit var firebaseAnalytics: Provider<FirebaseAnalytics>

    lateinit var userCredentialsObjects: Provider<UserCredentialsObjects>

    lateinit var openProjectIdProvider: Provider<OpenProjectIdProvider>

    lateinit var gmsOfferRepository: Provider<GmsOfferRepository>

    lateinit var installationIdProvider: Provider<DefaultInstallationIdProvider>

    lateinit var validatricksConfiguration: Provider<ValidatricksConfiguration>

    lateinit var gmsParameters: Provider<GmsParameters>

    lateinit var defaultPlayStoreCountryCodeProvider: Provider<DefaultPlayStoreCountryCodeProvider>

    lateinit var storeCountryCodeProvider: Provider<StoreCountryCodeProvider>

    lateinit var injectedDispatchers: Provider<InjectedDispatchers>

    lateinit var coroutineScope: Provider<CoroutineScope>

    lateinit var uuidProvider: Provider<UUIDProvider>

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

    /**
     * okHttpClient is shared by the AvatarApi, BundlesAvatarApi and PredictSyncApi builders, and
     * cache by the first two, so a change to either binding reaches all of those APIs at once.
     */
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

    lateinit var flowIdState: Provider<FlowIdState>

    lateinit var projectState: Provider<ProjectState>

    lateinit var bitmapInterchange: Provider<BitmapInterchange>

    lateinit var predictAsyncRepository: Provider<PredictAsyncRepository>

    lateinit var defaultResizer: Provider<DefaultResizer>

    lateinit var resizer: Provider<Resizer>

    lateinit var exportMediaStore: Provider<ExportMediaStore>

    lateinit var colorizeAnalytics: Provider<ColorizeAnalytics>

    /**
     * Two RateLimit providers of the same type are held apart. getRateLimit returns this one and
     * getRateLimitAlt the other, so callers choose by accessor, not by type, and swapping the two
     * changes which binding they get.
     */
    lateinit var rateLimit: Provider<RateLimit>

    lateinit var textureMemoryPagingUseCase: Provider<TextureMemoryPagingUseCase>

    lateinit var defaultTextureManager: Provider<DefaultTextureManager>

    lateinit var textureManager: Provider<TextureManager>

    lateinit var editorAnalytics: Provider<EditorAnalytics>

    lateinit var preProcessorResultStore: Provider<PreProcessorResultStore>

    lateinit var bufferProvider: Provider<BufferProvider>

    lateinit var tonalCurvesProvider: Provider<TonalCurvesProvider>

    lateinit var textureCache: Provider<TextureCache>

    lateinit var uncropState: Provider<UncropState>

    lateinit var uncropResultsState: Provider<UncropResultsState>

    lateinit var cropMarginInterceptor: Provider<CropMarginInterceptor>

    lateinit var predictSyncRepository: Provider<PredictSyncRepository>

    lateinit var instantEditAnalyticState: Provider<InstantEditAnalyticState>

    lateinit var commonFetchUseCase: Provider<CommonFetchUseCase>

    lateinit var presetsAiAnalytics: Provider<PresetsAiAnalytics>

    lateinit var aiTransformAnalytics: Provider<AiTransformAnalytics>

    lateinit var aiTransformUseCaseState: Provider<AiTransformUseCaseState>

    lateinit var aiVanishAnalytics: Provider<AiVanishAnalytics>

    lateinit var aiVanishErrorUseCase: Provider<AiVanishErrorUseCase>

    lateinit var aiVanishState: Provider<AiVanishState>

    lateinit var uncropAnalytics: Provider<UncropAnalytics>

    lateinit var faceSwitchAnalytics: Provider<FaceSwitchAnalytics>

    /**
     * Second RateLimit binding; see rateLimit for how the two are told apart.
     */
    lateinit var rateLimitAlt: Provider<RateLimit>

    lateinit var exportAnalyticsV2: Provider<ExportAnalyticsV2>

    lateinit var exportAnalytics: Provider<ExportAnalytics>

    lateinit var subscriptionAnalytics: Provider<SubscriptionAnalytics>

    lateinit var storeAnalytics: Provider<StoreAnalytics>

    lateinit var homeAnalytics: Provider<HomeAnalytics>

    lateinit var deeplinkAnalytics: Provider<DeeplinkAnalytics>

    lateinit var trendsModeState: Provider<TrendsModeState>

    lateinit var importAnalyticsV2: Provider<ImportAnalyticsV2>

    lateinit var importAnalytics: Provider<ImportAnalytics>

    lateinit var introAnalytics: Provider<IntroAnalytics>

    lateinit var loginAnalytics: Provider<LoginAnalytics>

    lateinit var loginAnalyticsV2: Provider<LoginAnalyticsV2>

    lateinit var remoteFeatureManager: Provider<RemoteFeatureManager>

    lateinit var selectedToolbarItemUseCase: Provider<SelectedToolbarItemUseCase>

    lateinit var superResAnalytics: Provider<SuperResAnalytics>

    /**
     * The get accessors return the Provider without calling get(), so no object is built here. The
     * provide accessors build or fetch a value on each call and call get() on any Provider they
     * use right then, so those fields must already be assigned.
     */
    companion object {
      fun getInjectedDispatchers(impl: SingletonCImpl): Provider<InjectedDispatchers> =
          impl.injectedDispatchers

      fun getInstantEditAnalyticState(impl: SingletonCImpl): Provider<InstantEditAnalyticState> =
          impl.instantEditAnalyticState

      fun getTonalCurvesProvider(impl: SingletonCImpl): Provider<TonalCurvesProvider> =
          impl.tonalCurvesProvider

      fun getPredictSyncRepository(impl: SingletonCImpl): Provider<PredictSyncRepository> =
          impl.predictSyncRepository

      fun getBitmapRetriever(impl: SingletonCImpl): Provider<BitmapRetriever> = impl.bitmapRetriever

      fun getCommonFetchUseCase(impl: SingletonCImpl): Provider<CommonFetchUseCase> =
          impl.commonFetchUseCase

      // The application Context is fetched on every call and handed to the brush module factory;
      // nothing here keeps the painter between calls.
      fun provideBrushPainter(impl: SingletonCImpl): BrushPainter =
              BrushModule_ProvidesBrushPainterFactory.providesBrushPainter(ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule))

      fun getPresetsAiAnalytics(impl: SingletonCImpl): Provider<PresetsAiAnalytics> =
          impl.presetsAiAnalytics

      fun getCoroutineScope(impl: SingletonCImpl): Provider<CoroutineScope> = impl.coroutineScope

      fun getRateLimit(impl: SingletonCImpl): Provider<RateLimit> = impl.rateLimit

      fun getPhotoleapBilling(impl: SingletonCImpl): Provider<PhotoleapBilling> =
          impl.photoleapBilling

      fun getBitmapInterchange(impl: SingletonCImpl): Provider<BitmapInterchange> =
          impl.bitmapInterchange

      fun getFaceSwitchAnalytics(impl: SingletonCImpl): Provider<FaceSwitchAnalytics> =
          impl.faceSwitchAnalytics

      fun getAiTransformUseCaseState(impl: SingletonCImpl): Provider<AiTransformUseCaseState> =
          impl.aiTransformUseCaseState

      fun getRateLimitAlt(impl: SingletonCImpl): Provider<RateLimit> = impl.rateLimitAlt

      fun getAiTransformAnalytics(impl: SingletonCImpl): Provider<AiTransformAnalytics> =
          impl.aiTransformAnalytics

      fun getExportAnalyticsV2(impl: SingletonCImpl): Provider<ExportAnalyticsV2> =
          impl.exportAnalyticsV2

      fun getExportAnalytics(impl: SingletonCImpl): Provider<ExportAnalytics> = impl.exportAnalytics

      fun getSubscriptionAnalytics(impl: SingletonCImpl): Provider<SubscriptionAnalytics> =
          impl.subscriptionAnalytics

      fun getDeeplinkAnalytics(impl: SingletonCImpl): Provider<DeeplinkAnalytics> =
          impl.deeplinkAnalytics

      fun getApplicationContextModule(impl: SingletonCImpl): ApplicationContextModule =
          impl.applicationContextModule

      fun getAppVersionUpdateManager(impl: SingletonCImpl): Provider<AppVersionUpdateManager> =
          impl.appVersionUpdateManager

      fun getTrendsModeState(impl: SingletonCImpl): Provider<TrendsModeState> =
          impl.trendsModeState

      fun getImportAnalyticsV2(impl: SingletonCImpl): Provider<ImportAnalyticsV2> =
          impl.importAnalyticsV2

      fun getImportAnalytics(impl: SingletonCImpl): Provider<ImportAnalytics> =
          impl.importAnalytics

      // Each call constructs a new TAndCPrefs around the application Context, so callers that each
      // call this do not share one instance.
      fun provideTAndCPrefs(impl: SingletonCImpl): TAndCPrefs =
              TAndCPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule))

      fun getIntroAnalytics(impl: SingletonCImpl): Provider<IntroAnalytics> =
          impl.introAnalytics

      fun getDeeplinkUseCase(impl: SingletonCImpl): Provider<DeeplinkUseCase> =
          impl.deeplinkUseCase

      fun getTextureMemoryPagingUseCase(impl: SingletonCImpl):
          Provider<TextureMemoryPagingUseCase> = impl.textureMemoryPagingUseCase

      fun getLoginAnalytics(impl: SingletonCImpl): Provider<LoginAnalytics> = impl.loginAnalytics

      fun getRemoteFeatureManager(impl: SingletonCImpl): Provider<RemoteFeatureManager> =
          impl.remoteFeatureManager

      fun getSelectedToolbarItemUseCase(impl: SingletonCImpl): Provider<SelectedToolbarItemUseCase>
          = impl.selectedToolbarItemUseCase

      fun getUuidProvider(impl: SingletonCImpl): Provider<UUIDProvider> = impl.uuidProvider

      fun getSuperResAnalytics(impl: SingletonCImpl): Provider<SuperResAnalytics> =
          impl.superResAnalytics

      // okHttpClient and cache are read at call time. The base URL provider is a new one per call,
      // built by provideBaseUrlProvider.
      fun provideAvatarApi(impl: SingletonCImpl): AvatarApi =
              AiNetworkModule_ProvideAvatarApiFactory.provideAvatarApi(impl.okHttpClient.get(), impl.cache.get(), impl.provideBaseUrlProvider())

      // Each call wraps the NetworkManager that networkManager.get() returns at that moment in a
      // new NetworkResponseService.
      fun provideNetworkResponseService(impl: SingletonCImpl): NetworkResponseService =
              NetworkResponseService(impl.networkManager.get())

      // gmsParameters is read when this runs, not when the component is created, so the billing
      // manager gets the parameters as they are at this call.
      fun provideBillingManager(impl: SingletonCImpl): BillingManager =
              BillingModule_ProvideSingleSourceBillingManagerFactory.provideSingleSourceBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule), impl.gmsParameters.get())

      fun getConfigFetcher(impl: SingletonCImpl): Provider<ConfigFetcher> = impl.configFetcher

      fun getAiVanishState(impl: SingletonCImpl): Provider<AiVanishState> = impl.aiVanishState

      // Same client, cache and base URL source as provideAvatarApi; only the factory method
      // differs, so a change to those inputs affects both APIs.
      fun provideBundlesAvatarApi(impl: SingletonCImpl): BundlesAvatarApi =
              AiNetworkModule_ProvideYouniverseApiFactory.provideYouniverseApi(impl.okHttpClient.get(), impl.cache.get(), impl.provideBaseUrlProvider())

      fun getAiVanishErrorUseCase(impl: SingletonCImpl): Provider<AiVanishErrorUseCase> =
          impl.aiVanishErrorUseCase

      fun getResizer(impl: SingletonCImpl): Provider<Resizer> = impl.resizer

      fun getAiVanishAnalytics(impl: SingletonCImpl): Provider<AiVanishAnalytics> =
          impl.aiVanishAnalytics

      // The resizer here comes from createResizerUseCase(), not from the resizer provider field.
      fun provideShareableMediaFactory(impl: SingletonCImpl): ShareableMediaFactory =
              ShareableMediaFactory(impl.createResizerUseCase())

      fun getUncropState(impl: SingletonCImpl): Provider<UncropState> = impl.uncropState

      fun getTextureManager(impl: SingletonCImpl): Provider<TextureManager> = impl.textureManager

      fun getUncropAnalytics(impl: SingletonCImpl): Provider<UncropAnalytics> =
          impl.uncropAnalytics

      fun getProjectState(impl: SingletonCImpl): Provider<ProjectState> = impl.projectState

      fun getUncropResultsState(impl: SingletonCImpl): Provider<UncropResultsState> =
          impl.uncropResultsState

      fun getEditorAnalytics(impl: SingletonCImpl): Provider<EditorAnalytics> =
          impl.editorAnalytics

      fun getHomeAnalytics(impl: SingletonCImpl): Provider<HomeAnalytics> = impl.homeAnalytics

      fun provideDrawer(impl: SingletonCImpl): Drawer = impl.createDrawer()

      // This and provideAuthInfo both go through createUserCredentialsManager(), so whether they
      // share one manager is decided by that method alone.
      fun provideUserCredentialsManagerCoroutines(impl: SingletonCImpl):
          UserCredentialsManagerCoroutines = impl.createUserCredentialsManager()

      fun provideFboFactory(impl: SingletonCImpl): FboFactory = impl.createFboFactory()

      fun getLoginAnalyticsV2(impl: SingletonCImpl): Provider<LoginAnalyticsV2> =
          impl.loginAnalyticsV2

      // A new DefaultTextureFactory is made on every call. The render engine comes from the same
      // createRenderEngine() that providePLRenderEngine uses, so a change there reaches both.
      fun provideDefaultTextureFromAssetProvider(impl: SingletonCImpl):
          DefaultTextureFromAssetProvider =
              DefaultTextureFromAssetProvider(ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule), DefaultTextureFactory(), impl.createRenderEngine(), impl.createOpenCv())

      fun getStoreAnalytics(impl: SingletonCImpl): Provider<StoreAnalytics> = impl.storeAnalytics

      // Shares createRenderEngine() with provideDefaultTextureFromAssetProvider.
      fun providePLRenderEngine(impl: SingletonCImpl): PLRenderEngine = impl.createRenderEngine()

      fun getToolbarLaunchBus(impl: SingletonCImpl): Provider<ToolbarLaunchBus> =
          impl.toolbarLaunchBus

      // impl is not used. Each call returns a new DefaultGpuCommand, so no two calls hand back the
      // same object.
      fun provideGpuCommand(impl: SingletonCImpl): GpuCommand {
        val instance = DefaultGpuCommand()
        return instance
      }

      // Return types from here on are inferred from the fields they read, so changing a field's
      // type also changes the signature of its accessor.
      fun getRemoteFeatureAnalytics(impl: SingletonCImpl) = impl.remoteFeatureAnalytics

      fun getActiveFeature(impl: SingletonCImpl) = impl.activeFeature

      fun getRemoteFeatureState(impl: SingletonCImpl) = impl.remoteFeatureState

      fun getOverlayFacesUseCase(impl: SingletonCImpl) = impl.overlayFacesUseCase

      fun getTextToImageAnalytics(impl: SingletonCImpl) = impl.textToImageAnalytics

      fun getZoomState(impl: SingletonCImpl) = impl.zoomState

      fun getTextToImageState(impl: SingletonCImpl) = impl.textToImageState

      // cropState and projectState are read at call time, and a new CropHelper is built per call,
      // so it holds whatever those providers return at that moment.
      fun provideCropHelper(impl: SingletonCImpl): CropHelper =
              CropHelper(impl.cropState.get(), impl.projectState.get())

      // Returns text2ImageAnalytics, a different field from the textToImageAnalytics read by
      // getTextToImageAnalytics. The return type is written with its full package name.
      fun getDravelinTextToImageAnalytics(impl: SingletonCImpl):
          Provider<com.dravelin.text2image.analytics.TextToImageAnalytics> =
              impl.text2ImageAnalytics

      fun getBrushState(impl: SingletonCImpl) = impl.brushState

      fun getFeatureFlags(impl: SingletonCImpl): Provider<FeatureFlags> = impl.featureFlags

      fun getLoadingUseCase(impl: SingletonCImpl) = impl.loadingUseCase

      // Unlike the two avatar APIs, this one is built without the cache.
      fun providePredictSyncApi(impl: SingletonCImpl): PredictSyncApi =
              AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(impl.okHttpClient.get(), impl.provideBaseUrlProvider())

      fun getNetworkManager(impl: SingletonCImpl): Provider<NetworkManager> = impl.networkManager

      fun getReportContentUseCase(impl: SingletonCImpl) = impl.reportContentUseCase

      fun getPreProcessorUseCase(impl: SingletonCImpl) = impl.preProcessorUseCase

      // Each call builds a new AuthInfo around the manager that createUserCredentialsManager()
      // returns.
      fun provideAuthInfo(impl: SingletonCImpl): AuthInfo =
              AuthInfo(impl.createUserCredentialsManager())

      fun getSegmentationUseCase(impl: SingletonCImpl) = impl.segmentationUseCase

      fun getPermissionAnalytics(impl: SingletonCImpl) = impl.permissionAnalytics

      fun getFeatureNavigationState(impl: SingletonCImpl) = impl.featureNavigationState

      fun provideZendeskWrapper(impl: SingletonCImpl): ZendeskWrapper = impl.createZendeskWrapper()

      fun getAiTransformHintsUseCase(impl: SingletonCImpl) = impl.aiTransformHintsUseCase
    }

    /**
     * Each call creates a new DefaultBaseUrlProvider from the application Context. The three API
     * builders in the companion each get their own, so no base URL provider is kept between them.
     */
    fun provideBaseUrlProvider(): BaseUrlProvider {
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return DefaultBaseUrlProvider(context)
    }
  }
}
