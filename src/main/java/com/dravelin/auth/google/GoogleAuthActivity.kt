/*
 * Runs a single Google sign-in or sign-out in a short-lived activity and reports the outcome by
 * local broadcast. onCreate reads the action and client ID that createIntent put in the intent,
 * then builds a client that asks for email, profile and an ID token. Sign-in either reuses an
 * unexpired cached account or launches the Google sign-in screen, whose result reaches sendResult
 * through signInLauncher. Sign-out broadcasts whether the client's sign-out task had no exception.
 * Each path finishes the activity right after its broadcast.
 */
package com.dravelin.auth.google

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import timber.log.Timber

/**
 * The workhorse of [GoogleAuthenticationService]. It is responsible to start and retrieve the
 * result to and from the google API, then passing it back to the service itself.
 */
internal class GoogleAuthActivity : ComponentActivity() {

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started; registering inside a later callback would throw.
     */
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        Timber.tag("GAA").d("sign in result: $result")

        // The sign in might have failed, so either the account or the status code of the
        // failure is passed on.
        GoogleSignIn.getSignedInAccountFromIntent(result.data)
            .addOnSuccessListener { account ->
                sendResult(account = account, errorCode = null)
            }
            .addOnFailureListener { exception ->
                val statusCode = (exception as? ApiException)?.statusCode ?: CommonStatusCodes.ERROR

                // A failure that is not an ApiException has no status code, so it is reported as
                // CommonStatusCodes.ERROR, which the service maps to an internal-error failure.
                sendResult(account = null, errorCode = statusCode)
            }
    }

    private lateinit var googleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra throws here, and the require below rejects any action other than the two
        // that createIntent callers pass.
        val requestedAction = intent.getStringExtra("com.dravelin.auth.google.req_action")!!

        require(requestedAction == "SIGN_IN" || requestedAction == "SIGN_OUT")

        // The client ID is passed to requestIdToken, so the account returned carries an ID token
        // for that client.
        val googleApiClientId = intent.getStringExtra("com.dravelin.auth.client_extra")!!

        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(googleApiClientId)
                .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)

        if (requestedAction == "SIGN_IN") {
            // Reuse the cached account while its token has not expired.
            val signedInAccount = GoogleSignIn.getLastSignedInAccount(this)
            if (signedInAccount != null
                && !signedInAccount.isExpired()
            ) {
                Timber.tag("GAA")
                    .d("using cached account. current account: $signedInAccount")
                sendResult(account = signedInAccount, errorCode = null)
                // sendResult has already broadcast and called finish, so returning here keeps the
                // sign-in screen from also being launched.
                return
            }

            val signInIntent = googleSignInClient.signInIntent

            Timber.tag("GAA").d("sign in intent: $signInIntent")

            signInLauncher.launch(signInIntent)
        } else {
            // The listener is tied to this activity, so the broadcast and finish only happen while
            // the activity is still active.
            googleSignInClient.signOut().addOnCompleteListener(this) {
                val timeout = it.exception

                val intent = Intent().apply {
                    action = "com.dravelin.auth.google_auth_broadcast"
                    putExtra("com.dravelin.auth.google_auth_res_action", "SIGN_OUT")
                    // True only when the sign-out task completed without an exception; the service
                    // turns false into a SignOutException.
                    putExtra("com.dravelin.auth.google_res_sign_out_result", timeout == null)
                }

                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)

                finish()
            }
        }
    }

    private fun sendResult(account: GoogleSignInAccount?, errorCode: Int?) {

        Timber.tag("GAA").d("account: $account, errorCode: $errorCode")

        // At least one of the two must be given, because the receiver treats a broadcast with
        // neither a token nor an error code as a success with an empty token.
        require(account != null || errorCode != null) { "Either account info or error info must be provided" }

        val intent = Intent().apply {
            action = "com.dravelin.auth.google_auth_broadcast"
            putExtra("com.dravelin.auth.google_auth_res_action", "SIGN_IN")

            account?.let {
                // Only the ID token is sent; if it is null, the extra holds null and the service
                // reports OauthProviderEmptyToken.
                putExtra("com.dravelin.auth.google_auth_res_code", it.idToken)
            }

            errorCode?.let {
                Timber.tag("GAA").d("Sign in result error code: $errorCode")
                putExtra("com.dravelin.auth.google_res_error_code", it)
            }
        }

        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)

        finish()
    }

    companion object {

        fun createIntent(context: Context, googleApiClientId: String, action: String) =
            Intent(context, GoogleAuthActivity::class.java).apply {
                // NEW_TASK lets the activity be started from a context that is not an activity,
                // such as the one the service holds.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("com.dravelin.auth.google.req_action", action)
                putExtra("com.dravelin.auth.client_extra", googleApiClientId)
            }
    }
}
