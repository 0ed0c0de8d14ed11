/*
 * Click listener that dismisses the given AlertDialog; both mode values lead to the same
 * dismissal.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogDismissClickListener2(
    val dialog: AlertDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // LtxAlertActionSingle
            0 -> dialog.dismiss()
            // LtxAlertConfirmationOnly
            else -> dialog.dismiss()
        }
    }
}
