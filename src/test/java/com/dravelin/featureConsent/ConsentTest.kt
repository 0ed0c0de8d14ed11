package com.dravelin.featureConsent

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureHome.privacySettings.PrivacySettingsViewModel
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.testing.NoAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 11: the privacy settings show the biometric (BIPA) consent; accepting it on the consent
 * screen turns it on there and opens the face features gated on it, declining leaves them closed.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** Built as the app's component builds them: each view model with its own prefs and analytics. */
    private val privacySettings = PrivacySettingsViewModel(ConsentPrefs(app), ConsentAnalytics(NoAnalytics, UUIDProviderImpl()))
    private val consentScreen = ConsentViewModel(
        ConsentPrefs(app), ConsentAnalytics(NoAnalytics, UUIDProviderImpl()), SavedStateHandle(mapOf("key_source" to "privacy_settings"))
    )

    @Test
    fun acceptedConsentOpensTheFaceFeatures() {
        assertFalse(privacySettings.bipaConsentState.value)
        consentScreen.onAccept()
        assertTrue(runBlocking { consentScreen.events.receive() } is ConsentEvent.Accept)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(privacySettings.bipaConsentState.value)
        assertTrue(ConsentPrefs(app).isConsentVersionAccepted(Consent.BIPA, 1))
    }

    @Test
    fun declinedConsentKeepsThemClosed() {
        consentScreen.onDismiss()
        assertTrue(runBlocking { consentScreen.events.receive() } is ConsentEvent.Dismiss)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(privacySettings.bipaConsentState.value)
        assertFalse(ConsentPrefs(app).isConsentVersionAccepted(Consent.BIPA, 1))
    }
}
