/*
 * Click listener for a FacebookButtonBase. It first passes the button's c to an
 * InternalAppEventsLogger, then forwards the click to the button's e, or to d when e is null.
 */
package unnamed

import android.view.View
import com.facebook.FacebookButtonBase
import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class FacebookButtonClickListener(private val button: FacebookButtonBase) : View.OnClickListener {

    override fun onClick(view: View?) {
        val button = this.button
        // When CrashShieldHandler.b returns true for the class, the click is dropped. The same
        // call on the instance skips only the logging step.
        if (CrashShieldHandler.b(FacebookButtonBase::class.java)) {
            return
        }

        try {
            val context = button.context
            if (!CrashShieldHandler.b(button)) {
                try {
                    InternalAppEventsLogger(context, null).c(button.c)
                } catch (th: Throwable) {
                    // A logging failure goes to CrashShieldHandler.a with the button and does not
                    // stop the click from being forwarded.
                    CrashShieldHandler.a(th, button)
                }
            }
            val client = button.e
            if (client != null) {
                client.onClick(view)
            } else {
                val listener = button.d
                if (listener != null) {
                    listener.onClick(view)
                }
            }
        } catch (th: Throwable) {
            // Any other throwable is handed to CrashShieldHandler.a with the class, so nothing
            // escapes onClick.
            CrashShieldHandler.a(th, FacebookButtonBase::class.java)
        }

    }
}
