package com.dravelin.featureConsent

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureHome.privacySettings.PrivacySettingsViewModel
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.testing.NoAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The privacy settings show the biometric (BIPA) consent; agreeing on the consent screen
 * turns it on there and opens the face features gated on it, declining leaves them closed.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** Built as the app's component builds them: each view model with its own prefs and analytics. */
    private val privacySettings = PrivacySettingsViewModel(ConsentPrefs(app), ConsentAnalytics(NoAnalytics, UUIDProviderImpl()))
    private val consent = ConsentViewModel(
        ConsentPrefs(app), ConsentAnalytics(NoAnalytics, UUIDProviderImpl()), SavedStateHandle(mapOf("key_source" to "privacy_settings"))
    )

    /** Taps [button] on the consent screen and gives back the screen's event. */
    private fun answer(button: String): ConsentEvent {
        compose.setContent {
            consentView(showBackButton = true, onAccept = consent::onAccept, onDismiss = consent::onDismiss,
                onPrivacyPolicy = consent::onPrivacyPolicy, onAiToU = consent::onAiToU)
        }
        compose.onNodeWithTag(button).performClick()
        return runBlocking { consent.events.receive() }.also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun agreeingOpensTheFaceFeatures() {
        assertFalse(privacySettings.bipaConsentState.value)
        assertTrue(answer("acceptButton") is ConsentEvent.Accept)

        assertTrue(privacySettings.bipaConsentState.value)
        assertTrue(ConsentPrefs(app).isConsentVersionAccepted(Consent.BIPA, 1))
    }

    @Test
    fun decliningKeepsThemClosed() {
        assertTrue(answer("declineButton") is ConsentEvent.Dismiss)

        assertFalse(privacySettings.bipaConsentState.value)
        assertFalse(ConsentPrefs(app).isConsentVersionAccepted(Consent.BIPA, 1))
    }
}
