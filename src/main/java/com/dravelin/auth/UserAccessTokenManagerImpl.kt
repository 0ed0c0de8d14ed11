/*
 * Keeps a signed user token and its refresh data in SharedPreferences and publishes the current
 * credentials through a StateFlow. Login results come in through saveCredentials, which verifies
 * the token before storing it. getCredentials reloads the stored token under a mutex and may trade
 * the refresh token for a new token through the authentication service. Every write goes through
 * the private saveCredentials, and clearCredentials removes the keys and resets the flow.
 * runWithUserCredentialsRecursive runs a block with the credentials and retries it once with a
 * forced refresh.
 */
package com.dravelin.auth

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dravelin.auth.fortress.FortressAuthenticationService
import com.dravelin.auth.fortress.FortressJWTVerifyer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class UserAccessTokenManagerImpl(
    private val preferences: SharedPreferences,
    private val verifier: FortressJWTVerifyer,
    private val authenticationService: FortressAuthenticationService,
    scope: CoroutineScope,
) : UserAccessTokenManagerInternal {

    private val mutableCredentials = MutableStateFlow<FortressCredentials?>(null)
    val credentials: StateFlow<FortressCredentials?> = mutableCredentials.asStateFlow()

    private val mutex = Mutex()

    /**
     * The load runs in the background, so credentials (and getToken) stay null until it finishes.
     * If the stored token fails verification, this load also clears the stored keys.
     */
    init {
        scope.launch {
            mutableCredentials.value = getCachedCredentials()
        }
    }

    /**
     * Reads only the last published value: no verification, no refresh and no mutex.
     */
    override fun getToken(): String? = credentials.value?.userToken

    override fun clearCredentials() {
        if (mutableCredentials.value != null) {
            Timber.tag("מלם").d(Error("Clearing user access token cache"))
        }

        // The edit extension applies asynchronously by default. The flow is reset right after,
        // whether or not anything was stored.
        preferences.edit {
            remove("ac")
            remove("rc")
            remove("re")
        }
        mutableCredentials.value = null
    }

    override fun getCredentialsFlow(): StateFlow<FortressCredentials?> {
        return credentials
    }

    override suspend fun saveCredentials(
        loginSuccess: AuthenticationService.Status.FortressLoginSuccess,
        provider: AuthenticationService.Provider,
    ): FortressCredentials? {
        // Only Valid and Premature results build credentials, each with the fourth argument false.
        // Any other result returns null and writes nothing, not even the refresh data.
        val credentials = when (val verification = verifier.verify(loginSuccess.jwtToken)) {
            is FortressJWTVerifyer.VerificationResult.Valid -> FortressCredentials(
                loginSuccess.jwtToken,
                verification.ltId,
                provider,
                false
            )
            is FortressJWTVerifyer.VerificationResult.Premature -> FortressCredentials(
                loginSuccess.jwtToken,
                verification.ltId,
                provider,
                false
            )
            else -> null
        }

        if (credentials != null) {
            preferences.edit {
                putString(
                    "rc",
                    loginSuccess.refreshTokenData.refreshToken
                )
                putLong(
                    "re",
                    loginSuccess.refreshTokenData.refreshTokenExpirationSec
                )
            }
            // Writes the token under "ac" after "rc" and "re" have been stored. This call does not
            // take the mutex.
            saveCredentials(credentials)
        }
        return credentials
    }

    override suspend fun getCredentials(forceRefresh: Boolean): FortressCredentials? {
        // The mutex makes concurrent callers load and refresh one after another. Mutex is not
        // reentrant, so nothing inside this block may call getCredentials again.
        mutex.withLock {
            val credentials = getCachedCredentials() ?: return null
            // The fourth constructor argument is true only for an Expired token in
            // getCachedCredentials. Expired tokens are therefore always refreshed, and other
            // tokens only when forceRefresh is set.
            return if (forceRefresh || credentials.isPersistent) {
                refreshCredentials(credentials)
            } else {
                credentials
            }
        }
    }

    private suspend fun getCachedCredentials(): FortressCredentials? {
        val cachedToken = preferences.getString("ac", "")
        // A missing key gives the "" default, which counts as blank, so no verification runs.
        return if (cachedToken.isNullOrBlank()) {
            null
        } else {
            when (val verification = verifier.verify(cachedToken)) {
                is FortressJWTVerifyer.VerificationResult.Invalid -> {
                    Timber.tag("מלם").w("Cached credentials are invalid. Clearing cache")
                    clearCredentials()
                    null
                }
                is FortressJWTVerifyer.VerificationResult.Valid -> FortressCredentials(
                    cachedToken,
                    verification.ltId,
                    AuthenticationService.Provider.fromValue(verification.provider),
                    false
                )
                is FortressJWTVerifyer.VerificationResult.Expired -> FortressCredentials(
                    cachedToken,
                    verification.ltId,
                    AuthenticationService.Provider.fromValue(verification.provider),
                    true
                )
                is FortressJWTVerifyer.VerificationResult.Premature -> FortressCredentials(
                    cachedToken,
                    verification.ltId,
                    AuthenticationService.Provider.fromValue(verification.provider),
                    false
                )
            }
        }
    }

    private suspend fun refreshCredentials(credentials: FortressCredentials): FortressCredentials? {
        val cachedRefreshToken = preferences.getString("rc", null)
        // With no stored "re", the default Long.MAX_VALUE means the expiry check never passes. For
        // example, now = 1000 and "re" = 900 gives 1000 > 900, which clears the cache.
        val cachedRefreshTokenExpiration = preferences.getLong("re", Long.MAX_VALUE)
        // Converted to seconds to match the seconds value stored under "re" at login.
        val nowInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

        return run out@{
            if (cachedRefreshToken == null || nowInSeconds > cachedRefreshTokenExpiration) {
                Timber.tag("מלם").w("Cached refresh token is null or expired. Clearing cache")
                clearCredentials()
                return@out null
            }

            val refreshCredentials = refreshExpiredToken(credentials, cachedRefreshToken)
            // A null result means the server response called for dropping the credentials, so the
            // stored keys are removed as well.
            if (refreshCredentials == null) {
                Timber.tag("מלם").w("Got null jwt token from server on refresh. Clearing cache")
                clearCredentials()
            }
            return@out refreshCredentials
        }
    }

    private suspend fun refreshExpiredToken(
        credentials: FortressCredentials,
        refreshToken: String
    ): FortressCredentials? {
        val status = authenticationService.exchangeCredentials(refreshToken, credentials.userId)
        return if (status is AuthenticationService.Status.Success) {
            // Only the token changes. The user id and provider are carried over from the old
            // credentials, and the stored "rc" and "re" are left as they are.
            val newCredentials = FortressCredentials(status.authorizationCode, credentials.userId, credentials.provider, false)
            saveCredentials(newCredentials)
            newCredentials
        } else {
            Timber.tag("מלם").w("refresh returned %s", status)
            when {
                // A 400, an unlisted code or any other failure returns the old credentials
                // unchanged. The caller then gets the same token back without an error. A 503
                // throws out through getCredentials, and withLock releases the mutex.
                status is AuthenticationService.Status.Failure && status.reason is AuthenticationService.FailureReason.FortressNetworkErrorResponse -> {
                    // Only 401 and 500 drop the credentials; other response codes keep the current ones
                    when ((status.reason as AuthenticationService.FailureReason.FortressNetworkErrorResponse).responseCode) {
                        401 -> {
                            Timber.tag("מלם").w("r t expired")
                            null
                        }
                        400 -> {
                            Timber.tag("מלם").w("request was invalid")
                            credentials
                        }
                        500 -> {
                            Timber.tag("מלם").w("server error")
                            null
                        }
                        503 -> throw FortressDownException()
                        else -> credentials
                    }
                }
                // Only this denial reason drops the credentials. Other denials keep the old ones.
                status is AuthenticationService.Status.Denied && status.reason == AuthenticationService.DeniedReason.TOKEN_ILLEGAL -> {
                    Timber.tag("מלם").w("status was denied %s", status)
                    null
                }
                else -> credentials
            }
        }
    }

    /**
     * The exception class must match exactly, so subclasses are not retried. The first call
     * normally passes false. A matching failure retries once with forceRefresh true, and a second
     * match throws NotLoggedInException. A NotLoggedInException thrown at the start is also
     * caught, and it is rethrown unless it is the given type.
     */
    @Throws(UserAccessTokenManager.NotLoggedInException::class)
    suspend fun <T> runWithUserCredentialsRecursive(
        block: suspend (UserCredentials) -> T, exceptionType: Class<out Exception>, forceRefresh: Boolean
    ): T {
        try {
            val credentials = getCredentials(forceRefresh) ?: throw UserAccessTokenManager.NotLoggedInException("not logged in")
            return block(credentials)
        } catch (e: Exception) {
            if (e::class.java == exceptionType) {
                return if (forceRefresh) {
                    throw UserAccessTokenManager.NotLoggedInException("refreshing token did not help")
                } else {
                    runWithUserCredentialsRecursive(block, exceptionType, true)
                }
            } else {
                throw e
            }
        }
    }

    /**
     * Writes only "ac", then publishes the new value, so collectors of the flow see every login
     * and refresh.
     */
    private fun saveCredentials(credentials: FortressCredentials) {
        preferences.edit { putString("ac", credentials.userToken) }
        mutableCredentials.value = credentials
    }
}
