package com.dravelin.common.experiments2

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * The awaited value is never returned to the caller, and timing out is not an error.
 */
suspend fun waitForDeferred(deferred: Deferred<Any?>) {
    try {
        withTimeout(timeMillis = 0L) {
            val tempValue = deferred.await()
            tempValue
        }
    } catch (e: TimeoutCancellationException) {
        // A timeout only ends the wait; the deferred is left as it is
    }
}
