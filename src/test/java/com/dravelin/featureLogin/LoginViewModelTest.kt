package com.dravelin.featureLogin

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.FortressCredentials
import com.dravelin.featureLogin.analytics.LoginAnalytics
import com.dravelin.featureLogin.analytics.LoginFlowIdState
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libZendesk.DefaultZendeskWrapper
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.photoleap.analytics.login.LoginAnalyticsV2
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.answerEmailSignIn
import com.dravelin.testing.credentialObjects
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 46: signing in by e-mail code from the login screen's view model, against the Fortress stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun signingInWithTheEmailedCodeStoresTheCredentials() {
        val manager = credentialObjects(app).userCredentialsManagerCoroutines
        val uuids = UUIDProviderImpl()
        // Built as the app's component builds it.
        val viewModel = LoginViewModel(
            app, photoleapBilling(app), LoginUseCase(manager), LoginAnalytics(NoAnalytics, LoginFlowIdState(uuids)),
            LoginAnalyticsV2(NoAnalytics, uuids), SavedStateHandle(mapOf("reason" to "settings")),
            DefaultZendeskWrapper(manager, DefaultInstallationIdProvider(app)),
        )
        val events = CopyOnWriteArrayList<LoginEvent>()
        CoroutineScope(Dispatchers.Default).launch { viewModel.events.collect { events += it } }

        viewModel.login(AuthenticationService.Provider.EMAIL)
        val activity = answerEmailSignIn(app, "ada@example.com")

        waitUntil { events.isNotEmpty() }
        assertEquals(listOf<LoginEvent>(LoginEvent.Success.INSTANCE), events)
        assertEquals(LoginUiState.Success.INSTANCE, viewModel.uiState.value.loginUiState)
        val credentials = manager.getCurrentCredentials() as FortressCredentials
        assertEquals(AuthenticationService.Provider.EMAIL, credentials.provider)
        assertTrue(activity.isFinishing)
        // The next start of the app finds them stored.
        val stored = runBlocking { credentialObjects(app).userAccessTokenManager.getCredentials(false) }
        assertEquals(credentials.userId, stored?.userId)
    }
}
