/*
 * Feeds an activity result to the view model's CallbackManager, then waits in viewModelScope for
 * the login callback's status. It publishes that status to the shared response holder and moves
 * state to SUCCESS or FAILURE.
 */
package com.dravelin.auth.facebook

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.dravelin.auth.AuthServiceResponseHolder
import com.dravelin.auth.AuthenticationService.Status
import com.dravelin.auth.facebook.FacebookHostingViewModel.State
import kotlinx.coroutines.launch

fun FacebookHostingViewModel.onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    viewModelScope.launch {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // Suspends until onCancel, onError or onSuccess completes the deferred, and reading value
        // here creates the callback if it does not exist yet.
        val status = facebookLoginCallbackLazy.value.result.await()
        // The shared deferred is completed before state changes, so observers of state already
        // find the response set.
        AuthServiceResponseHolder.responseDeferred.complete(status)
        // Success maps to SUCCESS, while UserCancelled and every Failure map to FAILURE.
        state.setValue(
            when (status) {
                is Status.Success -> State.SUCCESS
                else -> State.FAILURE
            }
        )
    }
}
