package com.dravelin.photoleap

import android.content.SharedPreferences
import com.google.gson.Gson
import com.dravelin.featureAiTransform.analytics.AiTransformAnalytics
import com.dravelin.featureAiTransform.hints.HintsBus
import com.dravelin.featureAiTransform.props.AiTransformUseCaseState
import com.dravelin.featureAiTransform.usecases.AiTransformHintsUseCase
import com.dravelin.featureAiVanish.AiVanishState
import com.dravelin.featureAiVanish.analytics.AiVanishAnalytics
import com.dravelin.featureAiVanish.usecase.AiVanishErrorUseCase
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.SynchronizedPathHandler
import com.dravelin.featureCrop.CropState
import com.dravelin.featureCutout.ai.CommonFetchUseCase
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementItemFactory
import com.dravelin.featureCutout.cutout.CutoutState
import com.dravelin.featureDoubleExposure.DoubleExposureState
import com.dravelin.featureEditor.snaplines.SnapLines
import com.dravelin.featureFaceSwitch.analytics.FaceSwitchAnalytics
import com.dravelin.featureHome.trendingRail.RandomiseTrendingRailUseCase
import com.dravelin.featureImagePicker.repo.LocalImageSource
import com.dravelin.featureLogin.analytics.LoginAnalytics
import com.dravelin.featureLogin.analytics.LoginFlowIdState
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePrint.zazzle.di.ZazzleNetworkModule_ProvideZazzleApiFactory
import com.dravelin.featurePrint.zazzle.network.DefaultZazzleBaseUrlProvider
import com.dravelin.featurePrint.zazzle.network.ZazzleApi
import com.dravelin.featurePrint.zazzle.network.ZazzleBaseUrlProvider
import com.dravelin.featurePrint.zazzle.network.ZazzleUrlBuilder
import com.dravelin.featurePrint.zazzle.repositories.ZazzleRepositoryImpl
import com.dravelin.featureRemote.RemoteFeatureState
import com.dravelin.featureRemote.analytics.RemoteFeatureAnalytics
import com.dravelin.featureRemote.network.FetchRemoteFeatureUseCase
import com.dravelin.featureRemote.network.RemoteFeatureNetworkUseCase
import com.dravelin.featureRemote.strategy.DefaultImagePickerStrategyFactory
import com.dravelin.featureRemote.strategy.DefaultPresetStrategyFactory
import com.dravelin.featureRemote.strategy.FaceOnlyPickerStrategy
import com.dravelin.featureRemote.strategy.ImagePresetStrategy
import com.dravelin.featureRemote.strategy.TextualPresetStrategy
import com.dravelin.featureRemote.template.DefaultTemplateProvider
import com.dravelin.featureRemote.usecase.RemoteFeatureManager
import com.dravelin.featureRemote.usecase.SelectedToolbarItemUseCase
import com.dravelin.featureSkyReplacement.SkyReplacementState
import com.dravelin.featureSubscription.subscription.TrendsModeState
import com.dravelin.featureSuperRes.analytics.SuperResAnalytics
import com.dravelin.featureUncrop.analytics.UncropAnalytics
import com.dravelin.featureUncrop.results.UncropResultsState
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libAiNetwork.predict.PredictHybridRepository
import com.dravelin.libFaceDetection.data.MLKitFaceDetectionRepository
import com.dravelin.libFaceDetection.repository.FaceDetectionRepository
import com.dravelin.libFaceDetection.usecase.FaceDetectionUseCase
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libFocus.LayerFocusState
import com.dravelin.libImageVerification.face.FaceVerifier
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libRateLimit.GlobalRateLimitModule_ProvideFaceSwitchRateLimitFactory
import com.dravelin.libRateLimit.GlobalRateLimitModule_ProvideT2IRateLimitFactory
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureCache
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.ExportState
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.network.NetworkManager
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libUtil.vibrator.VibratorManager
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.FlowIdState
import com.dravelin.photoleap.analytics.di.AnalyticsModule
import com.dravelin.photoleap.analytics.editor.ExportAnalytics
import com.dravelin.photoleap.analytics.editor.ExportAnalyticsV2
import com.dravelin.photoleap.analytics.editor.InstantEditAnalyticState
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalytics
import com.dravelin.photoleap.analytics.home.DeeplinkAnalytics
import com.dravelin.photoleap.analytics.home.HomeAnalytics
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalytics
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalyticsMapper
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalyticsV2
import com.dravelin.photoleap.analytics.intro.IntroAnalytics
import com.dravelin.photoleap.analytics.login.LoginAnalyticsV2
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.subscription.StoreAnalytics
import com.dravelin.photoleap.analytics.subscription.SubscriptionAnalytics
import com.dravelin.photoleap.analytics.textToImage.TextToImageAnalytics
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.text2image.TextToImageState
import com.dravelin.text2image.state.ActionBarUiModelMapper
import com.dravelin.text2image.state.PromptUiModelMapper
import com.dravelin.text2image.state.ResultsUiModelMapper
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import javax.inject.Provider
import network.RemoteFeatureRequestMapper
import okhttp3.OkHttpClient

/**
 * Holds the singleton-level component and its provider fields; it declares no members of its own.
 */
@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC {
  /**
   * Every lateinit field below must be assigned before any provider reads it; reading one earlier
   * throws UninitializedPropertyAccessException.
   */
  class SingletonCImpl : PhotoleapApp_HiltComponents.SingletonC() {
    /**
     * Supplies the Context and Application handed to the bindings below. Most bindings take the
     * Context, while the AiVanishErrorUseCase binding asks for the Application itself.
     */
    lateinit var applicationContextModule: ApplicationContextModule

    lateinit var analyticsModule: AnalyticsModule

    /**
     * Most analytics classes below take this provider together with uuidProvider, flowIdState or
     * featureIdState, so those fields must be set before any analytics id is resolved.
     */
    lateinit var analytics: Provider<Analytics>

    lateinit var injectedDispatchers: Provider<InjectedDispatchers>

    lateinit var uuidProviderImpl: Provider<UUIDProviderImpl>

    /**
     * Read by many analytics bindings and by the AiTransformUseCaseState, LoginFlowIdState and
     * CommonFetchUseCase bindings.
     */
    lateinit var uuidProvider: Provider<UUIDProvider>

    lateinit var networkManager: Provider<NetworkManager>

    lateinit var featureFlags: Provider<FeatureFlags>

    lateinit var sharedPreferences: Provider<SharedPreferences>

    lateinit var okHttpClient: Provider<OkHttpClient>

    lateinit var serverAnalytics: Provider<ServerAnalytics>

    lateinit var gson: Provider<Gson>

    lateinit var configFetcher: Provider<ConfigFetcher>

    lateinit var toolbarLaunchBus: Provider<ToolbarLaunchBus>

    lateinit var bitmapRetriever: Provider<BitmapRetriever>

    lateinit var fileHandler: Provider<FileHandler>

    lateinit var flowIdState: Provider<FlowIdState>

    lateinit var projectState: Provider<ProjectState>

    lateinit var featureIdState: Provider<FeatureIdState>

    lateinit var predictAsyncRepository: Provider<PredictAsyncRepository>

    /**
     * Read by first casting the field to SwitchingProvider, so it must hold a SwitchingProvider
     * instance. Any other Provider implementation would make those casts throw ClassCastException.
     */
    lateinit var textureManager: Provider<TextureManager>

    lateinit var preProcessorResultStore: Provider<PreProcessorResultStore>

    lateinit var textureCache: Provider<TextureCache>

    lateinit var uncropResultsState: Provider<UncropResultsState>

    lateinit var cropState: Provider<CropState>

    lateinit var activeFeature: Provider<ActiveFeature>

    lateinit var layerFocusState: Provider<LayerFocusState>

    lateinit var hintsBus: Provider<HintsBus>

    lateinit var instantEditAnalyticState: Provider<InstantEditAnalyticState>

    lateinit var aiVanishAnalytics: Provider<AiVanishAnalytics>

    lateinit var faceDetectionRepository: Provider<FaceDetectionRepository>

    lateinit var zazzleBaseUrlProvider: Provider<ZazzleBaseUrlProvider>

    lateinit var zazzleApi: Provider<ZazzleApi>

    lateinit var loginFlowIdState: Provider<LoginFlowIdState>

    lateinit var remoteFeatureState: Provider<RemoteFeatureState>

    /**
     * One Provider class serves many bindings. The integer id alone picks the constructor that
     * runs, so each field must be built with the id that matches its type parameter.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val providerId: Int,
    ) : Provider<T> {
      // Builds the bound object that belongs to this provider id.
      fun createInstance(): T {
        // Each branch ends in an unchecked cast to T. A field paired with the wrong id fails only
        // when the caller uses the result, not here.
        when (providerId) {
          100 -> {
            val loadingUseCase = LoadingUseCase()
            return loadingUseCase as T
          }
          101 -> {
            // Takes projectState through its provider, so SnapLines gets whatever instance that
            // provider hands out rather than a fresh ProjectState.
            val snapLines = SnapLines(singletonCImpl.projectState.get())
            return snapLines as T
          }
          102 -> {
            val vibratorManager =
                VibratorManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            return vibratorManager as T
          }
          103 -> {
            // createRenderEngine and createFboFactory run on every call of this branch. Whether
            // they return a new object each time depends on those methods, not on this provider.
            val brushState =
                BrushState(singletonCImpl.activeFeature.get(), singletonCImpl.createRenderEngine(),
                DefaultTextureFactory(), singletonCImpl.createFboFactory(),
                (singletonCImpl.textureManager as SwitchingProvider<*>).get() as TextureManager,
                SynchronizedPathHandler(), singletonCImpl.injectedDispatchers.get())
            return brushState as T
          }
          104 -> {
            // Depends on the HintsBus binding under id 105 through the hintsBus field, so that
            // field must be assigned before this id is resolved.
            val aiTransformHintsUseCase =
                AiTransformHintsUseCase(singletonCImpl.hintsBus.get(),
                singletonCImpl.sharedPreferences.get())
            return aiTransformHintsUseCase as T
          }
          105 -> {
            val hintsBus =
                HintsBus(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            return hintsBus as T
          }
          106 -> {
            val skyReplacementState = SkyReplacementState()
            return skyReplacementState as T
          }
          107 -> {
            val doubleExposureState = DoubleExposureState()
            return doubleExposureState as T
          }
          108 -> {
            val cutoutState = CutoutState()
            return cutoutState as T
          }
          109 -> {
            val featureNavigationState = FeatureNavigationState()
            return featureNavigationState as T
          }
          110 -> {
            val instantEditAnalyticState = InstantEditAnalyticState()
            return instantEditAnalyticState as T
          }
          111 -> {
            val backgroundReplacementItemFactory =
                BackgroundReplacementItemFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.gson.get())
            return backgroundReplacementItemFactory as T
          }
          112 -> {
            // Shares the same SwitchingProvider cast on textureManager as the BrushState branch.
            // Both uses depend on that field's runtime type.
            val commonFetchUseCase =
                CommonFetchUseCase(singletonCImpl.createRenderEngine(),
                (singletonCImpl.textureManager as SwitchingProvider<*>).get() as TextureManager,
                singletonCImpl.fileHandler.get(), singletonCImpl.uuidProvider.get(),
                singletonCImpl.projectState.get())
            return commonFetchUseCase as T
          }
          113 -> {
            val presetsAiAnalytics =
                PresetsAiAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get(), singletonCImpl.featureIdState.get())
            return presetsAiAnalytics as T
          }
          114 -> {
            val aiTransformAnalytics =
                AiTransformAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return aiTransformAnalytics as T
          }
          115 -> {
            val aiTransformUseCaseState =
                AiTransformUseCaseState(singletonCImpl.uuidProvider.get())
            return aiTransformUseCaseState as T
          }
          116 -> {
            // Gets its sync API and response service through static helpers that take the
            // component. The RemoteFeatureManager branch instead builds its sync API straight from
            // okHttpClient and the base URL provider.
            val predictHybridRepository =
                PredictHybridRepository(SingletonCImpl.providePredictSyncApi(singletonCImpl),
                singletonCImpl.predictAsyncRepository.get(), singletonCImpl.fileHandler.get(),
                singletonCImpl.serverAnalytics.get(),
                SingletonCImpl.provideNetworkResponseService(singletonCImpl))
            return predictHybridRepository as T
          }
          117 -> {
            // Reads aiVanishAnalytics through its field rather than building AiVanishAnalytics
            // inline, so the id 118 binding must already be wired into that field.
            val aiVanishErrorUseCase =
                AiVanishErrorUseCase(singletonCImpl.networkManager.get(),
                singletonCImpl.toolbarLaunchBus.get(), singletonCImpl.aiVanishAnalytics.get(),
                singletonCImpl.featureFlags.get(),
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))
            return aiVanishErrorUseCase as T
          }
          118 -> {
            val aiVanishAnalytics =
                AiVanishAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get(), singletonCImpl.featureIdState.get())
            return aiVanishAnalytics as T
          }
          119 -> {
            val aiVanishState = AiVanishState()
            return aiVanishState as T
          }
          120 -> {
            val uncropAnalytics =
                UncropAnalytics(singletonCImpl.analytics.get(), singletonCImpl.uuidProvider.get())
            return uncropAnalytics as T
          }
          121 -> {
            val mLKitFaceDetectionRepository =
                MLKitFaceDetectionRepository(singletonCImpl.createResizerUseCase())
            return mLKitFaceDetectionRepository as T
          }
          122 -> {
            val faceSwitchAnalytics =
                FaceSwitchAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.instantEditAnalyticState.get(),
                singletonCImpl.uuidProvider.get())
            return faceSwitchAnalytics as T
          }
          123 -> {
            // The rate limit's state comes from sharedPreferences and featureFlags, and both
            // providers are read on every call of this branch. The T2I rate limit under id 151
            // takes the same two inputs.
            val faceSwitchRateLimit =
                GlobalRateLimitModule_ProvideFaceSwitchRateLimitFactory.provideFaceSwitchRateLimit(singletonCImpl.sharedPreferences.get(),
                singletonCImpl.featureFlags.get())
            return faceSwitchRateLimit as T
          }
          124 -> {
            val exportState = ExportState(singletonCImpl.projectState.get())
            return exportState as T
          }
          125 -> {
            val exportAnalyticsV2 =
                ExportAnalyticsV2(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return exportAnalyticsV2 as T
          }
          126 -> {
            val exportAnalytics =
                ExportAnalytics(singletonCImpl.analytics.get(), singletonCImpl.flowIdState.get())
            return exportAnalytics as T
          }
          127 -> {
            // Both the API under id 128 and the ZazzleUrlBuilder built here read
            // zazzleBaseUrlProvider, so they use that provider's base URL. The builder itself is
            // created anew on each call of this branch.
            val zazzleRepositoryImpl =
                ZazzleRepositoryImpl(singletonCImpl.zazzleApi.get(),
                ZazzleUrlBuilder(singletonCImpl.zazzleBaseUrlProvider.get()))
            return zazzleRepositoryImpl as T
          }
          128 -> {
            val zazzleApi =
                ZazzleNetworkModule_ProvideZazzleApiFactory.provideZazzleApi(singletonCImpl.zazzleBaseUrlProvider.get())
            return zazzleApi as T
          }
          129 -> {
            val defaultZazzleBaseUrlProvider = DefaultZazzleBaseUrlProvider()
            return defaultZazzleBaseUrlProvider as T
          }
          130 -> {
            val subscriptionAnalytics =
                SubscriptionAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return subscriptionAnalytics as T
          }
          131 -> {
            val storeAnalytics =
                StoreAnalytics(singletonCImpl.analytics.get(), singletonCImpl.flowIdState.get())
            return storeAnalytics as T
          }
          132 -> {
            // FirebaseRemoteConfigAnalytics is built inline on each call and is given the same
            // analytics instance that HomeAnalytics receives.
            val homeAnalytics =
                HomeAnalytics(singletonCImpl.analytics.get(),
                FirebaseRemoteConfigAnalytics(singletonCImpl.analytics.get()),
                singletonCImpl.uuidProvider.get())
            return homeAnalytics as T
          }
          133 -> {
            val deeplinkAnalytics = DeeplinkAnalytics(singletonCImpl.analytics.get())
            return deeplinkAnalytics as T
          }
          134 -> {
            val randomiseTrendingRailUseCase = RandomiseTrendingRailUseCase()
            return randomiseTrendingRailUseCase as T
          }
          135 -> {
            val localImageSource =
                LocalImageSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            return localImageSource as T
          }
          136 -> {
            val trendsModeState = TrendsModeState(singletonCImpl.featureFlags.get())
            return trendsModeState as T
          }
          137 -> {
            val importAnalyticsV2 =
                ImportAnalyticsV2(singletonCImpl.analytics.get(), singletonCImpl.uuidProvider.get())
            return importAnalyticsV2 as T
          }
          138 -> {
            val importAnalytics =
                ImportAnalytics(singletonCImpl.analytics.get(), singletonCImpl.flowIdState.get(),
                ImportAnalyticsMapper())
            return importAnalytics as T
          }
          139 -> {
            val introAnalytics =
                IntroAnalytics(singletonCImpl.analytics.get(), singletonCImpl.flowIdState.get())
            return introAnalytics as T
          }
          140 -> {
            // Uses loginFlowIdState, whose binding is id 141, and not the general flowIdState that
            // ImportAnalytics and IntroAnalytics use.
            val loginAnalytics =
                LoginAnalytics(singletonCImpl.analytics.get(), singletonCImpl.loginFlowIdState.get())
            return loginAnalytics as T
          }
          141 -> {
            val loginFlowIdState = LoginFlowIdState(singletonCImpl.uuidProvider.get())
            return loginFlowIdState as T
          }
          142 -> {
            val loginAnalyticsV2 =
                LoginAnalyticsV2(singletonCImpl.analytics.get(), singletonCImpl.uuidProvider.get())
            return loginAnalyticsV2 as T
          }
          143 -> {
            // The whole fetch and network graph is built inline on each call. Only
            // injectedDispatchers, faceDetectionRepository, networkManager, serverAnalytics,
            // okHttpClient and gson come from provider fields.
            val remoteFeatureManager =
                RemoteFeatureManager(
                FetchRemoteFeatureUseCase(DefaultTemplateProvider(),
                DefaultImagePickerStrategyFactory(FaceOnlyPickerStrategy(FaceVerifier(FaceDetectionUseCase(singletonCImpl.injectedDispatchers.get(), singletonCImpl.faceDetectionRepository.get())))),
                DefaultPresetStrategyFactory(ImagePresetStrategy(singletonCImpl.provideBaseUrlProvider()),
                TextualPresetStrategy(singletonCImpl.provideBaseUrlProvider()))),
                RemoteFeatureNetworkUseCase(NetworkResponseService(singletonCImpl.networkManager.get()),
                singletonCImpl.serverAnalytics.get(),
                AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(singletonCImpl.okHttpClient.get(),
                singletonCImpl.provideBaseUrlProvider()), RemoteFeatureRequestMapper(singletonCImpl.gson.get()),
                singletonCImpl.injectedDispatchers.get()))
            return remoteFeatureManager as T
          }
          144 -> {
            val remoteFeatureState = RemoteFeatureState()
            return remoteFeatureState as T
          }
          145 -> {
            val remoteFeatureAnalytics =
                RemoteFeatureAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return remoteFeatureAnalytics as T
          }
          146 -> {
            val selectedToolbarItemUseCase =
                SelectedToolbarItemUseCase(singletonCImpl.remoteFeatureState.get())
            return selectedToolbarItemUseCase as T
          }
          147 -> {
            val superResAnalytics =
                SuperResAnalytics(singletonCImpl.analytics.get(), singletonCImpl.uuidProvider.get(),
                singletonCImpl.featureIdState.get())
            return superResAnalytics as T
          }
          148 -> {
            val textToImageAnalytics =
                TextToImageAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return textToImageAnalytics as T
          }
          149 -> {
            val textToImageState =
                TextToImageState(PromptUiModelMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.createStylesFactory(), singletonCImpl.provideBaseUrlProvider()),
                ResultsUiModelMapper(), ActionBarUiModelMapper())
            return textToImageState as T
          }
          150 -> {
            val textToImageAnalytics =
                com.dravelin.text2image.analytics.TextToImageAnalytics(singletonCImpl.analytics.get(),
                singletonCImpl.uuidProvider.get())
            return textToImageAnalytics as T
          }
          151 -> {
            val t2IRateLimit =
                GlobalRateLimitModule_ProvideT2IRateLimitFactory.provideT2IRateLimit(singletonCImpl.sharedPreferences.get(),
                singletonCImpl.featureFlags.get())
            return t2IRateLimit as T
          }
          else -> throw AssertionError(providerId)
        }
      }
    }
  }
}
