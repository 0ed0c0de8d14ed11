package com.dravelin.featureManageAccount.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravelin.auth.LoginResult
import com.dravelin.featureAvatar.usecase.AvatarResultUseCase
import com.dravelin.featureAvatar.usecase.RunningWorkUseCase
import com.dravelin.featureManageAccount.usecase.DeleteUseCase
import com.dravelin.featureManageAccount.usecase.LogoutUseCase
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideAvatarApiFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideCacheFactory
import com.dravelin.libAiNetwork.di.AiNetworkModule_ProvideYouniverseApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.photoleap.analytics.login.LoginAnalyticsV2
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.credentialObjects
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.signInByEmail
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logging out and deleting the account on the manage-account screen's view model. */
@RunWith(RobolectricTestRunner::class)
class ManageAccountViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance per test, so each test gets its own manager. Both the sign-in
     * helper and the use cases share it, which is what lets the logout and delete act on the
     * signed-in user.
     */
    private val manager = credentialObjects(app).userCredentialsManagerCoroutines
    private val actions = CopyOnWriteArrayList<ManageAccountViewModel.Action>()

    /** Built as the app's component builds it. */
    private fun manageAccount(): ManageAccountViewModel {
        val uuids = UUIDProviderImpl()
        val cache = AiNetworkModule_ProvideCacheFactory.provideCache(app)
        val http = OkHttpClient()
        val avatarResults = AvatarResultUseCase(
            AiNetworkModule_ProvideYouniverseApiFactory.provideYouniverseApi(http, cache, DefaultBaseUrlProvider(app)),
            AiNetworkModule_ProvideAvatarApiFactory.provideAvatarApi(http, cache, DefaultBaseUrlProvider(app)),
            Gson(), photoleapBilling(app), cache, RunningWorkUseCase(), DefaultDispatchers.INSTANCE,
            ServerAnalytics(NoAnalytics, uuids), AvatarAnalytics(NoAnalytics, uuids),
            NetworkResponseService(DefaultNetworkManager(app)),
        )
        return ManageAccountViewModel(
            LogoutUseCase(LoginAnalyticsV2(NoAnalytics, uuids), avatarResults, manager),
            DeleteUseCase(manager, DefaultInstallationIdProvider(app)),
        ).also { viewModel ->
            CoroutineScope(Dispatchers.Default).launch { for (action in viewModel.actionChannel) actions += action }
        }
    }

    @Test
    fun loggingOutForgetsTheUser() {
        signInByEmail(app, manager, "grace@example.com")
        manageAccount().logout()

        waitUntil { actions.isNotEmpty() }
        assertEquals(listOf(ManageAccountViewModel.Action.LoggedOut), actions)
        assertFalse(manager.isLoggedIn())
        // Sign-in objects built anew read what is stored, so the null here shows the stored
        // credentials were removed as well as the in-memory state.
        assertEquals(null, runBlocking { credentialObjects(app).userAccessTokenManager.getCredentials(false) })
    }

    @Test
    fun deletingTheAccountEndsItOnTheServer() {
        // The first e-mail sign-in must create a new account; otherwise the final `isNew` check
        // would not prove that the account was deleted.
        assertTrue((signInByEmail(app, manager, "alan@example.com").first as LoginResult.Success).isNew)
        manageAccount().deleteAccount()

        waitUntil { actions.isNotEmpty() }
        assertEquals(listOf(ManageAccountViewModel.Action.AccountDeleted), actions)
        assertFalse(manager.isLoggedIn())
        // Signing in again makes a new account: the server no longer holds the old one.
        assertTrue((signInByEmail(app, manager, "alan@example.com").first as LoginResult.Success).isNew)
    }
}
