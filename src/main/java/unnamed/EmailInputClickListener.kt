/*
 * Handles clicks on the email entry screen, choosing behaviour by num. With 0 it validates the
 * typed email and checks connectivity, then moves to the next page and asks the view model to send
 * a code; any other value clears the field. All views and the view model are read from the
 * fragment at click time.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.View
import androidx.core.util.PatternsCompat
import com.dravelin.auth.email.EmailLoginActivity
import com.dravelin.auth.email.InsertEmailFragment
import com.dravelin.auth.email.LoginScreenName
import com.dravelin.common.uxdesign.LtxAlertConfirmationOnly

/**
 * Click listener for email input screen on both the continue button and the clear button
 */
class EmailInputClickListener(val fragment: InsertEmailFragment, val num: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (num == 0) {
            val model = fragment.viewModel
            model.loginAnalytics.sendButtonPressed(model.flowId, "continue", LoginScreenName.ENTER_EMAIL)
            val emailView = fragment.emailEditText
            // Trimming keeps surrounding spaces from failing the pattern check, and the trimmed
            // value is what reaches sendCode.
            val email = emailView.text.toString().trim()
            if (TextUtils.isEmpty(email) || !PatternsCompat.a.matcher(email).matches()) {
                fragment.errorView.visibility = View.VISIBLE
            } else {
                val context: Context = fragment.requireContext()
                val activeNetworkInfo = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
                // A null network info counts as offline, as does one neither connected nor
                // connecting; the alert is then shown and no code is sent.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
                    val alert = LtxAlertConfirmationOnly(
                        fragment.getString(2131886459), // connection_alert_title
                        fragment.getString(2131886458), // connection_alert_subtitle
                        fragment.getString(2131886186) // alert_button_gotit
                    )
                    alert.x(fragment.childFragmentManager, "LtxAlert")
                } else {
                    (fragment.requireActivity() as EmailLoginActivity).viewPager.currentItem = 1
                    fragment.viewModel.sendCode(email)
                }
            }
        } else {
            fragment.emailEditText.text.clear()
        }
    }
}
