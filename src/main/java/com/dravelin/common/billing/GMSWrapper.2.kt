package com.dravelin.common.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.dravelin.common.billing.exceptions.toBillingException
import kotlin.math.pow
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Codes for which retryGms tries again. Any other code, OK included, ends the retry loop.
 */
val retryableCodes =
    listOf(BillingResponseCode.SERVICE_TIMEOUT, BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.ERROR)

/**
 * Same as retryableCodes, but SERVICE_DISCONNECTED and -100 are also retried.
 */
val extendedRetryableCodes =
    listOf(BillingResponseCode.SERVICE_TIMEOUT, BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.ERROR, -100)

/** Used as a general wrapper for gms actions */
suspend fun <T : Any> retryGms(
    params: GmsExecutionParams,
    block: suspend () -> T,
    resultMapper: (T) -> BillingResult,
    codes: List<Int>,
    command: String,
): T {
    // Stays null if numberOfTries is zero or less, and result!! below then throws.
    var result: T? = null
    try {
        // One timeout covers all tries and backoff delays together, not each try.
        withTimeout(params.timeoutInMs.toLong()) {
            repeat(params.numberOfTries) { tryIndex ->
                result = block()
                val code = resultMapper.invoke(result!!)
                if (code.responseCode != BillingResponseCode.OK) {
                    Timber.tag("\u05d2\u05d5\u05d5\u05e8\u05e4\u05e8")
                    Timber.d("Got ${code.responseCode} ${code.debugMessage} while executing query")
                }
                // Leaves the loop early. The last result is then checked after the timeout block.
                if (code.responseCode !in codes) {
                    return@withTimeout
                }

                // Exponential backoff before the next try
                val exponentialDelay = (2.0.pow(tryIndex.toDouble()) * params.initialDelayInMs).toLong()
                // With the defaults the waits are 100, 200, 400, 800 and 1600 ms. A wait also
                // follows the final try.
                delay(exponentialDelay)
            }
        }
    } catch (timeout: TimeoutCancellationException) {
        Timber.tag("\u05d2\u05d5\u05d5\u05e8\u05e4\u05e8")
        Timber.e(timeout, "Got timeout while executing command: $command")
        // Rethrown after logging so the caller still sees the cancellation.
        throw timeout
    }

    // make sure tha last call was successful.
    val queryResult = resultMapper(result!!)
    // A non-OK code lands here when tries run out or the code is not in codes.
    if (queryResult.responseCode != BillingResponseCode.OK) {
        throw queryResult.toBillingException(command)
    }
    return result!!
}
