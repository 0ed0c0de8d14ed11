/*
 * Launches the app's paywall screens through StartApp under StartRunner, with the real
 * PhotoleapApp component. One test opens SubscriptionActivity directly, waits for the weekly price
 * text, presses the up button, and checks that the paywall finishes without granting premium. The
 * other sets a remote-config value, marks the app as launched before, and opens a subscription
 * deep link that allows a trial. It then waits for navigation to reach the free-trial destination.
 */
package com.dravelin.featureSubscription.subscription

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.waitUntil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The app's own paywall screen (SubscriptionActivity, as the app's component builds it). */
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
        // assertExists throws until the price node is composed, so runCatching turns it into a
        // condition that waitUntil can poll.
        waitUntil { runCatching { compose.onNodeWithText("$3.99 / week").assertExists() }.isSuccess }

        compose.onNodeWithContentDescription(app.getString(androidx.appcompat.R.string.abc_action_bar_up_description))
            .performClick()
        waitUntil { paywall.isFinishing }
        // Billing is read from the app's own component. Any status other than Premium passes.
        val status = runBlocking { app.photoleapBilling().premiumStatus2().getOrThrow() }
        assertFalse(status is PremiumStatus.Premium)
    }

    /**
     * A new user in the offer experiment's trial arm (variant1, as remote config assigns
     * it; the other arm offers the weekly plan alone) is offered the store's 7-day trial.
     */
    @Test
    fun aNewUserInTheTrialArmIsOfferedTheFreeTrial() {
        // Both the value and its activation are set before launching. The finally block resets the
        // key to null and activates again, so later tests sharing the singleton
        // FirebaseRemoteConfig in this JVM do not start in the trial arm.
        FirebaseRemoteConfig.getInstance().setRemoteValue("YearlyMonthlySubApr2023", "variant1")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        try {
            StartApp.launchedBefore(app)
            val main = StartApp.launch(app, StartApp.intentOf(app, "photoleap://subscription?allow_trial=true", null))
            val nav = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
            waitUntil { nav.currentDestination?.id == R.id.freeTrialFragment }
        } finally {
            FirebaseRemoteConfig.getInstance().setRemoteValue("YearlyMonthlySubApr2023", null)
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }

    /**
     * Casts to the generated Hilt singleton component to reach its billing provider and returns
     * what get() yields.
     */
    private fun PhotoleapApp.photoleapBilling(): PhotoleapBilling =
        (generatedComponent() as DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl).photoleapBilling.get()
}
