/*
 * Registers a LoginManager with CallbackManagerImpl by passing each result code and intent on to
 * the manager together with the stored login callback.
 */
package unnamed

import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class LoginResultCallback(
    val loginManager: LoginManager,
    val callback: FacebookCallback<LoginResult>
) : CallbackManagerImpl.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
        loginManager.i(resultCode, data, callback)
        // Always reports the result as handled, whatever the login manager did with it.
        return true
    }
}
