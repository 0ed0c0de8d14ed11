/*
 * Holds a replaceable deferred that delivers an authentication status.
 */
package com.dravelin.auth

import kotlinx.coroutines.CompletableDeferred

internal object AuthServiceResponseHolder {
    var responseDeferred: CompletableDeferred<AuthenticationService.Status> = CompletableDeferred()
}
