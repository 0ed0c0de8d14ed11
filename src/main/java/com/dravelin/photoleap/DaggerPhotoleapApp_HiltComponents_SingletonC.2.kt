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
import com.dravelin.featureAvatar.polling.AvatarWorker_AssistedFactory
import com.dravelin.featureAvatar.ui.createJob.analytics.AvatarUploadAnalytics
import com.dravelin.featureAvatar.ui.packPreview.analytics.AvatarIntroAnalytics
import com.dravelin.featureAvatar.usecase.RunningWorkUseCase
import com.dravelin.featureColorize.analytics.ColorizeAnalytics
import com.dravelin.featureCrop.CropState
import com.dravelin.featureCrop.intercept.CropInterceptor
import com.dravelin.featureCrop.intercept.CropMarginInterceptor
import com.dravelin.featureMotionleap.MotionleapEventAnalytics
import com.dravelin.featureMotionleap.MotionleapWrapper
import com.dravelin.featureRenderer.RendererState
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.featureReteUs.RateUs
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightState
import com.dravelin.featureUncrop.UncropState
import com.dravelin.featureUncrop.results.UncropResultsState
import com.dravelin.libAdjust.TonalCurvesProvider
import com.dravelin.libAiNetwork.network.HeadersInterceptor
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libBilling.GmsOfferRepository
import com.dravelin.libBilling.OfferConfigurationProvider
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBraze.BrazeModule
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libInAppUpdates.AppVersionUpdateManager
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
import com.dravelin.libState.ProjectState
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
import com.dravelin.libVideo.CachedMediaMetadataProvider
import com.dravelin.libVideo.DefaultPhotoleapExporter
import com.dravelin.libVideo.PhotoleapExporter
import com.dravelin.libVideo.VideoExporterUseCase
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.DefaultAnalytics
import com.dravelin.photoleap.analytics.DefaultPlayStoreCountryCodeProvider
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.FlowIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.di.AnalyticsModule
import com.dravelin.photoleap.analytics.di.BillingForAnalyticsModule
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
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
import com.dravelin.photoleap.auth.AuthenticationInterceptor
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.usecase.DeeplinkUseCase
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Application-wide dependency container. Every binding is held as a Provider and built only when
 * its get() is first called, so creating this object instantiates none of the services.
 */
@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC {

    /**
     * The module instances are kept because some bindings are supplied by methods on them. All
     * four are non-null constructor parameters, so the container cannot be created without them.
     */
    class SingletonCImpl(
        val analyticsModule: AnalyticsModule,
        val applicationContextModule: ApplicationContextModule,
        val billingForAnalyticsModule: BillingForAnalyticsModule,
        val brazeModule: BrazeModule,
    ) : PhotoleapApp_HiltComponents.SingletonC() {
        /**
         * Each field is lateinit and is assigned only in init. Reading one before init has
         * assigned it throws UninitializedPropertyAccessException, so nothing may call into these
         * fields while the constructor is still running.
         */
        lateinit var firebaseAnalytics: Provider<FirebaseAnalytics>

        lateinit var userCredentialsObjects: Provider<UserCredentialsObjects>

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

        lateinit var subscriptionInformationProvider:
            Provider<SubscriptionInformationProvider>

        lateinit var defaultAnalytics: Provider<DefaultAnalytics>

        lateinit var analytics: Provider<Analytics>

        lateinit var injectedDispatchers: Provider<InjectedDispatchers>

        lateinit var coroutineScope: Provider<CoroutineScope>

        lateinit var motionleapAnalytics: Provider<MotionleapAnalytics>

        /**
         * Unscoped provider for the concrete class. Only uuidProvider adds caching, so one shared
         * instance comes only through the interface binding.
         */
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


        lateinit var fetchConfigWorkerAssistedFactory:
            Provider<FetchConfigWorker_AssistedFactory>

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
         * rateLimit2 and rateLimitAlt have the same type but are separate DoubleCheck providers
         * built from different SwitchingProvider ids. Each caches its own RateLimit, so the two
         * never share an instance or its state.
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
         * Separate from rateLimit2: this is a second RateLimit singleton with its own cache, not
         * an alias of the first.
         */
        lateinit var rateLimitAlt: Provider<RateLimit>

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

        /**
         * Each SwitchingProvider gets this container and an integer id. The id picks which binding
         * it builds, and when get() runs it reads its dependencies from these fields. The id is
         * not a position in the sequence. For example, analytics uses id 0 but is assigned after
         * the providers with ids 1 to 12, so reordering the lines by id does not keep assignment
         * order.
         */
        init {
            // DoubleCheck.provider caches the first value returned by get() and hands the same
            // instance to every later caller, locking so that concurrent first calls still create
            // only one. This is how a binding behaves as a singleton for the lifetime of this
            // container. Passing a provider that is already a DoubleCheck returns it unchanged
            // rather than wrapping it twice.
            this.firebaseAnalytics = DoubleCheck.provider(SwitchingProvider(this, 2))
            this.userCredentialsObjects = DoubleCheck.provider(SwitchingProvider(this, 3))
            this.openProjectIdProvider = DoubleCheck.provider(SwitchingProvider(this, 4))
            this.gmsOfferRepository = DoubleCheck.provider(SwitchingProvider(this, 8))
            this.installationIdProvider = DoubleCheck.provider(SwitchingProvider(this, 10))
            this.validatricksConfiguration = DoubleCheck.provider(SwitchingProvider(this, 9))
            this.gmsParameters = DoubleCheck.provider(SwitchingProvider(this, 7))
            this.defaultPlayStoreCountryCodeProvider = DoubleCheck.provider(SwitchingProvider(this, 6))
            this.storeCountryCodeProvider = DoubleCheck.provider(SwitchingProvider(this, 5))
            this.defaultSubscriptionInformationProvider = DoubleCheck.provider(SwitchingProvider(this, 12))
            this.subscriptionInformationProvider = DoubleCheck.provider(SwitchingProvider(this, 11))
            this.defaultAnalytics = DoubleCheck.provider(SwitchingProvider(this, 1))
            // Assigned after defaultAnalytics and the providers it depends on, although its own id
            // is the lowest.
            this.analytics = DoubleCheck.provider(SwitchingProvider(this, 0))
            this.injectedDispatchers = DoubleCheck.provider(SwitchingProvider(this, 15))
            this.coroutineScope = DoubleCheck.provider(SwitchingProvider(this, 14))
            this.motionleapAnalytics = DoubleCheck.provider(SwitchingProvider(this, 17))
            // The concrete provider is stored without a cache so that it can be reused below as
            // the source for the interface binding. Callers that need the shared instance must go
            // through uuidProvider.
            this.uuidProviderImpl = SwitchingProvider(this, 18)
            // The cast is needed because Provider is invariant in its type parameter, so a
            // Provider<UUIDProviderImpl> is not a Provider<UUIDProvider>. Generic types are erased
            // at runtime, so the cast does not check anything then. Wrapping in DoubleCheck here
            // makes UUIDProvider the single cached instance. The same pairing is used for
            // networkManager, countryCodeProvider, bitmapRetriever, fileHandler, assetHandler,
            // photoleapExporter, bitmapInterchange and resizer.
            this.uuidProvider = DoubleCheck.provider(uuidProviderImpl as Provider<UUIDProvider>)
            this.motionleapEventAnalytics = DoubleCheck.provider(SwitchingProvider(this, 16))
            this.griffinParameters = DoubleCheck.provider(SwitchingProvider(this, 20))
            // Unscoped concrete provider. Caching comes only from networkManager on the next line.
            this.defaultNetworkManager = SwitchingProvider(this, 21)
            this.networkManager = DoubleCheck.provider(defaultNetworkManager as Provider<NetworkManager>)
            this.featureFlags = DoubleCheck.provider(SwitchingProvider(this, 23))
            this.offerConfigurationProvider = DoubleCheck.provider(SwitchingProvider(this, 22))
            this.sharedPreferences = DoubleCheck.provider(SwitchingProvider(this, 24))
            this.photoleapBilling = DoubleCheck.provider(SwitchingProvider(this, 19))
            this.motionleapWrapper = DoubleCheck.provider(SwitchingProvider(this, 13))
            this.firebaseCrashlytics = DoubleCheck.provider(SwitchingProvider(this, 25))
            this.crashlyticsTree = DoubleCheck.provider(SwitchingProvider(this, 26))
            this.headersInterceptor = DoubleCheck.provider(SwitchingProvider(this, 29))
            this.authenticationInterceptor = DoubleCheck.provider(SwitchingProvider(this, 30))
            this.okHttpClient = DoubleCheck.provider(SwitchingProvider(this, 28))
            this.cache = DoubleCheck.provider(SwitchingProvider(this, 31))
            this.runningWorkUseCase = DoubleCheck.provider(SwitchingProvider(this, 32))
            this.serverAnalytics = DoubleCheck.provider(SwitchingProvider(this, 33))
            this.avatarAnalytics = DoubleCheck.provider(SwitchingProvider(this, 34))
            // SingleCheck caches the first value but does not lock. Two threads calling get() for
            // the first time at once may each build an instance, and only one of them is kept.
            // That is acceptable only for bindings where an extra throwaway instance does no harm.
            // The type test below keeps a provider that already caches from being wrapped a second
            // time, which would add a redundant cache layer.
            val avatarWorkerAssistedFactoryProvider: Provider<AvatarWorker_AssistedFactory> =
                SwitchingProvider(this, 27)

            // Wrap in a SingleCheck unless the provider is already scoped
            this.avatarWorkerAssistedFactory = if (avatarWorkerAssistedFactoryProvider !is SingleCheck<*> && avatarWorkerAssistedFactoryProvider !is DoubleCheck<*>) SingleCheck(
                avatarWorkerAssistedFactoryProvider
            ) else avatarWorkerAssistedFactoryProvider
            this.gson = DoubleCheck.provider(SwitchingProvider(this, 36))
            // Same SingleCheck treatment as the avatar worker factory above: cached without
            // locking and wrapped only if it is not already a SingleCheck or DoubleCheck.
            val fetchConfigWorkerAssistedFactoryProvider: Provider<FetchConfigWorker_AssistedFactory> =
                SwitchingProvider(this, 35)
            this.fetchConfigWorkerAssistedFactory =
                if (fetchConfigWorkerAssistedFactoryProvider !is SingleCheck<*> && fetchConfigWorkerAssistedFactoryProvider !is DoubleCheck<*>) SingleCheck(
                    fetchConfigWorkerAssistedFactoryProvider
                ) else fetchConfigWorkerAssistedFactoryProvider
            this.brazeManager = DoubleCheck.provider(SwitchingProvider(this, 37))
            this.configFetcher = DoubleCheck.provider(SwitchingProvider(this, 38))
            this.deeplinkUseCase = DoubleCheck.provider(SwitchingProvider(this, 39))
            // Unscoped concrete provider. Callers share one instance only through
            // countryCodeProvider.
            this.defaultCountryCodeProvider = SwitchingProvider(this, 40)
            this.countryCodeProvider = DoubleCheck.provider(defaultCountryCodeProvider as Provider<CountryCodeProvider>)
            this.appVersionUpdateManager = DoubleCheck.provider(SwitchingProvider(this, 41))
            this.rateUs = DoubleCheck.provider(SwitchingProvider(this, 42))
            this.toolbarLaunchBus = DoubleCheck.provider(SwitchingProvider(this, 43))
            // Unscoped concrete provider. The cached instance is reached through bitmapRetriever.
            this.defaultBitmapRetriever = SwitchingProvider(this, 44)
            this.bitmapRetriever = DoubleCheck.provider(defaultBitmapRetriever as Provider<BitmapRetriever>)
            // Unscoped concrete provider. The cached instance is reached through fileHandler.
            this.defaultFileHandler = SwitchingProvider(this, 45)
            this.fileHandler = DoubleCheck.provider(defaultFileHandler as Provider<FileHandler>)
            this.avatarBundleAnalytics = DoubleCheck.provider(SwitchingProvider(this, 46))
            this.avatarExportAnalytics = DoubleCheck.provider(SwitchingProvider(this, 47))
            this.cachedMediaMetadataProvider = DoubleCheck.provider(SwitchingProvider(this, 49))
            // Unscoped concrete provider. The cached instance is reached through assetHandler.
            this.defaultAssetHandler = SwitchingProvider(this, 50)
            this.assetHandler = DoubleCheck.provider(defaultAssetHandler as Provider<AssetHandler>)
            // Unscoped concrete provider. The cached instance is reached through
            // photoleapExporter.
            this.defaultPhotoleapExporter = SwitchingProvider(this, 51)
            this.photoleapExporter = DoubleCheck.provider(defaultPhotoleapExporter as Provider<PhotoleapExporter>)
            this.videoExporterUseCase = DoubleCheck.provider(SwitchingProvider(this, 48))
            this.videoTemplateAnalytics = DoubleCheck.provider(SwitchingProvider(this, 52))
            this.reportContentUseCase = DoubleCheck.provider(SwitchingProvider(this, 53))
            this.flowIdState = DoubleCheck.provider(SwitchingProvider(this, 55))
            this.permissionAnalytics = DoubleCheck.provider(SwitchingProvider(this, 54))
            this.rateLimit2 = DoubleCheck.provider(SwitchingProvider(this, 56))
            this.avatarUploadAnalytics = DoubleCheck.provider(SwitchingProvider(this, 57))
            this.avatarGenderAnalytics = DoubleCheck.provider(SwitchingProvider(this, 58))
            this.projectState = DoubleCheck.provider(SwitchingProvider(this, 59))
            // Unscoped concrete provider. The cached instance is reached through
            // bitmapInterchange.
            this.defaultBitmapInterchange = SwitchingProvider(this, 60)
            this.bitmapInterchange = DoubleCheck.provider(defaultBitmapInterchange as Provider<BitmapInterchange>)
            this.atlasStringProvider = DoubleCheck.provider(SwitchingProvider(this, 61))
            this.avatarIntroAnalytics = DoubleCheck.provider(SwitchingProvider(this, 62))
            this.avatarResultsAnalytics = DoubleCheck.provider(SwitchingProvider(this, 63))
            this.featureIdState = DoubleCheck.provider(SwitchingProvider(this, 65))
            this.predictAsyncRepository = DoubleCheck.provider(SwitchingProvider(this, 64))
            // Unscoped concrete provider. The cached instance is reached through resizer.
            this.defaultResizer = SwitchingProvider(this, 66)
            this.resizer = DoubleCheck.provider(defaultResizer as Provider<Resizer>)
            this.exportMediaStore = DoubleCheck.provider(SwitchingProvider(this, 67))
            this.colorizeAnalytics = DoubleCheck.provider(SwitchingProvider(this, 68))
            this.rateLimitAlt = DoubleCheck.provider(SwitchingProvider(this, 69))
            this.textureMemoryPagingUseCase = DoubleCheck.provider(SwitchingProvider(this, 72))
            this.defaultTextureManager = DoubleCheck.provider(SwitchingProvider(this, 71))
            this.textureManager = SwitchingProvider(this, 70)
            this.editorAnalytics = DoubleCheck.provider(SwitchingProvider(this, 73))
            this.preProcessorResultStore = DoubleCheck.provider(SwitchingProvider(this, 75))
            this.maskProvider = DoubleCheck.provider(SwitchingProvider(this, 76))
            this.segmentationUseCase = DoubleCheck.provider(SwitchingProvider(this, 74))
            this.rendererState = DoubleCheck.provider(SwitchingProvider(this, 77))
            this.bufferProvider = DoubleCheck.provider(SwitchingProvider(this, 78))
            this.tonalCurvesProvider = DoubleCheck.provider(SwitchingProvider(this, 79))
            this.textureCache = DoubleCheck.provider(SwitchingProvider(this, 80))
            this.uncropState = DoubleCheck.provider(SwitchingProvider(this, 82))
            this.uncropResultsState = DoubleCheck.provider(SwitchingProvider(this, 83))
            this.cropState = DoubleCheck.provider(SwitchingProvider(this, 85))
            this.cropInterceptor = DoubleCheck.provider(SwitchingProvider(this, 84))
            this.activeFeature = DoubleCheck.provider(SwitchingProvider(this, 87))
            this.cropMarginInterceptor = DoubleCheck.provider(SwitchingProvider(this, 86))
            this.segmentationHighlightState = DoubleCheck.provider(SwitchingProvider(this, 88))
            this.beforeAfterInterceptor = DoubleCheck.provider(SwitchingProvider(this, 89))
            this.zoomState = DoubleCheck.provider(SwitchingProvider(this, 90))
            this.layerFocusState = DoubleCheck.provider(SwitchingProvider(this, 91))
            this.loginFlowIdState = DoubleCheck.provider(SwitchingProvider(this, 92))
            // Assigned after the providers for ids 82 to 92 even though its own id is 81, which
            // follows the same rule as analytics above.
            this.interceptedProjectState = DoubleCheck.provider(SwitchingProvider(this, 81))
            this.filterProcessor = SwitchingProvider(this, 95)
            this.preProcessorPipe = DoubleCheck.provider(SwitchingProvider(this, 96))
            this.remoteFeatureManager = SwitchingProvider(this, 94)
            this.predictSyncRepository = DoubleCheck.provider(SwitchingProvider(this, 93))
            this.remoteFeatureState = DoubleCheck.provider(SwitchingProvider(this, 98))
            this.remoteFeatureAnalytics = DoubleCheck.provider(SwitchingProvider(this, 97))
            this.loginAnalytics = DoubleCheck.provider(SwitchingProvider(this, 99))
            this.loginAnalyticsV2 = DoubleCheck.provider(SwitchingProvider(this, 100))
            this.marginsState = DoubleCheck.provider(SwitchingProvider(this, 101))
            this.selectedToolbarItemUseCase = DoubleCheck.provider(SwitchingProvider(this, 102))
            this.preProcessorUseCase = DoubleCheck.provider(SwitchingProvider(this, 103))
            this.superResAnalytics = DoubleCheck.provider(SwitchingProvider(this, 105))
            this.projectStateFacade = DoubleCheck.provider(SwitchingProvider(this, 104))
            this.textToImageAnalytics = DoubleCheck.provider(SwitchingProvider(this, 106))
            this.touchEventsMapper = DoubleCheck.provider(SwitchingProvider(this, 107))
            this.textToImageState = DoubleCheck.provider(SwitchingProvider(this, 108))
            this.text2ImageAnalytics = DoubleCheck.provider(SwitchingProvider(this, 109))
            this.overlayFacesUseCase = DoubleCheck.provider(SwitchingProvider(this, 110))
            this.loadingUseCase = DoubleCheck.provider(SwitchingProvider(this, 111))
            this.rateLimitQuaternary = DoubleCheck.provider(SwitchingProvider(this, 112))
            this.snapLines = DoubleCheck.provider(SwitchingProvider(this, 113))
            this.vibratorManager = DoubleCheck.provider(SwitchingProvider(this, 114))
            this.brushState = DoubleCheck.provider(SwitchingProvider(this, 115))
            this.predictHybridRepository = DoubleCheck.provider(SwitchingProvider(this, 116))
            this.aiVanishAnalytics = DoubleCheck.provider(SwitchingProvider(this, 118))
            this.aiVanishErrorUseCase = DoubleCheck.provider(SwitchingProvider(this, 117))
            this.hintsBus = DoubleCheck.provider(SwitchingProvider(this, 119))
            this.aiTransformHintsUseCase = DoubleCheck.provider(SwitchingProvider(this, 120))
            this.skyReplacementState = DoubleCheck.provider(SwitchingProvider(this, 121))
            this.doubleExposureState = DoubleCheck.provider(SwitchingProvider(this, 122))
            this.cutoutState = DoubleCheck.provider(SwitchingProvider(this, 123))
            this.featureNavigationState = DoubleCheck.provider(SwitchingProvider(this, 124))
            this.instantEditAnalyticState = DoubleCheck.provider(SwitchingProvider(this, 125))
            this.backgroundReplacementItemFactory = DoubleCheck.provider(SwitchingProvider(this, 126))
            this.commonFetchUseCase = DoubleCheck.provider(SwitchingProvider(this, 129))
            this.selectedLayerProvider = DoubleCheck.provider(SwitchingProvider(this, 128))
            this.exportState = DoubleCheck.provider(SwitchingProvider(this, 127))
            this.imageSource = DoubleCheck.provider(SwitchingProvider(this, 130))
            this.localImageSource = DoubleCheck.provider(SwitchingProvider(this, 131))
            this.trendsModeState = DoubleCheck.provider(SwitchingProvider(this, 132))
            this.randomiseTrendingRailUseCase = DoubleCheck.provider(SwitchingProvider(this, 133))
            this.importAnalyticsV2 = DoubleCheck.provider(SwitchingProvider(this, 134))
            this.uncropLayerProvider = SwitchingProvider(this, 135)
            this.importAnalytics = DoubleCheck.provider(uncropLayerProvider)
            this.storeAnalytics = DoubleCheck.provider(SwitchingProvider(this, 136))
            this.homeAnalytics = DoubleCheck.provider(SwitchingProvider(this, 137))
            this.deeplinkAnalytics = DoubleCheck.provider(SwitchingProvider(this, 138))
            this.introAnalytics = DoubleCheck.provider(SwitchingProvider(this, 139))
            this.zoomStateAlt = DoubleCheck.provider(SwitchingProvider(this, 141))
            this.faceSwitchAnalytics = DoubleCheck.provider(SwitchingProvider(this, 140))
            this.subscriptionAnalytics = DoubleCheck.provider(SwitchingProvider(this, 142))
            this.exportAnalyticsV2 = DoubleCheck.provider(SwitchingProvider(this, 143))
            this.exportAnalytics = DoubleCheck.provider(SwitchingProvider(this, 144))
            this.deeplinkUseCaseAlt = DoubleCheck.provider(SwitchingProvider(this, 145))
            this.textureMemoryPagingAlt = DoubleCheck.provider(SwitchingProvider(this, 146))
            this.editorAnalyticsAlt = DoubleCheck.provider(SwitchingProvider(this, 147))
            this.aiTransformAnalytics = DoubleCheck.provider(SwitchingProvider(this, 148))
            this.aiVanishState = DoubleCheck.provider(SwitchingProvider(this, 149))
            this.aiTransformUseCaseState = DoubleCheck.provider(SwitchingProvider(this, 150))
            this.presetsAiAnalytics = DoubleCheck.provider(SwitchingProvider(this, 151))
        }

    }

}
