package com.dravelin.common.billing.verification

import android.annotation.SuppressLint
import android.os.Build
import com.dravelin.common.billing.exceptions.BadRequestException
import com.dravelin.common.billing.exceptions.BillingVerificationError
import com.dravelin.common.billing.exceptions.GeneralConnectivityIssuesException
import com.dravelin.common.billing.exceptions.ValidatricksServerDeniedSubscription
import com.dravelin.common.billing.exceptions.ValidatricksServerDownException
import com.dravelin.common.billing.exceptions.ValidatricksServerError
import com.dravelin.common.billing.verification.ValidatricksJwsPayloadManager.PayloadValidationResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import kotlin.math.pow

/**
 * Responsible for purchase verifications.
 *
 * Cached values are used as long as their corresponding JWS is valid.
 * Otherwise, the value is dismissed. The JWS is being refreshed (will be used only next time)
 * in case it is stale, but still valid.
 *
 * In this case a background remote call is made, meaning to refresh the value for the
 * purpose of caching it for future usage.
 *
 * Concurrent verifications are serialized with a mutex, so that the server calls are as few as possible.
 *
 * The verifier fetches the jws each time from the cache and verifies it.
 * 1. If the jws payload is valid and not stale, then it will be used.
 *
 * 2. Else in case it is valid but stale we schedule a background fetch and cache,
 * meaning, we will use the jws payload as it is,
 * but keep in mind that will be refreshed under the hood.
 *
 * 3. Else we fetch it from the cache and verify it, if it is not valid we invalidate it and
 * fetch it from server.
 * Requests with enableRetry set make use of retryIO.
 */
internal class ValidatricksPurchaseVerifier(
    val verificationCache: ValidatricksVerificationCache,
    private val payloadManager: ValidatricksJwsPayloadManager,
    private val config: ValidatricksConfiguration,
    private val dravelinServerService: DravelinServerService
) {

    companion object {
        private const val TAG = "\ua001"
    }

    /**
     * Integer division truncates, so 1999 ms gives 1 s.
     */
    private val currentTimeSeconds: Long
        get() = System.currentTimeMillis() / 1000

    private val mutex = Mutex()

    /**
     * SupervisorJob keeps one failed background refresh from cancelling the scope and other
     * refreshes.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun buildJwtInfo(jwt: String?, purchaseToken: String): JwtInfo? {
        if (jwt == null) {
            return null
        }
        val nowSeconds = currentTimeSeconds
        val jwtValidationResult = payloadManager.validatePayload(
                jwt, config.publicKey, purchaseToken, config.installationId, nowSeconds
        )
        var isStale = false
        // An invalid payload is never marked stale here.
        if (jwtValidationResult.isValid()) {
            // if client timestamp or validity time are missing then don't mark as stale
            val clientTimestampSeconds = jwtValidationResult.payload?.clientTimestampSeconds
            val validityTimeSeconds = jwtValidationResult.payload?.getValiditySeconds()
            if (clientTimestampSeconds != null && validityTimeSeconds != null) {
                val expirationTimeSeconds =
                        clientTimestampSeconds + validityTimeSeconds
                // Stale only when now is strictly past the expiry. For example, a timestamp of
                // 1000 plus validity 3600 gives 4600, so 4600 is fresh and 4601 is stale.
                isStale = nowSeconds > expirationTimeSeconds
            }
        }
        return JwtInfo(
                jwt,
                jwtValidationResult,
                isStale
        )
    }

    private suspend fun <T> retryIO(
        times: Int, block: suspend () -> T
    ): T {
        // With times = 2, one guarded attempt runs (attemptCount 0, delay 1000 * 2^-1 = 500 ms)
        // before the final unguarded call. With times = 0 or 1, nothing repeats and block runs
        // once. Exceptions from the final call propagate unwrapped.
        repeat(times - 1) { attemptCount ->
            try {
                return block()
            } catch (ioException: IOException) {
                // Only an IOException caused by ValidatricksServerDownException is retried. Any
                // other IOException fails at once as a connectivity error.
                if (ioException.cause is ValidatricksServerDownException) {
                    Timber.tag(TAG).e(ioException.cause, "got 5xx response code")
                    val nextAttemptDelayMillis = (1000 * 2.0.pow(attemptCount - 1)).toLong()
                    delay(nextAttemptDelayMillis)
                } else {
                    Timber.tag(TAG).e(ioException, "Error getting response from server.")
                    throw GeneralConnectivityIssuesException(ioException)
                }
            }
        }
        return block()
    }

    suspend fun verifyPurchase(request: ValidatricksVerifyPurchaseRequest): PayloadValidationResult? {
        return try {
            // The block runs under the verifier's own IO scope and SupervisorJob instead of the
            // caller's job, so verification and caching keep going even if the caller's job is
            // cancelled.
            withContext(scope.coroutineContext) {
                verifyPurchaseInternally(request)
            }
        } catch (validatricksError: BillingVerificationError) {
            // A BillingVerificationError with a code of 500 or more yields null instead of an
            // exception. Other codes are rethrown, and other exception types pass straight
            // through.
            if (validatricksError.responseCode >= 500) {
                Timber.tag(TAG).i("In this session treating u as v because got 5XX response code.")
                return null
            }
            throw validatricksError
        }
    }

    private suspend fun verifyPurchaseInternally(request: ValidatricksVerifyPurchaseRequest)
        : PayloadValidationResult {
        val cachedJwsResponse = verificationCache.getCachedValue(request.sku)
        val jwtInfo = buildJwtInfo(cachedJwsResponse, request.purchaseToken)
        // A valid cached token is returned immediately, even when it needs refreshing. The refresh
        // only affects later calls.
        if (jwtInfo != null && jwtInfo.payloadValidationResult.isValid()) {
            if (jwtInfo.shouldBeRefreshed) {
                val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                    Timber.tag(TAG).e(exception, "Refresh cache failed.")
                }
                scope.launch(exceptionHandler) {
                    // The cache is re-read under the lock, so if another coroutine stored a fresh
                    // token while this one waited, no second server call is made.
                    mutex.withLock {
                        val jwsFromCache = verificationCache.getCachedValue(request.sku)
                        val updatedJwtInfo = buildJwtInfo(jwsFromCache, request.purchaseToken)
                        if (updatedJwtInfo == null || !updatedJwtInfo.payloadValidationResult.isValid() ||
                                updatedJwtInfo.shouldBeRefreshed) {
                            verifyPurchaseWithServer(request)
                        }
                    }
                }
            }
            return jwtInfo.payloadValidationResult
        }
        // The cache is checked again after taking the lock, because a concurrent caller may
        // already have replaced an invalid or missing token.
        mutex.withLock {
            val jwsFromCache = verificationCache.getCachedValue(request.sku)
            val updatedJwtInfo = buildJwtInfo(jwsFromCache, request.purchaseToken)
            if (updatedJwtInfo == null) {
                return verifyPurchaseWithServer(request)
            }
            if (updatedJwtInfo.payloadValidationResult.isValid()) {
                return updatedJwtInfo.payloadValidationResult
            }
            Timber.tag(TAG).i(
                    "jwt info is %s. Invalidating and fetching from server",
                    updatedJwtInfo.payloadValidationResult
            )
            // Removing the entry is a read-modify-write of the whole map, so it is done under the
            // cache's monitor, the same one used when storing.
            synchronized(verificationCache) {
                val cacheMap = verificationCache.readCacheMap()
                cacheMap.remove(request.sku)
                verificationCache.saveCacheMap(cacheMap)
            }
            return verifyPurchaseWithServer(request)
        }
    }

    @SuppressLint("HardwareIds")
    private suspend fun verifyPurchaseWithServer(request: ValidatricksVerifyPurchaseRequest)
            : PayloadValidationResult {
        val response = retryIO(if (request.enableRetry) 2 else 0) {
            val device = Device(
                    config.installationId,
                    Build.MODEL,
                    Build.MANUFACTURER
            )
            val serverRequest = ServerValidationRequest(
                    request.sku,
                    request.purchaseToken,
                    request.priceAmountMicros,
                    request.priceCurrencyCode,
                    device
            )

            dravelinServerService.verifyReceipt(
                    config.applicationPackage,
                    Build.VERSION.SDK_INT,
                    config.applicationVersionName,
                    config.applicationVersionCode,
                    config.serverApiKey,
                    currentTimeSeconds,
                    serverRequest
            )
        }

        val serverRequestId = response.raw().headers["x-dravelin-request-id"]
        // A missing request id is only logged and never fails the call.
        if (serverRequestId == null) {
            Timber.tag(TAG).w("Response doesn't contain server request id.")
        }
        Timber.tag(TAG).d("Order id: %s.  Server request id: %s", request.orderId, serverRequestId)

        if (!response.isSuccessful) {
            val responseCode = response.raw().code
            val additionalError = if (responseCode >= 500) {
                "All retry requests failed. See Last request fail response."
            } else ""
            val errorCode = "Server returned fail status code ($responseCode). $additionalError"
            throw ValidatricksServerError(errorCode, responseCode)
        }

        // A missing body or missing receipt counts as a denial, not as a server error.
        val serverResponse = response.body()
                ?: throw ValidatricksServerDeniedSubscription("Server response has no body.")

        val token = serverResponse.verifiedReceipt
                ?: throw ValidatricksServerDeniedSubscription("No token. ${serverResponse.invalidReason}")

        val now = currentTimeSeconds
        val validationResult = payloadManager.validatePayload(
                token, config.publicKey, request.purchaseToken, config.installationId, now
        )

        // The server's token is checked with the same key, purchase token and installation id
        // before caching, so a token that fails validation is never stored.
        if (!validationResult.isValid()) {
            throw BadRequestException("Validatricks invalid payload result=${validationResult.validationResult}")
        }

        synchronized(verificationCache) {
            val cacheMap = verificationCache.readCacheMap()
            cacheMap[request.sku] = token
            verificationCache.saveCacheMap(cacheMap)
            verificationCache.getPreferences().edit().remove("E7804563F53F234FEC1BEAF7166C7E8FF52ED219").apply()
        }

        return validationResult
    }
}
