/*
 * Receives the completion of a Facebook web dialog and, depending on mode, passes values and error
 * to the hosting fragment or returns the values to the fragment's activity as its result.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog

class DialogCompleteListener(
    val fragment: FacebookDialogFragment,
    val mode: Int
) : WebDialog.OnCompleteListener {
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        when (mode) {
            0 -> fragment.z(values, error)
            else -> {
                // Fallback dialog: hand the values back to the hosting activity and close it
                val activity = fragment.activity
                // If the fragment is no longer attached, the completion is dropped.
                if (activity != null) {
                    val intent = Intent()
                    // A null values Bundle is replaced with an empty one; the error is not passed
                    // on in this branch.
                    intent.putExtras(values ?: Bundle())
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }
        }
    }
}
