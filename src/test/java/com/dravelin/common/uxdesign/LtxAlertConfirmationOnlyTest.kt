/*
 * Shows an LtxAlertConfirmationOnly in a Robolectric activity, recreates the activity and checks
 * that the restored dialog fragment still shows its title.
 */
package com.dravelin.common.uxdesign

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The confirmation alert the e-mail sign-in shows on a network or unknown error. */
@RunWith(RobolectricTestRunner::class)
class LtxAlertConfirmationOnlyTest {
    @Test
    fun shownAlertKeepsItsTextsWhenTheActivityIsRecreated() {
        // setup() moves the activity to resumed, so the fragment manager accepts the show.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        LtxAlertConfirmationOnly("No connection", "Check your network", "Got it")
            .show(activity.get().supportFragmentManager, "LtxAlert")
        // Idling the main looper commits the show's fragment transaction before the recreate.
        shadowOf(Looper.getMainLooper()).idle()

        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is found again by its tag in the new activity's manager, rebuilt from saved
        // state.
        val alert = activity.get().supportFragmentManager.findFragmentByTag("LtxAlert") as DialogFragment
        assertEquals("No connection", alert.requireDialog().findViewById<TextView>(R.id.ltx_alert_title).text.toString())
    }
}
