package com.dravelin.auth

import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * A one-time use coroutine that suspends until the Rx2 single completes.
 */
internal class CurrentLoginAwaiter(private val single: Single<LoginResult>) {
    /**
     * Each call subscribes to the single; an error from it is thrown here, and cancelling the
     * coroutine disposes the subscription.
     */
    suspend operator fun invoke(): LoginResult = single.await()
}
