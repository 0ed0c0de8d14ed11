/*
 * Wraps a Fortress authentication service and a credentials store behind a coroutine interface for
 * login, logout, data deletion and credential queries. Each login runs in the supplied lifecycle
 * scope rather than the caller's job. It first signs out and clears stored credentials, then
 * authenticates and maps the returned status to a LoginResult, saving credentials only on success.
 * The shared pendingLogin deferred lets other callers await the latest login. Current credentials
 * are read from the token manager's credentials flow.
 */
package com.dravelin.auth.credentialsmanager

import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.DataDeletionResult
import com.dravelin.auth.FortressCredentials
import com.dravelin.auth.LoginResult
import com.dravelin.auth.UserAccessTokenManagerInternal
import com.dravelin.auth.UserCredentials
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.UserMetaData
import com.dravelin.auth.fortress.FortressAuthenticationService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class UserCredentialsManagerCoroutinesImpl(
    private val authenticationService: FortressAuthenticationService,
    private val userAccessTokenManager: UserAccessTokenManagerInternal,
    private val lifeCycleScope: CoroutineScope
) : UserCredentialsManagerCoroutines {

    /**
     * Replaced at the start of every login and never reset afterwards, so once a login has run,
     * getCurrentLogin returns the most recent one even after it has finished.
     */
    private var pendingLogin: CompletableDeferred<LoginResult>? = null

    // Runs the login in lifeCycleScope and resumes the caller once that job completes.
    override suspend fun login(
        provider: AuthenticationService.Provider,
        auxiliaryData: String?
    ): LoginResult = suspendCoroutine { continuation ->
        var loginResult: LoginResult? = null
        // The job alone writes loginResult, and the completion handler reads it only after the job
        // has ended.
        lifeCycleScope.launch {
            loginResult = loginInternal(provider, auxiliaryData)
        }.invokeOnCompletion { throwable ->
            val result = loginResult
            // A stored result takes precedence over any throwable, so a login whose body finished
            // is still delivered if the job is cancelled afterwards.
            if (result != null) {
                continuation.resume(result)
            } else if (throwable != null) {
                // A failure inside loginInternal, or cancellation of lifeCycleScope, reaches the
                // suspended caller as an exception.
                continuation.resumeWithException(throwable)
            } else {
                continuation.resume(LoginResult.Failure(AuthenticationService.Status.Unknown))
            }
        }
    }

    override suspend fun logout() {
        logoutInternal()
    }

    /**
     * Returns CouldNotGetUserToken without calling the service when no credentials are available.
     * Only a Success result triggers a full logout; any other result leaves the stored credentials
     * in place.
     */
    override suspend fun deleteUserData(tag: String): DataDeletionResult {
        val fortressCredentials =
            userAccessTokenManager.getCredentials(false)
                ?: return DataDeletionResult.CouldNotGetUserToken

        val dataDeletionResult = authenticationService.deleteUserData(
            fortressCredentials.userToken, tag
        )

        if (dataDeletionResult is DataDeletionResult.Success) {
            logoutInternal()
        }

        return dataDeletionResult
    }

    /**
     * Until the first login, this falls back to the interface's default.
     */
    override fun getCurrentLogin(): Deferred<LoginResult> = pendingLogin ?: super.getCurrentLogin()

    override fun isLoggedIn(): Boolean {
        return getCurrentCredentials() != null
    }

    override fun getCurrentCredentials(): UserCredentials? {
        return userAccessTokenManager.getCredentialsFlow().value
    }

    override fun getUserMetaData(provider: AuthenticationService.Provider): UserMetaData? {
        return authenticationService.getUserMetaData(provider)
    }

    override fun observeCredentials(): Flow<UserCredentials?> {
        return userAccessTokenManager.getCredentialsFlow()
    }

    private suspend fun loginInternal(
        provider: AuthenticationService.Provider,
        ltApiKey: String?
    ): LoginResult {

        // A newer login settles the older deferred as UserCancelled so its awaiters do not hang;
        // complete does nothing if that deferred has already finished.
        pendingLogin?.complete(LoginResult.Failure(AuthenticationService.Status.UserCancelled))
        pendingLogin = null
        pendingLogin = CompletableDeferred()

        val loginResult = try {
            // Clearing the previous user first means a failed attempt never leaves stale
            // credentials behind.
            logoutInternal() // also clears creds
            val fortressLoginStatus = authenticationService.authenticate(provider, ltApiKey)

            getLoginResultFromAuthenticationStatus(fortressLoginStatus, provider)
        } catch (e: Throwable) {
            pendingLogin?.completeExceptionally(e)
            throw e
        }
        pendingLogin?.complete(loginResult)

        return loginResult
    }

    private suspend fun getLoginResultFromAuthenticationStatus(
        fortressLoginStatus: AuthenticationService.Status,
        provider: AuthenticationService.Provider,
    ): LoginResult {
        // Any non-success status clears credentials and is returned inside Failure. If
        // saveCredentials returns null, the result is a Failure carrying the success status
        // itself.
        return if (fortressLoginStatus !is AuthenticationService.Status.FortressLoginSuccess) {
            Timber.tag("UCMI\u5300")
            Timber.w("Login failed. Clearing cache")
            userAccessTokenManager.clearCredentials()
            Timber.tag("UCMI\u5300")
            Timber.w("Login Failure: $fortressLoginStatus")
            LoginResult.Failure(fortressLoginStatus)
        } else {
            userAccessTokenManager.saveCredentials(fortressLoginStatus, provider)?.let {
                Timber.tag("UCMI\u5300")
                Timber.i("LTID: ${it.userId}")
                LoginResult.Success(it, fortressLoginStatus.isNew)
            } ?: LoginResult.Failure(fortressLoginStatus)
        }
    }

    private suspend fun logoutInternal() {
        // Only FortressCredentials trigger a remote sign-out for their provider; otherwise just
        // the local credentials are cleared, which happens in every case.
        val fortressCredentials = getCurrentCredentials() as? FortressCredentials
        fortressCredentials?.let {
            authenticationService.signOut(fortressCredentials.provider)
        }
        Timber.tag("UCMI\u5300")
        Timber.w("Logging out. Clearing cache")
        userAccessTokenManager.clearCredentials()
    }
}
