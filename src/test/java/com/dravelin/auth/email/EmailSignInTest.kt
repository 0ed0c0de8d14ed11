package com.dravelin.auth.email

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.FortressCredentials
import com.dravelin.auth.LoginResult
import com.dravelin.testing.credentialObjects
import com.dravelin.testing.signInByEmail
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun signingInWithTheEmailedCodeStoresTheCredentials() {
        val manager = credentialObjects(app).userCredentialsManagerCoroutines
        val (result, activity) = signInByEmail(app, manager, "ada@example.com")

        assertTrue((result as LoginResult.Success).isNew)
        val credentials = manager.getCurrentCredentials() as FortressCredentials
        assertEquals(AuthenticationService.Provider.EMAIL, credentials.provider)
        assertTrue(activity.isFinishing)
        // The next start of the app finds them stored.
        val stored = runBlocking { credentialObjects(app).userAccessTokenManager.getCredentials(false) }
        assertEquals(credentials.userId, stored?.userId)
    }
}
