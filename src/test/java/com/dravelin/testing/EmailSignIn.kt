package com.dravelin.testing

import android.app.Application
import android.view.View
import android.widget.EditText
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.LoginResult
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.email.EmailLoginActivity
import com.dravelin.auth.email.R
import com.dravelin.photoleap.auth.LoginModule_ProvideUserCredentialObjectsFactory
import com.dravelin.photoleap.auth.LoginModule_ProvidesFortressConfigFactory
import com.dravelin.standins.StandIns
import com.facebook.internal.FacebookInitProvider
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in objects as the app's LoginModule builds them. A device starts the app's content
 * providers before the app; Robolectric doesn't, and the Facebook SDK's provider initializes it.
 */
fun credentialObjects(app: Application) = Robolectric.setupContentProvider(FacebookInitProvider::class.java).let {
    LoginModule_ProvideUserCredentialObjectsFactory.provideUserCredentialObjects(
        app, LoginModule_ProvidesFortressConfigFactory.providesFortressConfig()
    )
}

/** Signs in as [address] with the credentials manager, through the e-mail screens. */
fun signInByEmail(app: Application, manager: UserCredentialsManagerCoroutines, address: String): Pair<LoginResult, EmailLoginActivity> {
    val login = CoroutineScope(Dispatchers.IO).async { manager.login(AuthenticationService.Provider.EMAIL, "flow") }
    val activity = answerEmailSignIn(app, address)
    waitUntil { login.isCompleted }
    return runBlocking { login.await() } to activity
}

/**
 * Answers the e-mail sign-in screens that a started login opened: enters [address], then the code
 * the Fortress stand-in mailed to it.
 */
fun answerEmailSignIn(app: Application, address: String): EmailLoginActivity {
    // The e-mail service opens its sign-in screens.
    waitUntil { shadowOf(app).peekNextStartedActivity() != null }
    val activity = Robolectric.buildActivity(EmailLoginActivity::class.java, shadowOf(app).nextStartedActivity)
        .setup().get()
    activity.findViewById<EditText>(R.id.insert_email_edit_text).setText(address)
    activity.findViewById<View>(R.id.insert_email_button).performClick()

    // The code arrives in the stand-in's mailbox instead of an e-mail.
    var code: String? = null
    waitUntil {
        code = runCatching { JSONObject(URL(StandIns.url("fortress") + "mailbox/$address").readText()).getString("code") }.getOrNull()
        code != null && activity.findViewById<View>(R.id.insert_code_edit_text) != null
    }
    activity.findViewById<EditText>(R.id.insert_code_edit_text).setText(code)
    activity.findViewById<View>(R.id.insert_code_continue_button).performClick()
    return activity
}
