package com.dravelin.auth.email

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.DataDeletionResult
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.FortressCredentials
import com.dravelin.auth.LoginResult
import com.dravelin.photoleap.auth.LoginModule_ProvideUserCredentialObjectsFactory
import com.dravelin.photoleap.auth.LoginModule_ProvidesFortressConfigFactory
import com.dravelin.standins.StandIns
import com.dravelin.testing.waitUntil
import com.facebook.internal.FacebookInitProvider
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        // A device starts the app's content providers before the app; Robolectric doesn't, and the
        // Facebook SDK's provider is what initializes it.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    private fun credentialObjects() = LoginModule_ProvideUserCredentialObjectsFactory.provideUserCredentialObjects(
        app, LoginModule_ProvidesFortressConfigFactory.providesFortressConfig()
    )

    /** Signs in as [address] through the e-mail screens, answering with the code the stand-in mailed. */
    private fun signIn(manager: UserCredentialsManagerCoroutines, address: String): Pair<LoginResult, EmailLoginActivity> {
        val login = CoroutineScope(Dispatchers.IO).async { manager.login(AuthenticationService.Provider.EMAIL, "flow") }
        // The e-mail service opens its sign-in screens.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(EmailLoginActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        activity.findViewById<EditText>(R.id.insert_email_edit_text).setText(address)
        activity.findViewById<View>(R.id.insert_email_button).performClick()

        // The code arrives in the stand-in's mailbox instead of an e-mail.
        var code: String? = null
        waitUntil {
            code = runCatching { JSONObject(URL(StandIns.url("fortress") + "mailbox/$address").readText()).getString("code") }.getOrNull()
            code != null && activity.findViewById<View>(R.id.insert_code_edit_text) != null
        }
        activity.findViewById<EditText>(R.id.insert_code_edit_text).setText(code)
        activity.findViewById<View>(R.id.insert_code_continue_button).performClick()
        waitUntil { login.isCompleted }
        return runBlocking { login.await() } to activity
    }

    @Test
    fun signingInWithTheEmailedCodeStoresTheCredentials() {
        val manager = credentialObjects().userCredentialsManagerCoroutines
        val (result, activity) = signIn(manager, "ada@example.com")

        assertTrue((result as LoginResult.Success).isNew)
        val credentials = manager.getCurrentCredentials() as FortressCredentials
        assertEquals(AuthenticationService.Provider.EMAIL, credentials.provider)
        assertTrue(activity.isFinishing)
        // The next start of the app finds them stored.
        val stored = runBlocking { credentialObjects().userAccessTokenManager.getCredentials(false) }
        assertEquals(credentials.userId, stored?.userId)
    }

    @Test
    fun loggingOutForgetsTheUserAndDeletingTheAccountEndsIt() {
        val manager = credentialObjects().userCredentialsManagerCoroutines
        signIn(manager, "grace@example.com")
        runBlocking { manager.logout() }
        assertFalse(manager.isLoggedIn())
        assertEquals(null, runBlocking { credentialObjects().userAccessTokenManager.getCredentials(false) })

        // Signing in again finds the same account, which deletion then removes from the server.
        assertFalse((signIn(manager, "grace@example.com").first as LoginResult.Success).isNew)
        assertTrue(runBlocking { manager.deleteUserData("installation") } is DataDeletionResult.Success)
        assertFalse(manager.isLoggedIn())
        assertTrue((signIn(manager, "grace@example.com").first as LoginResult.Success).isNew)
    }
}
