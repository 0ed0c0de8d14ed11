package com.dravelin.featureLogin

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.FortressCredentials
import com.dravelin.auth.facebook.FacebookHostingActivity
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC
import com.dravelin.photoleap.MainActivity
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.answerEmailSignIn
import com.dravelin.testing.credentialObjects
import com.dravelin.testing.waitUntil
import com.facebook.FacebookActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's own login screen: the login deep link, e-mail code against the Fortress stand-in. */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class LoginStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Test
    fun signingInByEmailCodeStoresTheCredentialsAndLeavesTheScreen() {
        // Firebase Sessions' service binding gets no messenger under Robolectric; its report that the
        // app went to the background (the e-mail screen opens over MainActivity) fails on Firebase's
        // own thread, which would end this test's JVM. Everything else still escapes as before.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            when {
                thread.name.startsWith("Firebase Background Thread") -> Unit
                previous != null -> previous.uncaughtException(thread, error)
                else -> error.printStackTrace()
            }
        }
        try {
            signIn()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun closingTheFacebookScreenBeforeItsResultEndsTheSignIn() {
        // As above: Firebase's own thread may fail under Robolectric once the app goes to the background.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (!thread.name.startsWith("Firebase Background Thread")) previous?.uncaughtException(thread, error)
        }
        try {
            StartApp.acceptTerms(app)
            StartApp.launch(app, StartApp.intentOf(app, "photoleap://login?key_request=from_pack&requireLogin=false&reason=settings", null))
            compose.onNodeWithText("Continue with Facebook").performClick()
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            // The hosting activity closes before Facebook answers: the sign-in ends and the buttons are on again.
            val facebook = Robolectric.buildActivity(FacebookHostingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            compose.onNodeWithText("Continue with Google").assertIsNotEnabled()
            facebook.get().finish()
            facebook.pause().stop().destroy()
            waitUntil { runCatching { compose.onNodeWithText("Continue with Google").assertIsEnabled() }.isSuccess }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    private fun signIn() {
        StartApp.acceptTerms(app)
        // As DeepLinkHandler.navigateToLogin asks: its caller's request key and title reach the screen
        val main = StartApp.launch(app, StartApp.intentOf(app,
            "photoleap://login?key_request=from_pack&requireLogin=false&reason=settings&title=Sign%20in%20for%20packs", null))
        val host = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val navController = host.navController
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)
        compose.onNodeWithText("Sign in for packs").assertExists()
        var signedIn: Boolean? = null
        host.childFragmentManager.setFragmentResultListener("from_pack", main) { _, result -> signedIn = result.getBoolean("login_result") }

        // Facebook login: the hosting activity waits for Facebook's activity, which answers cancelled
        // here; then the screen is back with its buttons on, not signed in (a cancel shows no dialog)
        compose.onNodeWithText("Continue with Facebook").performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val facebook = Robolectric.buildActivity(FacebookHostingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val request = shadowOf(app).nextStartedActivity
        assertFalse(facebook.isFinishing)
        val sdk = shadowOf(Robolectric.buildActivity(FacebookActivity::class.java, request).setup().get())
        assertEquals(Activity.RESULT_CANCELED, sdk.resultCode)
        shadowOf(facebook).receiveResult(request, sdk.resultCode, sdk.resultIntent)
        waitUntil { facebook.isFinishing }
        // The screen leaves its loading state once the sign-in's failure reaches it, after the activity finishes.
        waitUntil { runCatching { compose.onNodeWithText("Continue with Google").assertIsEnabled() }.isSuccess }
        compose.onNodeWithText("Continue with Google").assertIsEnabled()
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)

        compose.onNodeWithText("Continue with e-mail").performClick()
        answerEmailSignIn(app, "ada@example.com")

        val singleton = app.generatedComponent() as DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
        val manager = singleton.createUserCredentialsManager()
        waitUntil { manager.getCurrentCredentials() != null }
        val credentials = manager.getCurrentCredentials() as FortressCredentials
        assertEquals(AuthenticationService.Provider.EMAIL, credentials.provider)
        // Stored: sign-in objects built anew, as on the app's next start, read them back.
        val stored = runBlocking { credentialObjects(app).userAccessTokenManager.getCredentials(false) }
        assertEquals(credentials.userId, stored?.userId)
        // The screen closes 150 ms after the success: the main looper's clock moves on while waiting.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            navController.currentDestination?.id != R.id.loginFragment
        }
        assertEquals(true, signedIn)

        // Signed in, manage account's delete dialog opens again after Cancel (the button
        // takes no second tap within 400 ms of the last)
        navController.navigate(R.id.manageAccountFragment)
        compose.onNodeWithText("Delete account").performClick()
        compose.onNodeWithText("Cancel").performClick()
        Thread.sleep(400)
        compose.onNodeWithText("Delete account").performClick()
        compose.onNodeWithText("Cancel").assertExists()
    }
}
