/*
 * Shows Braze in-app messages only in chosen activities by reacting to activity lifecycle
 * callbacks. On resume, an activity whose exact class is in the set is registered with the shared
 * BrazeInAppMessageManager; on pause, every activity is unregistered. The other lifecycle
 * callbacks do nothing.
 */
package com.dravelin.braze

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.braze.ui.inappmessage.BrazeInAppMessageManager

internal class BrazeInAppMessagingActivityRegistration(
    private val inAppMessageActivities: Set<Class<out Activity>>
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        // javaClass is matched exactly, so a subclass of a listed activity is not registered.
        if (inAppMessageActivities.contains(activity.javaClass)) {
            BrazeInAppMessageManager.getInstance().registerInAppMessageManager(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // There is no membership check here, so pausing any activity, listed or not, unregisters
        // it.
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
