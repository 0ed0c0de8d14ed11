package com.dravelin.photoleap

import android.app.Activity
import android.os.Looper
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerProperties
import com.braze.Braze
import com.braze.configuration.BrazeConfigurationProvider
import com.dravelin.auth.email.ContactUsContainer
import com.dravelin.libUtil.email.inMemoryTree
import com.dravelin.libUtil.prefs.AppUsagePrefs
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libRemoteConfig.getConfigFileLocation
import com.dravelin.photoleap.analytics.firebase.PhotoleapFirebaseMessagingService
import com.dravelin.standins.StandIns
import com.dravelin.testing.waitUntil
import com.google.gson.JsonParser
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

/** Start jobs (shared/jobs.md 1, 7), each from the app's own start: PhotoleapApp from the manifest. */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    /** The stand-in's values outlive a test (the sandbox keeps its classes). */
    @After
    fun clearFlags() {
        FirebaseRemoteConfig.getInstance().setRemoteValue("AllowScreenRecording", null)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    /** The process start plants the log trees, counts the session and hooks up contact-us. */
    @Test
    fun startUpServices() {
        assertTrue(inMemoryTree in Timber.forest())
        assertTrue(app.crashlyticsTree in Timber.forest())
        assertEquals(1, AppUsagePrefs(app).prefs.getInt("session_count", 0))
        assertNotNull(ContactUsContainer.provider)
    }

    /**
     * Each activity the app starts is kept out of screenshots and recordings unless the
     * user is premium (billing answers unpaid) or flag AllowScreenRecording is on.
     */
    @Test
    fun screenRecordingNeedsPremiumOrTheFlag() {
        StartApp.acceptTerms(app) // each launch then starts MainActivity alone
        val launcher = StartApp.intentOf(app, null, null)
        val kept = StartApp.launch(app, launcher)
        waitUntil { secure(kept) }

        // The app's log says so (a tree of its own: the app's in-memory tree keeps only its last lines)
        val canRecord = AtomicBoolean()
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if ("User can record" in message) canRecord.set(true) }
        }
        Timber.plant(log)
        FirebaseRemoteConfig.getInstance().setRemoteValue("AllowScreenRecording", "true")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val allowed = StartApp.launch(app, launcher)
        waitUntil { canRecord.get() }
        Timber.uproot(log)
        assertFalse(secure(allowed))
    }

    /**
     * Outside the GDPR countries AppsFlyer starts at once, under this installation's id (a
     * new one each test: AppsFlyer's properties outlive a test, the app's preferences don't).
     */
    @Test
    fun attributionStartsAtOnce() {
        assertEquals(app.installationIdProvider.id, appsFlyerUserId())
    }

    /** In a GDPR country AppsFlyer waits until the terms are accepted. */
    @Test
    @Config(qualifiers = "de-rDE")
    fun attributionWaitsForTerms() {
        assertNotEquals(app.installationIdProvider.id, appsFlyerUserId())
        StartApp.acceptTerms(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.installationIdProvider.id, appsFlyerUserId())
    }

    /**
     * Config, analytics and Braze on a connected phone: the config work the start queued fills the config store
     * from the config stand-in, events reach the analytics gateway, and Braze (a SIM in a listed
     * country) sends the user's attributes once a screen opens its session.
     */
    @Test
    fun startedServicesReachTheirServers() {
        val configs = listOf(ConfigFile.Banner, ConfigFile.TrendingRailHomeScreen, ConfigFile.AvatarPacks, ConfigFile.AiBackgroundPresets)
        waitUntil(30_000) { configs.all { it.getConfigFileLocation(app).exists() } }
        waitUntil(30_000) { DeltaAnalyticsManager.flush(); records("analytics").size() > 0 }
        StartApp.launch(app, StartApp.intentOf(app, null, null))
        waitUntil(30_000) { app.installationIdProvider.id in records("braze").toString() }
    }

    /** A new push token Firebase hands the app's messaging service is registered with Braze. */
    @Test
    fun aNewPushTokenReachesBraze() {
        // As on a phone, the token comes once Braze has the configuration the app's start gave it (on Braze's thread).
        waitUntil(30_000) { Braze.getConfiguredApiKey(BrazeConfigurationProvider(app)) != null }
        Robolectric.buildService(PhotoleapFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-50")
        waitUntil(30_000) { Braze.getInstance(app).registeredPushToken == "fcm-token-50" }
    }

    private fun records(server: String) = JsonParser.parseString(URL(StandIns.url(server).removeSuffix("/") + "/records").readText()).asJsonArray

    private fun secure(activity: Activity) = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    private fun appsFlyerUserId() = AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID)
}
