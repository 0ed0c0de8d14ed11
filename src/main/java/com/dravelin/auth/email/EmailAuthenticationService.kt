/*
 * Runs an email sign-in by starting EmailLoginActivity and waiting for its reply over a local
 * broadcast. authenticate stores a CompletableDeferred in pendingRequest and suspends on it. The
 * receiver registered in init completes that deferred with a success or cancellation status, then
 * clears the field. A successful reply also saves the email to shared preferences, and
 * userMetaData reads it back from there.
 */
package com.dravelin.auth.email

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.RefreshTokenData
import com.dravelin.auth.UserMetaData
import com.dravelin.auth.fortress.FortressAuthenticationServiceConfiguration

import kotlinx.coroutines.CompletableDeferred

import timber.log.Timber

class EmailAuthenticationService(val context: Context, val config: FortressAuthenticationServiceConfiguration) : AuthenticationService {
    /**
     * The preferences file is opened on the first read of sharedPreferences, not at construction.
     */
    private val sharedPreferencesLazy: Lazy<SharedPreferences> = lazy { context.getSharedPreferences("EmailMetaStore",
        Context.MODE_PRIVATE) }
    /**
     * Set by authenticate and completed then nulled by the receiver's SIGN_IN branch; null means
     * no login is waiting for a reply.
     */
    var pendingRequest: CompletableDeferred<AuthenticationService.Status>? = null

    val sharedPreferences : SharedPreferences
        get() = sharedPreferencesLazy.value

    init {
        val appContext = context.applicationContext
        // Registered on the application context once per instance, so every broadcast with this
        // filter action reaches onReceive.
        LocalBroadcastManager.getInstance(appContext).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                // The result action extra is required, so a broadcast without it throws
                // NullPointerException here.
                val action = intent.getStringExtra("com.dravelin.auth.email.auth_res_action")!!
                if (action == "com.dravelin.auth.email.SIGN_IN") {
                    // A SIGN_IN that arrives with no login waiting is logged and dropped, for
                    // example a second reply after the first has already completed the request.
                    if (pendingRequest == null) {
                        Timber.tag("EAS").d(IllegalStateException("Current request must not be null"))
                        return
                    }

                    val fortressTokenData = intent.getParcelableExtra<FortressTokenData>("com.dravelin.auth.email.fortress_token_data")
                    // Token data being present means success; its absence is read as the user
                    // cancelling.
                    val result = if (fortressTokenData != null) {
                        sharedPreferences.edit {
                            putString("UserEmailMetadata", fortressTokenData.email)
                        }
                        val refreshTokenData = RefreshTokenData(fortressTokenData.refreshToken, fortressTokenData.refreshTokenExpirationS)
                        AuthenticationService.Status.FortressLoginSuccess(fortressTokenData.token, refreshTokenData, fortressTokenData.isNew)
                    } else {
                        AuthenticationService.Status.UserCancelled
                    }

                    Timber.tag("EAS").i("completing sign in with status " + result)
                    pendingRequest!!.complete(result)
                    // Cleared so that a later duplicate SIGN_IN hits the null check above instead
                    // of completing this deferred again.
                    pendingRequest = null
                } else if (action != "com.dravelin.auth.email.SIGN_OUT") {
                    throw IllegalStateException("Unsupported Action: " + action)
                } else {
                    // SIGN_OUT only logs; it touches neither pendingRequest nor the stored email.
                    Timber.tag("EAS").d(IllegalStateException("currentRequest must not be null"))
                }
            }
        }, IntentFilter("com.dravelin.auth.email.broadcast"))
    }

    override val provider: AuthenticationService.Provider
        get() = AuthenticationService.Provider.EMAIL

    override val userMetaData: UserMetaData?
        get() {
            val preference = sharedPreferences.getString("UserEmailMetadata", null)
            return if (preference == null || preference!!.length == 0) null else UserMetaData(preference, null, null, null, null)
        }

    override suspend fun authenticate(flowId: String?): AuthenticationService.Status {
        var pending = pendingRequest

        // A pending request that is not completed yet is awaited and shared rather than replaced.
        if (pending != null && !pending!!.isCompleted) {
            return pending!!.await()
        } else {
            // Starts a new request when none exists or the last one has completed; it is stored
            // before the activity starts so the reply can find it.
            val deferred = CompletableDeferred<AuthenticationService.Status>()
            pendingRequest = deferred
            val intent = Intent(this.context, EmailLoginActivity::class.java)
            // A null flowId is sent as "missing_flow_id".
            intent.putExtras(bundleOf("com.dravelin.auth.email_login_params" to EmailLoginParams(this.config, flowId ?: "missing_flow_id")))
            // NEW_TASK lets startActivity run from a non-activity context, and SINGLE_TOP reuses
            // the login screen if it is already on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            this.context.startActivity(intent)
            // Suspends until the receiver completes this deferred; without a SIGN_IN reply it does
            // not return.
            return deferred.await()
        }
    }

    override suspend fun logout() {
    }
}
