package com.dravelin.pixaloop

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * What the animation library hands back to the app that embeds it: back from the main screen,
 * support, the subscription screen and the way home.
 */
interface ClientNavigator {
    fun initializeSupport(activity: Activity)

    /**
     * Returns true when the back press was consumed.
     */
    fun onMainScreenBack(activity: Activity, fragment: Fragment?): Boolean

    fun openSubscription(activity: Activity)

    fun onExportScreenClosed(activity: Activity)

    /**
     * The library runs in its own activity on top of the client's, so going home closes it.
     */
    fun openHome(activity: Activity) {
        activity.finish()
    }
}
