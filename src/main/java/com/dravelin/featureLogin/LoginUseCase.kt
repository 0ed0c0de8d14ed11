/*
 * Runs a login through the coroutine credentials manager and maps the auth layer's result onto
 * this class's smaller LoginResult. A user cancellation becomes CancelledByUser, and success
 * becomes Success. Any other failure is logged and returned as Failed with a text reason.
 */
package com.dravelin.featureLogin

import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.UserCredentialsManagerCoroutines
import javax.inject.Inject
import timber.log.Timber

class LoginUseCase @Inject constructor(
    private val credentialsManager: UserCredentialsManagerCoroutines,
) {
    suspend fun login(provider: AuthenticationService.Provider): LoginResult {
        return when (val result = credentialsManager.login(provider, null)) {
            is com.dravelin.auth.LoginResult.Failure ->
                if (result.authenticationStatus == AuthenticationService.Status.UserCancelled) {
                    LoginResult.CancelledByUser
                } else {
                    // Uses the status's own reason when the status is a Failure with a non-null
                    // reason, and otherwise falls back to the status's toString.
                    val reason = (result.authenticationStatus as? AuthenticationService.Status.Failure)
                        ?.reason?.toString()
                        ?: result.authenticationStatus.toString()
                    // In Timber, a tag set this way applies only to the next log call, so it must
                    // come directly before Timber.e.
                    Timber.tag("LoginUseCase")
                    Timber.e(IllegalStateException(reason), "login failed")
                    LoginResult.Failed(reason)
                }
            is com.dravelin.auth.LoginResult.Success -> LoginResult.Success
        }
    }

    companion object {
        /**
         * Being sealed, the interface lets callers write an exhaustive when over the three
         * outcomes.
         */
        sealed interface LoginResult {
            object Success : LoginResult
            object CancelledByUser : LoginResult
            data class Failed(val reason: String) : LoginResult
        }
    }
}
