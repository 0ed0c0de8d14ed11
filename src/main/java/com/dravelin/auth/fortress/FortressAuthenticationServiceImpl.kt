/*
 * Routes sign-in through a per-provider AuthenticationService, then trades that provider's code or
 * token with the Fortress backend for a verified JWT. It also handles token refresh, sign-out and
 * data-deletion requests. authenticate and exchangeCredentials both send their request through
 * retryIO, which repeats server-error and throttled calls with doubling delays. retryIO then hands
 * a successful response to a process lambda that checks the JWT with jwtVerifier. The deletion
 * path uses its own loop in callDsrWithRetry, which decides by HTTP status code and relies on
 * executeCallDsr to swallow call exceptions; the class holds no mutable state, and config supplies
 * the retry limit and the client details sent with every backend call.
 */
package com.dravelin.auth.fortress

import android.os.Build
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.AuthenticationService.DeniedReason
import com.dravelin.auth.AuthenticationService.Provider
import com.dravelin.auth.AuthenticationService.Status
import com.dravelin.auth.AuthenticationService.Status.Denied
import com.dravelin.auth.AuthenticationService.Status.Failure
import com.dravelin.auth.AuthenticationService.Status.FortressLoginSuccess
import com.dravelin.auth.AuthenticationService.Status.Success
import com.dravelin.auth.AuthenticationService.Status.Unknown
import com.dravelin.auth.DataDeletionResult
import com.dravelin.auth.RefreshTokenData
import com.dravelin.auth.UserMetaData
import com.dravelin.auth.backendApi.dsr.DSRResponse
import com.dravelin.auth.backendApi.dsr.DsrAPI
import com.dravelin.auth.backendApi.dsr.DsrRequestBody
import com.dravelin.auth.backendApi.fortress.CodeBasedFortressRequest
import com.dravelin.auth.backendApi.fortress.FortressAPI
import com.dravelin.auth.backendApi.fortress.FortressGetTokenResponse
import com.dravelin.auth.backendApi.fortress.RefreshTokenRequest
import com.dravelin.auth.backendApi.fortress.RefreshTokenResponse
import com.dravelin.auth.backendApi.fortress.TokenBasedFortressRequest
import kotlinx.coroutines.delay
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

internal class FortressAuthenticationServiceImpl(
    private val authenticationServices: List<AuthenticationService>,
    private val fortressApi: FortressAPI,
    private val dsrApi: DsrAPI,
    private val config: FortressAuthenticationServiceConfiguration,
    private val jwtVerifier: FortressJWTVerifyer
) : FortressAuthenticationService {

    /**
     * Throws UnsupportedIdentityProvider, via findService, when no registered service matches
     * provider; otherwise returns whatever metadata that service currently holds, which may be
     * null.
     */
    override fun getUserMetaData(provider: AuthenticationService.Provider): UserMetaData? {
        val authenticationService = findService(provider)
        return authenticationService.userMetaData
    }

    override suspend fun authenticate(
        provider: AuthenticationService.Provider,
        code: String?
    ): Status {
        val authenticationService = findService(provider)
        // The provider adapter runs first, and any status other than Success, such as Denied or
        // Failure, is returned unchanged by the else branch without calling Fortress.
        val adaptorAuthenticationStatus: Status = authenticationService.authenticate(code)
        return if (adaptorAuthenticationStatus is Success) {
            // The request map is built inside block, so each retry rebuilds the same body from the
            // adapter's authorizationCode; CODE providers send it under the key "code" and TOKEN
            // providers under "token".
            retryIO(
                block = {
                    val authorizationCode = adaptorAuthenticationStatus.authorizationCode
                    val authRequest: Map<String, String> = when (provider.payloadType) {
                        Provider.PayloadType.CODE -> mapOf(
                            "code" to CodeBasedFortressRequest(authorizationCode).authorizationCode
                        )
                        Provider.PayloadType.TOKEN -> mapOf(
                            "token" to TokenBasedFortressRequest(authorizationCode).token
                        )
                    }
                    fortressApi.postOAuthToken(
                        provider = provider.value,
                        app = config.appPackage,
                        cvc = config.buildVersionCode,
                        plt = config.platform,
                        pltv = Build.VERSION.SDK_INT,
                        env = config.environment,
                        requestBody = authRequest
                    )
                },
                process = { response ->
                    val fortressApiResponseData: FortressGetTokenResponse? = response.body()
                    if (fortressApiResponseData == null || fortressApiResponseData.jwtToken.isBlank()) {
                        // A missing body or a blank JWT counts as an empty response rather than a
                        // network error, because retryIO only calls process once the HTTP status
                        // was successful.
                        return@retryIO Failure(AuthenticationService.FailureReason.FortressEmptyResponse)
                    }
                    return@retryIO when (val result = jwtVerifier.verify(fortressApiResponseData.jwtToken)) {
                        is FortressJWTVerifyer.VerificationResult.Valid -> FortressLoginSuccess(
                            jwtToken = fortressApiResponseData.jwtToken,
                            refreshTokenData = RefreshTokenData(fortressApiResponseData.refreshToken, fortressApiResponseData.refreshTokenExpirationS),
                            isNew = fortressApiResponseData.isNew
                        )
                        is FortressJWTVerifyer.VerificationResult.Premature -> {
                            // The token is accepted despite the clock skew.
                            Timber.tag(TAG).w("Token will be valid in the future. The system clock is probably late.")
                            // Premature is handled like Valid, so a device whose clock runs behind
                            // still logs in; both branches pass the refresh token, its expiration
                            // and the isNew flag through unchanged.
                            FortressLoginSuccess(
                                jwtToken = fortressApiResponseData.jwtToken,
                                refreshTokenData = RefreshTokenData(fortressApiResponseData.refreshToken, fortressApiResponseData.refreshTokenExpirationS),
                                isNew = fortressApiResponseData.isNew
                            )
                        }
                        is FortressJWTVerifyer.VerificationResult.Expired -> {
                            Timber.tag(TAG).w("Got expired token from fortress.")
                            // Expired and Invalid tokens come back as Denied, not Failure, so
                            // callers can tell a rejected token from an unreachable server; the
                            // invalid reason is only logged.
                            AuthenticationService.Status.Denied(
                                DeniedReason.TOKEN_EXPIRED
                            )
                        }
                        is FortressJWTVerifyer.VerificationResult.Invalid -> {
                            Timber.tag(TAG).w("Token illegal: ${result.reason}")
                            AuthenticationService.Status.Denied(
                                DeniedReason.TOKEN_ILLEGAL
                            )
                        }
                    }
                })
        } else
            adaptorAuthenticationStatus
    }

    /**
     * The audience argument is sent as the lastValidAt value of the DSR request body. The outcome
     * comes entirely from callDsrWithRetry, which does not throw for call errors because
     * executeCallDsr catches them.
     */
    override suspend fun deleteUserData(
        bearerToken: String,
        audience: String
    ): DataDeletionResult {
        return callDsrWithRetry(bearerToken, audience)
    }

    /**
     * Exchanges a refresh token for a new token.
     *
     * @param refreshToken the refresh token to renew the credentials.
     * @param userId the user ID
     */
    override suspend fun exchangeCredentials(refreshToken: String, userId: String): Status {

        // No provider adapter is involved here: the refresh request goes straight to Fortress with
        // the same client details as authenticate, and processRefreshResponse judges a successful
        // response.
        return retryIO(
            block = {
                fortressApi.refreshToken(
                    app = config.appPackage,
                    cvc = config.buildVersionCode,
                    plt = config.platform,
                    pltv = Build.VERSION.SDK_INT,
                    env = config.environment,
                    requestBody = RefreshTokenRequest(
                        userId,
                        refreshToken
                    )
                )
            },
            process = { response ->
                processRefreshResponse(response)
            })
    }

    override suspend fun signOut(provider: AuthenticationService.Provider) {
        // An unknown provider throws UnsupportedIdentityProvider here as well; only the provider's
        // own logout runs, and no Fortress call is made.
        findService(provider).logout()
    }

    /**
     * Mirrors the token checks in authenticate, but a valid or premature token comes back as a
     * plain Success whose authorizationCode is the new JWT, with no refresh data or isNew flag.
     */
    private suspend fun processRefreshResponse(response: Response<RefreshTokenResponse>): Status {

        val fortressApiResponseData: RefreshTokenResponse? = response.body()
        if (fortressApiResponseData == null || fortressApiResponseData.token.isBlank()) {
            return Failure(AuthenticationService.FailureReason.FortressEmptyResponse)
        }

        return when (val result = jwtVerifier.verify(fortressApiResponseData.token)) {
            is FortressJWTVerifyer.VerificationResult.Valid -> Success(
                authorizationCode = fortressApiResponseData.token
            )

            is FortressJWTVerifyer.VerificationResult.Premature -> {
                // The token is accepted despite the clock skew.
                Timber.tag(TAG).w("Token will be valid in the future. The system clock is probably late.")
                Success(authorizationCode = fortressApiResponseData.token)
            }
            is FortressJWTVerifyer.VerificationResult.Expired -> {
                Timber.tag(TAG).w("Got expired token from fortress.")
                Denied(
                    DeniedReason.TOKEN_EXPIRED
                )
            }
            is FortressJWTVerifyer.VerificationResult.Invalid -> {
                Timber.tag(TAG).w("Token illegal: ${result.reason}")
                Denied(
                    DeniedReason.TOKEN_ILLEGAL
                )
            }
        }
    }

    /**
     * Call DSR API and get the request ID.
     * Internal server errors are retried up to the configured number of attempts.
     */
    private suspend fun callDsrWithRetry(
        bearerToken: String,
        lastValidAt: String
    ): DataDeletionResult {

        // Attempts run back to back without delay. When maxRetryAttempts is zero or negative the
        // range is empty and the method falls straight to FailureCouldntGetResponse. A null
        // response means the call threw, and the loop simply moves on to the next attempt.
        for (attemptNumber in 1..config.maxRetryAttempts) {
            val current: Response<DSRResponse>? = executeCallDsr(bearerToken, lastValidAt)
            Timber.tag(TAG).v("action=callDsr\tattemptNumber=$attemptNumber")
            if (current != null) {
                val statusCode = current.code()
                val result: DataDeletionResult = when (statusCode) {
                    200 -> {
                        // A 200 with a null body makes the !! throw, which is caught here and
                        // reported as SuccessWithMissingData instead of an error.
                        try {
                            val body =
                                current.body()!!
                            Timber.tag(TAG).d("action=callDsr\tstatus:success\tcode=$statusCode")
                            DataDeletionResult.Success(body.requestId)
                        } catch (e: Exception) {
                            Timber.tag(TAG).w("action=callDsr\tstatus:success with missing data\tcode=$statusCode, exception=$e")
                            DataDeletionResult.SuccessWithMissingData
                        }
                    }
                    500 -> {
                        // Example with maxRetryAttempts 3 and three 500 replies: attempts 1 and 2
                        // yield FailureInternalServerErrorTryAgain and loop again, and attempt 3
                        // returns FailureCouldntGetResponse.
                        if (attemptNumber == config.maxRetryAttempts) {
                            Timber.tag(TAG).d("action=callDsr\tstatus:error\tcode=$statusCode")
                            DataDeletionResult.FailureCouldntGetResponse
                        } else {
                            DataDeletionResult.FailureInternalServerErrorTryAgain
                        }
                    }
                    400 -> {
                        Timber.tag(TAG).d("action=callDsr\tstatus:error\tcode=$statusCode")
                        DataDeletionResult.FailureInvalidQueryParameters
                    }
                    401 -> {
                        Timber.tag(TAG).d("action=callDsr\tstatus:error\tcode=$statusCode")
                        DataDeletionResult.FailureInvalidAuthorization
                    }
                    else -> {
                        Timber.tag(TAG).w("action=callDsr\tstatus:unknown\tcode=$statusCode")
                        DataDeletionResult.FailureUnknownReason
                    }
                }
                // Every status except a non-final 500 ends the loop at once, so 200, 400, 401 and
                // unknown codes are never retried.
                if (result != DataDeletionResult.FailureInternalServerErrorTryAgain) {
                    return result
                }
            }
        }
        // Reached only when every attempt threw and produced null, or when the loop ran zero
        // times.
        return DataDeletionResult.FailureCouldntGetResponse
    }

    private suspend fun executeCallDsr(
        bearerToken: String,
        lastValidAt: String
    ): Response<DSRResponse>? {
        // Any exception from the call, network failures included, is logged and turned into null
        // so the retry loop can continue. The OS version here comes from config.osVersion rather
        // than the Build.VERSION.SDK_INT used by the Fortress calls, and the token gets the Bearer
        // prefix.
        return try {
            dsrApi.requestDataDeletion(
                config.appPackage,
                config.platform,
                config.buildVersionCode,
                config.osVersion,
                "Bearer $bearerToken",
                DsrRequestBody(lastValidAt)
            )
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
            return null
        }
    }

    /**
     * Matches by provider equality and takes the first hit, so when providers are duplicated in
     * the list the earlier service wins; no match throws UnsupportedIdentityProvider.
     */
    private fun findService(provider: AuthenticationService.Provider): AuthenticationService =
        authenticationServices.firstOrNull { it.provider == provider }
            ?: throw FortressAuthenticationService.UnsupportedIdentityProvider(provider)

    /**
     * Calls block once, then repeats it while the status is 429 or within 500..600, the
     * x-dravelin-no-retry header is not "1", and fewer than maxRetryAttempts retries have been
     * made. With maxRetryAttempts 3 that is at most four calls, with waits of 500, 1000 and 2000
     * ms between them; with 0 it is a single call.
     */
    private suspend fun <T> retryIO(
        block: suspend () -> Response<T>,
        process: suspend (Response<T>) -> AuthenticationService.Status
    ): AuthenticationService.Status {
        // A negative limit skips the network entirely and reports Unknown.
        if (config.maxRetryAttempts < 0) {
            return Status.Unknown
        }
        var retryCount = 0
        var currentDelay: Long = INITIAL_DELAY_MS
        val maxTries = config.maxRetryAttempts
        return try {
            var response = block()
            // Server errors and throttling are retried unless the server asks not to.
            while (retryCount < maxTries && (response.code() in 500..600 || response.code() == 429) &&
                response.raw().header("x-dravelin-no-retry", null) != "1"
            ) {
                val id =
                    response.raw().header("x-dravelin-request-id", null)
                Timber.tag(TAG)
                    .d("attempt $retryCount got response $response with id$id. Retrying")
                delay(currentDelay)
                if (retryCount == maxTries) {
                    return Unknown
                }
                // The delay doubles only after it has been waited, so the first retry always waits
                // INITIAL_DELAY_MS.
                currentDelay = currentDelay shl 1
                retryCount++
                response = block()
            }
            // Only a 2xx response reaches process. A response still failing after retries, or any
            // non-2xx that is never retried, such as 404, becomes FortressNetworkErrorResponse
            // with the status code and the response's string form.
            if (response.isSuccessful) {
                // return the process function
                process(response)
            } else {
                val id =
                    response.raw().header("x-dravelin-request-id", null)
                val e = Exception("Got an unsuccessfully response after $maxTries retries.Last id was $id")
                Timber.tag(TAG).d(e)
                return Failure(
                    AuthenticationService.FailureReason.FortressNetworkErrorResponse(
                        response.code(),
                        response.toString()
                    )
                )
            }
        } catch (e: IOException) {
            // An IOException thrown by block or by process ends the attempt and maps to
            // FortressNoResponse; any other exception propagates to the caller of authenticate or
            // exchangeCredentials.
            Timber.tag(TAG).d(e)
            Failure(AuthenticationService.FailureReason.FortressNoResponse)
        } // other exceptions should be handled by the caller
    }

    companion object {
        private const val TAG = "Fr\ua03b"
        private const val INITIAL_DELAY_MS = 500L
    }
}
