/*
 * Connects the BillingClient once and shares the outcome. startConnection returns a cached
 * BillingResult when there is one. Otherwise it takes the mutex, checks the cache again and runs
 * the connect call through retryGms. BillingStateListener turns the client's callbacks into the
 * suspended coroutine's result. On a disconnect it ends the connection, waits, and then either
 * resumes the waiting caller with an error result or clears the cache so that the next call
 * reconnects.
 */
package com.dravelin.common.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

internal class ConnectionManager(
    private val billingClient: BillingClient,
    private val gmsExecutionParams: GmsExecutionParams
) {

    /**
     * Volatile so that the unlocked fast-path read in startConnection sees a value written by
     * another thread; null means no result is cached.
     */
    @Volatile
    private var connectionResult: BillingResult? = null
    /**
     * Main-dispatched scope with a SupervisorJob, used only by the listener's disconnect handling.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val mutex = Mutex()

    /**
     * Starts the connection to google-play, or returns the cached connection result.
     *
     * @see [BillingClient.startConnection]
     * @return the connection result of google-play.
     */
    suspend fun startConnection(): BillingResult {
        // check if cached
        connectionResult?.let { return it }

        // The mutex serialises connection attempts, and the cache is read again inside it because
        // another caller may have stored a result while this one waited.
        val result = mutex.withLock {
            // check if connection was initiated from a different thread
            connectionResult ?: retryGms(
                params = gmsExecutionParams,
                block = {
                    suspendCancellableCoroutine<BillingResult> { continuation ->
                        billingClient.startConnection(
                            BillingStateListener(continuation, this@ConnectionManager))
                    }
                },
                resultMapper = { it },
                codes = extendedRetryableCodes,
                command = "could not connect to billingclient"
            )
        }
        connectionResult = result
        return connectionResult!!
    }

    private class BillingStateListener(
        private val continuation: CancellableContinuation<BillingResult>,
        private val manager: ConnectionManager): BillingClientStateListener {
        /**
         * Set when a disconnect arrives while the connection is still pending, so a later
         * onBillingSetupFinished does not resume the continuation.
         */
        private var disconnected = false

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (continuation.isActive && !disconnected) {
                continuation.resume(billingResult)
            }
        }

        override fun onBillingServiceDisconnected() {
            manager.scope.launch {
                if (continuation.isActive) {
                    disconnected = true
                    manager.billingClient.endConnection()
                    delay(manager.gmsExecutionParams.waitingTimesAfterEndConnection.toLong())
                }
                // If the continuation had already been resumed, the else branch drops the cached
                // result under the mutex so that the next startConnection connects again.
                if (continuation.isActive) {
                    // Setup never finished; resolve the pending connection with an error result.
                    continuation.resume(BillingResult.newBuilder()
                        .setResponseCode(-100)
                        .setDebugMessage("GMS disconnected before setup finished")
                        .build())

                } else {
                    manager.mutex.withLock {
                        manager.connectionResult = null
                    }
                }
            }
        }
    }
}
