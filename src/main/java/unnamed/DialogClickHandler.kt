/*
 * Dialog button listener whose action depends on the type code given at construction. Type 0 works
 * on a DeviceAuthDialog target, and any other value finishes the activity of a
 * ZenDeskContactUsFragment.
 */
package unnamed

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.facebook.login.DeviceAuthDialog
import com.dravelin.zendesk.ZenDeskContactUsFragment

class DialogClickHandler(private val target: Fragment, private val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                // If a type-0 handler is given a fragment of another class, this cast throws
                // ClassCastException.
                val dialogFragment = target as DeviceAuthDialog
                val companion = DeviceAuthDialog.C
                val contentView = dialogFragment.C(false);
                val currentDialog = dialogFragment.m;
                // The view from C(false) is set only when m is non-null, and J runs only with a
                // non-null B.
                currentDialog?.setContentView(contentView)
                val request = dialogFragment.B;
                if (request != null) {
                    dialogFragment.J(request)
                }
            }

            else -> {
                val fragment = target as ZenDeskContactUsFragment
                // activity is null once the fragment is detached, and then the safe call does
                // nothing.
                fragment.activity?.finish()
            }
        }
    }
}
