/*
 * Runs one of several click actions chosen by the integer kind fixed at construction, first
 * casting the stored target to the type that action expects. One listener class thus serves in-app
 * message views, dialogs, login and verification screens, import fragments and settings. The
 * creator must pair each kind with a target of the matching type, or the cast throws
 * ClassCastException on click. Any kind outside 0 to 10 treats the target as a function of View.
 */
package unnamed

import android.view.View
import android.widget.Toast

import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.dravelin.analytics.core.delta.sniffer.DeltaEventsFragment
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import com.dravelin.auth.email.EmailLoginActivity
import com.dravelin.auth.email.InsertVerificationCodeFragment
import com.dravelin.common.utils.android.IntentUtils
import com.dravelin.pixaloop.imports.view.GalleryFragment
import com.dravelin.pixaloop.imports.view.ImportRootFragment
import com.dravelin.pixaloop.settings.SettingsActivity

import java.util.Objects

import timber.log.Timber

/** Click listener that runs the action selected by [kind] on [target]. */
class ClickHandler(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                Objects.requireNonNull(BrazeInAppMessageManager.getInstance())
            }
            // Kinds 1 and 2 pass both the target and the clicked view to a static helper on the
            // target's own class.
            1 -> InAppMessageFullView.c(target as InAppMessageFullView, view)
            2 -> InAppMessageModalView.d(target as InAppMessageModalView, view)
            3 -> {
                val dialog = target as WebDialog
                dialog.cancel()
            }
            4 -> {
                val dialog = target as DeviceAuthDialog
                dialog.D()
            }
            5 -> {
                val fragment = target as DeltaEventsFragment
                DeltaAnalyticsManager.cleanStorage()
                // The storage is cleared before the toast is built, and the duration 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(fragment.requireContext(), "Cleaning Delta's internal storage", 0).show()
            }
            6 -> {
                val activity = target as EmailLoginActivity
                val currentItem = activity.getViewPager().getCurrentItem()
                // On page 0 the click closes the screen, on page 1 it steps back to page 0, and
                // any other page index does nothing.
                if (currentItem != 0) {
                    if (currentItem == 1) {
                        activity.getViewPager().setCurrentItem(0)
                    }
                } else {
                    // Fails if the view model was never initialized.
                    activity.emailLoginViewModel
                    val forest = Timber.Forest
                    forest.r("ELVM")
                    forest.a("user canceled")
                    activity.finish()
                }
            }
            7 -> InsertVerificationCodeFragment.submitCode(target as InsertVerificationCodeFragment)
            8 -> {
                val fragment = target as GalleryFragment
                val intent = IntentUtils.buildIntent(fragment.requireContext())
                fragment.startActivity(intent)
            }
            9 -> {
                val fragment = target as ImportRootFragment
                // The !! throws if the fragment is no longer attached to an activity when the
                // click arrives.
                fragment.activity!!.onBackPressed()
            }
            10 -> {
                val activity = target as SettingsActivity
                activity.onBackPressed()
            }
            else -> {
                // Fallback for every other kind: the target must be a function taking a View, and
                // whatever it returns is discarded.
                @Suppress("UNCHECKED_CAST")
                val listener = target as (View) -> Any?
                listener(view)
            }
        }
    }
}
