/*
 * Sets up the application at process start after Hilt has injected app-wide services into its
 * fields. The companion's initializer loads the native libraries, and onCreate publishes the
 * static instance. onCreate then sets up logging and the crash-report user id, starts push and
 * attribution, and applies a screen-capture policy to every activity created. It also counts
 * sessions, registers the contact-us provider and runs config and update calls. WorkManager gets
 * its workers through the injected HiltWorkerFactory.
 */
package com.dravelin.photoleap

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.edit
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dravelin.auth.email.ContactUsContainer
import com.dravelin.auth.email.ContactUsProvider
import com.dravelin.braze.BrazeManager
import com.dravelin.crashlytics.logs.CrashlyticsTree
import com.dravelin.featureMotionleap.MotionleapWrapper
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libInAppUpdates.AppVersionUpdateManager
import com.dravelin.libPushNotifications.PushNotificationsManager
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.email.inMemoryTree
import com.dravelin.libUtil.prefs.AppUsagePrefs
import com.dravelin.libUtil.support.ZendeskWrapper
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.photoleap.usecase.AppsFlyerUseCase
import com.dravelin.photoleap.usecase.ScreenRecordingUseCase
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltAndroidApp
class PhotoleapApp : Hilt_PhotoleapApp(), Configuration.Provider {
    companion object {
        @JvmStatic
        lateinit var instance: PhotoleapApp

        /**
         * Returns the lateinit instance, which onCreate assigns. Calling it before then throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getPhotoleapApp(): PhotoleapApp {
            return instance
        }

        /**
         * Runs once, when the companion is first initialized, so the three libraries load in this
         * order before any instance exists. If a library cannot be found, System.loadLibrary
         * throws UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("opencv_java4")
            System.loadLibrary("tech_transfer_color_transfer")
            System.loadLibrary("render")
        }
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var motionleapWrapper: MotionleapWrapper

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    @Inject
    lateinit var crashlyticsTree: CrashlyticsTree

    @Inject
    lateinit var installationIdProvider: DefaultInstallationIdProvider

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var brazeManager: BrazeManager

    @Inject
    lateinit var pushNotificationsManager: PushNotificationsManager

    @Inject
    lateinit var dispatchers: InjectedDispatchers

    @Inject
    lateinit var appUsagePrefs: AppUsagePrefs

    @Inject
    lateinit var zendeskWrapper: ZendeskWrapper

    @Inject
    lateinit var configFetcher: ConfigFetcher

    @Inject
    lateinit var screenRecordingUseCase: ScreenRecordingUseCase

    @Inject
    lateinit var appsFlyerUseCase: AppsFlyerUseCase

    @Inject
    lateinit var appUpdateManager: AppVersionUpdateManager

    /**
     * WorkManager reads this to build its workers, so workerFactory must already be injected when
     * it asks.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // Hilt's generated base injects the fields during super.onCreate, so every lateinit field
        // below is unset until this call returns.
        super.onCreate()

        instance = this

        // Both trees are planted before the first log line, so the debug lines that follow reach
        // both.
        Timber.plant(inMemoryTree)

        Timber.plant(crashlyticsTree)

        Timber.tag("PhotoleapApp").d("timber initialized")
        Timber.tag("PhotoleapApp").d("Braze device id: ${brazeManager.getDeviceId()}")
        // The same installation id is logged and set as the Crashlytics user id, which ties crash
        // reports to this install.
        val firebaseUserId = installationIdProvider.getInstallationId()
        Timber.tag("PhotoleapApp").d("firebaseAnalytics.setUserId:$firebaseUserId")
        crashlytics.setUserId(firebaseUserId)

        pushNotificationsManager.init()

        appsFlyerUseCase.start()

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Each created activity gets a new scope of its own. With no dispatcher given, the
                // policy lookup runs on Dispatchers.Default.
                val scope = CoroutineScope(Job())
                scope.launch {
                    when (screenRecordingUseCase.getPolicy()) {
                        ScreenRecordingUseCase.POLICY.CAN_RECORD -> {
                            Timber.d("User can record")
                        }
                        ScreenRecordingUseCase.POLICY.CANNOT_RECORD -> {
                            // Blocks screenshots and screen recording of this activity
                            withContext(dispatchers.mainDispatcher) {
                                // Window flags are changed on the main dispatcher. Passing
                                // FLAG_SECURE as both value and mask sets only that bit and leaves
                                // the other window flags as they were.
                                activity.window.setFlags(
                                    WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE
                                )
                            }
                        }
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })

        // Reads, increments and writes back session_count, so the first launch stores 0 + 1 = 1
        // and the next stores 2. The androidx edit helper applies the change asynchronously by
        // default.
        appUsagePrefs.prefs.edit {
            val sessionCount = appUsagePrefs.prefs.getInt(
                "session_count",
                0
            ) + 1
            putInt("session_count", sessionCount)
        }

        // Code that fetches the provider from the shared container gets this object, whose
        // initialize simply hands the context to zendeskWrapper.
        ContactUsContainer.provider = object : ContactUsProvider {
            override fun initialize(context: Context) {
                zendeskWrapper.initialize(context)
            }
        }

        configFetcher.clearCache()
        appUpdateManager.isUpdateAvailable()
    }
}
