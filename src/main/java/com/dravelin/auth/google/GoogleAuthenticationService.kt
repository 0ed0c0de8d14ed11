/*
 * Implements AuthenticationService for Google by starting GoogleAuthActivity and suspending until
 * that activity's local broadcast arrives. authenticate and logout each store a
 * CompletableDeferred in a field, start the activity, and await it. The receiver registered in
 * init completes the matching deferred and clears the field. For sign-in, the receiver first maps
 * the broadcast error code to a Status. One sign-in and one sign-out are tracked at a time: a
 * second sign-in joins the open one, and a second sign-out returns at once. userMetaData reads the
 * last signed-in account directly, without going through the activity.
 */
package com.dravelin.auth.google

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.CommonStatusCodes
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.SignOutException
import com.dravelin.auth.UserMetaData
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

internal class GoogleAuthenticationService(
    private val context: Context,
    private val clientId: String
) : AuthenticationService {

    // Currently, we only support having single request at a time.
    private var currentSignIn: CompletableDeferred<AuthenticationService.Status>? = null
    private var currentSignOut: CompletableDeferred<Unit>? = null

    init {
        // Register for our broadcast related to sign-in by Android intent.
        LocalBroadcastManager
            .getInstance(context.applicationContext)
            .registerReceiver(object : BroadcastReceiver() {
                // Runs for every broadcast on the shared action name. The result action extra
                // decides which pending deferred is completed, and any other value throws.
                override fun onReceive(context: Context, intent: Intent) {

                    val requestedAction = intent.getStringExtra("com.dravelin.auth.google_auth_res_action")!!

                    when (requestedAction) {
                        "SIGN_IN" -> {
                            // A result with no pending request, for example a cached-account
                            // result after the deferred was cleared, is logged and dropped.
                            if (currentSignIn == null) {
                                Timber.tag("GAS")
                                    .d(IllegalStateException("currentRequest must not be null"))
                            } else {
                                val authCode = intent.getStringExtra("com.dravelin.auth.google_auth_res_code")
                                // The default of 0 equals CommonStatusCodes.SUCCESS, so a
                                // broadcast carrying only a token counts as a success. For
                                // example, an account whose idToken is null yields no error extra,
                                // errorCode 0, and therefore Failure(OauthProviderEmptyToken).
                                val errorCode = intent.getIntExtra("com.dravelin.auth.google_res_error_code", 0)

                                Timber.tag("GAS")
                                    .d("Google login status code: $errorCode")

                                // This maps the code to a Status: success codes check the token,
                                // cancellations become UserCancelled, and SIGN_IN_FAILED becomes
                                // Denied. Every other code becomes a Failure with a mapped reason.
                                val status = when (errorCode) {
                                    // The flow has succeeded, either we have the code, or we have null,
                                    // and that is not good.
                                    CommonStatusCodes.SUCCESS,
                                    -1 -> {
                                        // The code -1 is handled exactly like SUCCESS, so either
                                        // code with a null token gives Failure.
                                        authCode?.let { AuthenticationService.Status.Success(it) }
                                            ?: AuthenticationService.Status.Failure(
                                                AuthenticationService.FailureReason.OauthProviderEmptyToken
                                            )
                                    }

                                    CommonStatusCodes.CANCELED,
                                    GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> AuthenticationService.Status.UserCancelled

                                    GoogleSignInStatusCodes.SIGN_IN_FAILED ->
                                        AuthenticationService.Status.Denied(
                                            AuthenticationService.DeniedReason.UNKNOWN
                                        )

                                    else -> {
                                        // Codes without a mapping fall to OauthProviderUnknown
                                        // after being logged with a readable name.
                                        val res = when (errorCode) {
                                            CommonStatusCodes.NETWORK_ERROR -> AuthenticationService.FailureReason.OauthProviderNetworkError

                                            CommonStatusCodes.INTERNAL_ERROR -> AuthenticationService.FailureReason.OauthProviderInternalError

                                            CommonStatusCodes.DEVELOPER_ERROR -> AuthenticationService.FailureReason.DeveloperError

                                            CommonStatusCodes.API_NOT_CONNECTED -> AuthenticationService.FailureReason.OauthProviderServiceNotSupported

                                            GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS -> AuthenticationService.FailureReason.OauthProviderAuthAlreadyInProgress

                                            CommonStatusCodes.ERROR -> AuthenticationService.FailureReason.OauthProviderInternalError

                                            CommonStatusCodes.INTERRUPTED -> AuthenticationService.FailureReason.OauthProviderInterrupted

                                            CommonStatusCodes.TIMEOUT -> AuthenticationService.FailureReason.OauthProviderTimeout

                                            else -> {
                                                val statusCodeString = when (errorCode) {
                                                    GoogleSignInStatusCodes.SIGN_IN_FAILED -> "A non-recoverable sign in failure occurred"
                                                    GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> "Sign in action cancelled"
                                                    GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS -> "Sign-in in progress"
                                                    else -> CommonStatusCodes.getStatusCodeString(errorCode)
                                                }
                                                Timber.tag("GAS")
                                                    .d(IllegalArgumentException("GAS error: $statusCodeString($errorCode), is not mapped"))
                                                AuthenticationService.FailureReason.OauthProviderUnknown
                                            }
                                        }

                                        AuthenticationService.Status.Failure(res)
                                    }
                                }

                                // The deferred is completed before the field is cleared, so the
                                // suspended authenticate call resumes with this status, and a
                                // later call creates a new deferred.
                                currentSignIn!!.complete(status)

                                currentSignIn = null
                            }
                        }

                        "SIGN_OUT" -> {
                            // The sign-out branch follows the same rule as sign-in: a result with
                            // no pending sign-out is only logged.
                            if (currentSignOut == null) {
                                Timber.tag("GAS")
                                    .d(IllegalStateException("currentRequest must not be null"))
                            } else {
                                // A missing extra defaults to false, which is treated as a failed
                                // sign-out.
                                val result =
                                    intent.getBooleanExtra("com.dravelin.auth.google_res_sign_out_result", false)

                                if (result) {
                                    currentSignOut!!.complete(Unit)
                                } else {
                                    // This makes the await in logout throw SignOutException to its
                                    // caller.
                                    currentSignOut!!.completeExceptionally(SignOutException())
                                }

                                currentSignOut = null
                            }
                        }

                        else -> error("Unsupported Action: $requestedAction")
                    }
                }
            }, IntentFilter("com.dravelin.auth.google_auth_broadcast"))
    }

    override val userMetaData: UserMetaData
        get() {
            // Every field is null when no account has signed in on this device.
            val account = GoogleSignIn.getLastSignedInAccount(context)

            return UserMetaData(
                userEmail = account?.email,
                displayName = account?.displayName,
                userFirstName = account?.givenName,
                userLastName = account?.familyName,
                userThumbnailUri = account?.photoUrl?.toString()
            )
        }

    override suspend fun authenticate(serverFlowId: String?): AuthenticationService.Status {
        // A sign in that is still running is shared instead of starting another one.
        val pendingSignIn = currentSignIn
        // Overlapping callers share one request: the second caller awaits the first deferred and
        // gets the same Status, and no second activity is started.
        if (pendingSignIn != null && !pendingSignIn.isCompleted) {
            return pendingSignIn.await()
        }

        val signIn = CompletableDeferred<AuthenticationService.Status>()
        // The field is set before the activity starts so that the receiver finds it when the
        // result broadcast arrives.
        currentSignIn = signIn

        context.startActivity(
            GoogleAuthActivity.createIntent(
                context,
                clientId,
                "SIGN_IN"
            )
        )

        // This suspends until the receiver completes the deferred. If no broadcast comes, it waits
        // indefinitely.
        return signIn.await()
    }

    override suspend fun logout() {
        // A sign out that is still running is not started again.
        val pendingSignOut = currentSignOut
        // A second logout returns without waiting, so it never sees a SignOutException raised by
        // the first one.
        if (pendingSignOut != null && !pendingSignOut.isCompleted) {
            return
        }

        val signOut = CompletableDeferred<Unit>()
        // The field is stored before startActivity for the same reason as in authenticate.
        currentSignOut = signOut

        context.startActivity(
            GoogleAuthActivity.createIntent(
                context,
                clientId,
                "SIGN_OUT"
            )
        )

        // This resumes normally on success and rethrows SignOutException when the activity reports
        // failure.
        signOut.await()
    }

    override val provider: AuthenticationService.Provider
        get() = AuthenticationService.Provider.GOOGLE

    companion object
}
