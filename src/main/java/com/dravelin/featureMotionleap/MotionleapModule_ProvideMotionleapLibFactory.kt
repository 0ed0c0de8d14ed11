/*
 * Wires the host app's services into the PixaloopLib runtime once per process and returns a
 * DefaultMotionleapWrapper. create fills process-wide singletons in a fixed order: the init flag,
 * the application context, the app config, the storage folder, then the component holder. Each is
 * guarded by a compare-and-set or a null check, so a second call throws. The component builder
 * reads premium status, analytics and installation id back out of the Dependencies object.
 */
package com.dravelin.featureMotionleap

import android.app.Application
import com.google.common.base.Preconditions
import com.dravelin.auth.UserAccessTokenManager
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.credentialsmanager.UserCredentialsManagerRx2Impl
import com.dravelin.common.debugMenu.isDebugBuildType
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.pixaloop.ApplicationConfig
import com.dravelin.pixaloop.ApplicationConfigProvider
import com.dravelin.pixaloop.ApplicationContextProvider
import com.dravelin.pixaloop.PixaloopLib
import com.dravelin.pixaloop.di.ContextModule
import com.dravelin.pixaloop.di.DaggerAppComponent
import com.dravelin.pixaloop.di.DatabaseModule
import com.dravelin.pixaloop.di.helper.PixaloopAppComponentHolder
import com.dravelin.pixaloop.util.Storage
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.plugins.RxJavaPlugins
import java.util.Objects
import java.util.concurrent.Executors

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class MotionleapModule_ProvideMotionleapLibFactory : Factory<MotionleapWrapper> {
  override fun `get`(): MotionleapWrapper {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun create(
        buildParams: BuildParams,
        application: Application,
        clientNavigator: MotionleapClientNavigator,
        userCredentialsManagerCoroutines: UserCredentialsManagerCoroutines,
        userAccessTokenManager: UserAccessTokenManager,
        premiumStatusProvider: MotionleapPremiumStatusProvider,
        installationIdProvider: DefaultInstallationIdProvider,
        secureSharingFileProvider: MotionleapSecureSharingFileProvider,
        motionleapEventAnalytics: MotionleapEventAnalytics,
    ): MotionleapWrapper {
      // In release builds, errors that RxJava cannot deliver to a subscriber are swallowed rather
      // than passed to the thread's uncaught exception handler, which would crash the app.
      if (!isDebugBuildType()) {
        RxJavaPlugins.setErrorHandler { }
      }
      // The config holds the host app's version name, version code and application id, and its
      // destFolder later names the storage folder.
      val config = ApplicationConfig(
          buildParams.versionName,
          buildParams.versionCode,
          buildParams.applicationId
      )
      // The installation id is passed as a lambda, so it is read when the library asks for it, not
      // at this point.
      val dependencies = PixaloopLib.Dependencies(
          application,
          userCredentialsManagerCoroutines,
          userAccessTokenManager,
          secureSharingFileProvider,
          clientNavigator,
          motionleapEventAnalytics,
          { installationIdProvider.getInstallationId() },
          premiumStatusProvider
      )
      // This flag is flipped first, so a second call fails here before any other singleton is
      // touched; a failure further down still leaves the flag set, so create cannot be retried in
      // the same process.
      if (!PixaloopLib.initialized.compareAndSet(false, true)) {
        throw IllegalStateException("PixaloopLib can be initialized at most once")
      }
      // The context is checked and set while holding a lock on the provider class, so two racing
      // callers cannot both see null.
      synchronized(ApplicationContextProvider::class.java) {
        Objects.requireNonNull(application)
        Preconditions.checkState(
            ApplicationContextProvider.applicationContext == null,
            "The class can be initialized only once"
        )
        ApplicationContextProvider.applicationContext = application
      }
      check(ApplicationConfigProvider.appConfigReference.compareAndSet(null, config)) {
        "The provider was already initialized"
      }
      // Old cache files are deleted on a one-off background thread; shutdown lets the queued task
      // finish and then ends the thread, and this call does not wait for it.
      val executor = Executors.newSingleThreadExecutor()
      Storage.appDirName = config.destFolder
      executor.execute { Storage.deleteOldFiles(application.cacheDir) }
      executor.shutdown()
      val builder = DaggerAppComponent.builder()
      builder.userCredentialsManagerCoroutines(userCredentialsManagerCoroutines)
      builder.userCredentialsManagerRx2(UserCredentialsManagerRx2Impl(userCredentialsManagerCoroutines))
      builder.userAccessTokenManager(userAccessTokenManager)
      builder.application(application)
      builder.sharingFileProvider(secureSharingFileProvider)
      builder.clientNavigator(clientNavigator)
      builder.premiumStatusProvider(dependencies.premiumStatusProvider)
      builder.contextModule(ContextModule(application))
      builder.databaseModule(DatabaseModule(application))
      builder.analyticsEventManager(dependencies.eventAnalytics)
      builder.idsProvider(dependencies.installationIdProvider)
      val component = builder.build()
      // The component is published only once it is fully built, and its injector is copied out
      // after that.
      check(PixaloopAppComponentHolder.appComponentRef.compareAndSet(null, component)) {
        "The holder was already initialized"
      }
      PixaloopAppComponentHolder.dispatchingAndroidInjector = component.dispatchingAndroidInjector
      return DefaultMotionleapWrapper()
    }
  }
}
