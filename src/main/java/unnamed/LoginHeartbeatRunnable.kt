/*
 * Passes the fb_mobile_login_heartbeat event name and the bundle to logger.b.d. It returns early
 * when CrashShieldHandler.b is true for LoginLogger, and hands any Throwable to
 * CrashShieldHandler.a instead of letting it propagate.
 */
package unnamed

import android.os.Bundle
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginLogger

class LoginHeartbeatRunnable(val logger: LoginLogger, val bundle: Bundle) : Runnable {
    override fun run() {
        if (CrashShieldHandler.b(LoginLogger::class.java)) return
        try {
            logger.b.d("fb_mobile_login_heartbeat", bundle)
        } catch (th: Throwable) {
            CrashShieldHandler.a(th, LoginLogger::class.java)
        }
    }
}
