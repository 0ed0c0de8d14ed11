package com.dravelin.featureSubscription.subscription

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Jobs 43–44 on the app's own paywall screen (SubscriptionActivity, as the app's component builds it). */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class SubscriptionStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Test
    fun thePaywallOffersItsPlanAndClosesUnpaid() {
        val paywall = StartApp.launch(
            app, Intent(app, SubscriptionActivity::class.java).putExtra("reason", "pro_button.home")
        )
        waitUntil { runCatching { compose.onNodeWithText("$3.99 / week").assertExists() }.isSuccess }

        compose.onNodeWithContentDescription(app.getString(androidx.appcompat.R.string.abc_action_bar_up_description))
            .performClick()
        waitUntil { paywall.isFinishing }
        val status = runBlocking { app.photoleapBilling().premiumStatus2().getOrThrow() }
        assertFalse(status is PremiumStatus.Premium)
    }

    private fun PhotoleapApp.photoleapBilling(): PhotoleapBilling =
        (generatedComponent() as DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl).photoleapBilling.get()
}
