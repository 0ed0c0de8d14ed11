/*
 * Suspends until the given deferred login finishes, then returns its result.
 */
package com.dravelin.auth.credentialsmanager

import com.dravelin.auth.LoginResult

import kotlinx.coroutines.Deferred

internal suspend fun awaitCurrentLogin(request: Deferred<LoginResult>): LoginResult {
    return request.await()
}
