package com.dravelin.pixaloop.ui.screen_orientation

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * The library's screens stay in portrait on phones and follow the user's rotation on tablets
 * (smallest width of 600dp and more).
 */
object ScreenOrientationUtils {
    @JvmStatic
    fun updateOrientation(activity: Activity) {
        val isTablet = activity.resources.configuration.smallestScreenWidthDp >= 600
        activity.requestedOrientation =
            if (isTablet) ActivityInfo.SCREEN_ORIENTATION_USER
            else ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }
}
