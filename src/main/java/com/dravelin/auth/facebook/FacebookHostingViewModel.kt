/*
 * Bridges a Facebook login into the app's authentication result. A LoginManager is passed in, and
 * a CallbackManager and a FacebookLoginCallback are created lazily. The callback's deferred status
 * is later copied into the shared AuthServiceResponseHolder deferred. The state LiveData starts at
 * IDLE and ends at SUCCESS or FAILURE, and onCleared makes sure the shared deferred still receives
 * a failure if the view model goes away before either.
 */
package com.dravelin.auth.facebook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.dravelin.auth.AuthServiceResponseHolder
import com.dravelin.auth.AuthenticationService.FailureReason
import com.dravelin.auth.AuthenticationService.Status
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

class FacebookHostingViewModel(val loginManager: LoginManager) : ViewModel() {

    /**
     * The terminal flag marks outcomes after which onCleared must not report another result.
     */
    enum class State(val terminal: Boolean) {
        IDLE(terminal = false),
        STARTED(terminal = false),
        SUCCESS(terminal = true),
        FAILURE(terminal = true)
    }

    /**
     * Because this is lazy, the CallbackManager is built only when callbackManager is first read,
     * and onCleared reading it also counts.
     */
    internal val callbackManagerLazy = lazy { CallbackManager.Factory.create() }
    internal val facebookLoginCallbackLazy = lazy { FacebookLoginCallback() }
    val state = MutableLiveData<State>(State.IDLE)

    override fun onCleared() {
        loginManager.unregisterCallback(callbackManager)

        // Closing before a final result counts as a failed login.
        if (state.value?.terminal != true) {
            state.setValue(State.FAILURE)
            AuthServiceResponseHolder.responseDeferred.complete(
                Status.Failure(FailureReason.OauthProviderInternalError)
            )
        }
    }

    val callbackManager: CallbackManager get() = callbackManagerLazy.value

    class FacebookLoginCallback : FacebookCallback<LoginResult> {
        /**
         * Whichever of the three callbacks runs first completes this deferred, and later complete
         * calls return false and change nothing.
         */
        val result = CompletableDeferred<Status>()

        override fun onCancel() {
            logger.d("Cancelled")
            result.complete(Status.UserCancelled)
        }

        override fun onError(error: FacebookException) {
            logger.w("Error " + error.javaClass.simpleName + ": " + error.message)
            result.complete(
                Status.Failure(FailureReason.OauthProviderInternalError)
            )
        }

        override fun onSuccess(loginResult: LoginResult) {
            val token = loginResult.accessToken.token
            // An empty token string is reported as OauthProviderEmptyToken rather than as a
            // success.
            val status = if (token.isEmpty()) {
                logger.d("Failure: Empty token")
                Status.Failure(FailureReason.OauthProviderEmptyToken)
            } else {
                logger.d("Success")
                Status.Success(token)
            }
            result.complete(status)
        }
    }

    companion object {
        private val logger = Timber.tag("FBLogin")
    }
}
