package com.dravelin.photoleap

import android.content.Context
import android.content.SharedPreferences
import androidx.hilt.work.HiltWorkerFactory
import com.appsflyer.AppsFlyerLib
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.dravelin.auth.UserAccessTokenManager
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.UserCredentialsObjects
import com.dravelin.braze.BrazeManager
import com.dravelin.crashlytics.logs.CrashlyticsTree
import com.dravelin.featureAvatar.polling.AvatarWorker_AssistedFactory
import com.dravelin.featureCrop.CropState
import com.dravelin.featureCrop.intercept.CropInterceptor
import com.dravelin.featureCrop.intercept.CropMarginInterceptor
import com.dravelin.featureMotionleap.MotionleapWrapper
import com.dravelin.featureRenderer.RendererState
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightState
import com.dravelin.featureUncrop.UncropLayerProvider
import com.dravelin.featureUncrop.UncropState
import com.dravelin.featureUncrop.results.UncropResultsState
import com.dravelin.libAdjust.TonalCurvesProvider
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBraze.BrazeModule
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libFirebaseNotifications.FirebaseNotificationsManagerImpl
import com.dravelin.libFirebaseNotifications.handlers.FirebaseNotificationsMessageHandler
import com.dravelin.libFirebaseNotifications.handlers.FirebaseNotificationsTokenHandler
import com.dravelin.libFirebaseNotifications.validators.FirebaseNotificationsDataValidator
import com.dravelin.libFocus.margins.MarginsHelper
import com.dravelin.libFocus.margins.MarginsState
import com.dravelin.libInAppUpdates.AppVersionUpdateManager
import com.dravelin.libOpenCv.DefaultImgcodecs
import com.dravelin.libOpenCv.DefaultImgproc
import com.dravelin.libOpenCv.DefaultMatFactory
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libOpenCv.Imgproc
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libOpenCv.OpenCvCore
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libPushNotifications.PushNotificationsManagerImpl
import com.dravelin.libRemoteConfig.AtlasStringProvider
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.FetchConfigWorker_AssistedFactory
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.drawer.BufferProvider
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.DefaultShaderFactory
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.engine.DefaultRenderEngine
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureCache
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.country.CountryCodeProvider
import com.dravelin.libUtil.mat.Resizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.prefs.AppUsagePrefs
import com.dravelin.libUtil.prefs.TAndCPrefs
import com.dravelin.libUtil.support.ZendeskWrapper
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.libZendesk.DefaultZendeskWrapper
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.di.AnalyticsModule
import com.dravelin.photoleap.analytics.di.BillingForAnalyticsModule
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalyticsV2
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.photoleap.usecase.AppsFlyerUseCase
import com.dravelin.photoleap.usecase.DeeplinkUseCase
import com.dravelin.photoleap.usecase.ScreenRecordingUseCase
import com.dravelin.text2image.style.StylesFactory
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import java.util.Objects
import javax.inject.Provider

@DaggerGenerated
class DaggerPhotoleapApp_HiltComponents_SingletonC {
  /**
   * Root component holding one Provider per binding. Every lateinit Provider below throws
   * UninitializedPropertyAccessException if get() is called before it is assigned, so no create or
   * inject method may run before that.
   */
  class SingletonCImpl(
    val analyticsModule: AnalyticsModule,
    val applicationContextModule: ApplicationContextModule,
    val billingForAnalyticsModule: BillingForAnalyticsModule,
    val brazeModule: BrazeModule
  ) : PhotoleapApp_HiltComponents.SingletonC() {
    /**
     * Self-reference handed to the child builders so that service and activity-retained components
     * resolve their bindings through this same instance.
     */
    val singletonCImpl: SingletonCImpl = this

    lateinit var userCredentialsObjects: Provider<UserCredentialsObjects>

    lateinit var installationIdProvider: Provider<DefaultInstallationIdProvider>

    lateinit var analytics: Provider<Analytics>

    lateinit var injectedDispatchers: Provider<InjectedDispatchers>

    lateinit var uuidProvider: Provider<UUIDProvider>

    lateinit var featureFlags: Provider<FeatureFlags>

    lateinit var sharedPreferences: Provider<SharedPreferences>

    lateinit var photoleapBilling: Provider<PhotoleapBilling>

    lateinit var motionleapWrapper: Provider<MotionleapWrapper>

    lateinit var firebaseCrashlytics: Provider<FirebaseCrashlytics>

    lateinit var crashlyticsTree: Provider<CrashlyticsTree>

    lateinit var avatarWorker_AssistedFactoryProvider: Provider<AvatarWorker_AssistedFactory>

    lateinit var gson: Provider<Gson>

    lateinit var fetchConfigWorker_AssistedFactoryProvider:
        Provider<FetchConfigWorker_AssistedFactory>

    lateinit var brazeManager: Provider<BrazeManager>

    lateinit var configFetcher: Provider<ConfigFetcher>

    lateinit var deeplinkUseCase: Provider<DeeplinkUseCase>

    lateinit var countryCodeProvider: Provider<CountryCodeProvider>

    lateinit var appVersionUpdateManager: Provider<AppVersionUpdateManager>

    lateinit var projectState: Provider<ProjectState>

    lateinit var atlasStringProvider: Provider<AtlasStringProvider>

    lateinit var resizer: Provider<Resizer>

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

    lateinit var marginsState: Provider<MarginsState>

    /**
     * A new DefaultDrawer and shader factory are built on every call; only the BufferProvider
     * comes from the shared provider.
     */
    fun createDrawer(): Drawer {
      val context: Context =
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val shaderFactory = DefaultShaderFactory(context)
      val provider: BufferProvider = bufferProvider.get()
      return DefaultDrawer(shaderFactory, provider)
    }

    fun createFboFactory(): FboFactory {
      return DefaultFboFactory(DefaultTextureFactory())
    }

    /**
     * Built fresh on each call; it combines the injected Analytics with the UUIDProvider.
     */
    fun createFirebaseRemoteConfigAnalytics(): FirebaseRemoteConfigAnalyticsV2 {
      return FirebaseRemoteConfigAnalyticsV2(analytics.get(), uuidProvider.get())
    }

    fun createImgproc(): Imgproc {
      return DefaultImgproc()
    }

    fun createMarginsHelper(): MarginsHelper {
      return MarginsHelper(projectState.get(), marginsState.get())
    }

    /**
     * Each call builds a complete OpenCv graph, including a new OpenCvCore and Imgproc from the
     * factory methods below.
     */
    fun createOpenCv(): OpenCv {
      return OpenCv(createOpenCvCore(), createImgproc(), DefaultImgcodecs(), DefaultMatFactory(),
              DefaultOpenCvUtils())
    }

    fun createOpenCvCore(): OpenCvCore {
      return DefaultOpenCvCore()
    }

    fun createRenderEngine(): PLRenderEngine {
      return DefaultRenderEngine()
    }

    /**
     * Firebase message handling is nested inside the push manager here: validator, then message
     * handler, then notifications manager, alongside the token handler.
     */
    fun createPushNotificationsManager(): PushNotificationsManagerImpl {
      return PushNotificationsManagerImpl(brazeManager.get(),
              FirebaseNotificationsManagerImpl(FirebaseNotificationsMessageHandler(FirebaseNotificationsDataValidator()),
              FirebaseNotificationsTokenHandler()))
    }

    fun createResizerUseCase(): ResizerUseCase {
      return ResizerUseCase(resizer.get())
    }

    /**
     * The base URL comes from provideBaseUrlProvider(), not from a Provider field like the other
     * three arguments.
     */
    fun createStylesFactory(): StylesFactory {
      return StylesFactory(configFetcher.get(), provideBaseUrlProvider(),
              gson.get(), atlasStringProvider.get())
    }

    fun createUncropLayerProvider(): UncropLayerProvider {
      return UncropLayerProvider(uncropState.get(), uncropResultsState.get(), projectState.get())
    }

    /**
     * Unwraps a single member of UserCredentialsObjects. If that member is null, requireNonNull
     * throws NullPointerException with the given message rather than returning null into a
     * non-null binding.
     */
    fun createUserAccessTokenManager(): UserAccessTokenManager {
      val objects: UserCredentialsObjects = userCredentialsObjects.get()
      val manager: UserAccessTokenManager = objects.userAccessTokenManager
      Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method")
      return manager
    }

    /**
     * Same null rule as createUserAccessTokenManager; both managers are read from the one
     * UserCredentialsObjects binding.
     */
    fun createUserCredentialsManager(): UserCredentialsManagerCoroutines {
      val objects: UserCredentialsObjects = userCredentialsObjects.get()
      val manager: UserCredentialsManagerCoroutines = objects.userCredentialsManagerCoroutines
      Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method")
      return manager
    }

    /**
     * The Zendesk wrapper gets its credentials manager through createUserCredentialsManager, so a
     * null manager fails here with the same NullPointerException.
     */
    fun createZendeskWrapper(): ZendeskWrapper {
      val userCredentialsManager: UserCredentialsManagerCoroutines = createUserCredentialsManager()
      val provider: DefaultInstallationIdProvider = installationIdProvider.get()
      return DefaultZendeskWrapper(userCredentialsManager, provider)
    }

    /**
     * Assigns every injected field of the application. A field left out here stays unset on
     * PhotoleapApp. The create* calls build new objects on each injection.
     */
    override fun injectMembers(photoleapApp: PhotoleapApp) {
      photoleapApp.analytics = analytics.get()
      photoleapApp.motionleapWrapper = motionleapWrapper.get()
      photoleapApp.featureFlags = featureFlags.get()
      photoleapApp.crashlytics = firebaseCrashlytics.get()
      photoleapApp.crashlyticsTree = crashlyticsTree.get()
      photoleapApp.installationIdProvider = installationIdProvider.get()
      // Only these two assisted factories reach HiltWorkerFactory, so the worker factory covers
      // only the avatar and config-fetch workers.
      val map = ImmutableMap.p(avatarWorker_AssistedFactoryProvider,
              fetchConfigWorker_AssistedFactoryProvider)
      photoleapApp.workerFactory = HiltWorkerFactory(map)
      photoleapApp.brazeManager = brazeManager.get()
      photoleapApp.pushNotificationsManager = createPushNotificationsManager()
      photoleapApp.dispatchers = injectedDispatchers.get()
      // The application context is fetched separately for each consumer; all three reads go
      // through the same ApplicationContextModule.
      val context: Context =
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      photoleapApp.appUsagePrefs = AppUsagePrefs(context)
      photoleapApp.zendeskWrapper = createZendeskWrapper()
      photoleapApp.configFetcher = configFetcher.get()
      // The screen-recording use case takes its FeatureFlags and PhotoleapBilling from their
      // providers at injection time.
      val flags: FeatureFlags = featureFlags.get()
      val billing: PhotoleapBilling = photoleapBilling.get()
      photoleapApp.screenRecordingUseCase = ScreenRecordingUseCase(flags, billing)
      val appsFlyerContext: Context =
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // The AppsFlyer singleton is checked for null before use. A null instance stops injection
      // with NullPointerException instead of failing later inside AppsFlyerUseCase.
      val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()
      Objects.requireNonNull(appsFlyerLib, "Cannot return null from a non-@Nullable @Provides method")
      // The deep-link conversion listener is created per injection and depends on feature flags
      // and shared preferences.
      val listener = DeeplinkConversionListener(deeplinkUseCase.get(), featureFlags.get(),
              sharedPreferences.get())
      val idProvider: DefaultInstallationIdProvider = installationIdProvider.get()
      val countryProvider: CountryCodeProvider = countryCodeProvider.get()
      val prefsContext: Context =
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // TAndCPrefs wraps the application context and is given to AppsFlyerUseCase together with
      // the installation-id and country-code providers.
      val prefs = TAndCPrefs(prefsContext)
      photoleapApp.appsFlyerUseCase = AppsFlyerUseCase(appsFlyerContext, appsFlyerLib, listener,
              idProvider, countryProvider, prefs)
      // Assigned last; the assignment order above follows the construction order of the
      // dependencies and has no other effect on the result.
      photoleapApp.appUpdateManager = appVersionUpdateManager.get()
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder {
      return ServiceCBuilder(singletonCImpl)
    }

    /**
     * Returns an empty immutable set for a Boolean multibinding that has no contributions, so
     * callers get a set rather than null.
     */
    override fun emptyBooleanSet(): Set<Boolean> {
      return ImmutableSet.of()
    }

    /**
     * Each call returns a new builder bound to this component.
     */
    override fun activityRetainedComponentBuilder(): ActivityRetainedComponentBuilder {
      return ActivityRetainedCBuilder(singletonCImpl)
    }

    class SwitchingProvider<T : Any?>(
      val singletonCImpl: SingletonCImpl,
      val providerId: Int
    ) : Provider<T> {
      override fun get(): T {
        throw AssertionError(providerId)
      }
    }
  }
}
