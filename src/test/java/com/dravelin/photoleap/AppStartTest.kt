package com.dravelin.photoleap

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerProperties
import com.dravelin.auth.email.ContactUsContainer
import com.dravelin.libUtil.email.inMemoryTree
import com.dravelin.libUtil.prefs.AppUsagePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

/** Start jobs (shared/jobs.md 1, 7), each from the app's own start: PhotoleapApp from the manifest. */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    /** Job 1: the process start plants the log trees, counts the session and hooks up contact-us. */
    @Test
    fun startUpServices() {
        assertTrue(inMemoryTree in Timber.forest())
        assertTrue(app.crashlyticsTree in Timber.forest())
        assertEquals(1, AppUsagePrefs(app).prefs.getInt("session_count", 0))
        assertNotNull(ContactUsContainer.provider)
    }

    /**
     * Job 7: outside the GDPR countries AppsFlyer starts at once, under this installation's id (a
     * new one each test: AppsFlyer's properties outlive a test, the app's preferences don't).
     */
    @Test
    fun attributionStartsAtOnce() {
        assertEquals(app.installationIdProvider.id, appsFlyerUserId())
    }

    /** Job 7: in a GDPR country AppsFlyer waits until the terms are accepted. */
    @Test
    @Config(qualifiers = "de-rDE")
    fun attributionWaitsForTerms() {
        assertNotEquals(app.installationIdProvider.id, appsFlyerUserId())
        StartApp.acceptTerms(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.installationIdProvider.id, appsFlyerUserId())
    }

    private fun appsFlyerUserId() = AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID)
}
