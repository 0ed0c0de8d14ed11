/*
 * Callback that forwards each request code and result Intent to loginManager.i with a null third
 * argument and always reports the result as handled by returning true.
 */
package unnamed

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager

class LoginCallback(private val loginManager: LoginManager) : CallbackManagerImpl.Callback {

    override fun a(i: Int, intent: Intent?): Boolean {
        val self = loginManager
        val instance = LoginManager.j
        self.i(i, intent, null)
        return true
    }
}
