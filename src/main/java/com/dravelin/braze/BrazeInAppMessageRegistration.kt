package com.dravelin.braze

import android.app.Activity

sealed class BrazeInAppMessageRegistration {

    /**
     * Pass this to allow the registration of any activity except the excluded ones
     */
    data class Blacklist(val excludedActivities: Set<Class<out Activity>> = emptySet()) :
        BrazeInAppMessageRegistration()

    /**
     * Pass this to register only the given activities
     *
     * @param includedActivities activities we should register for in-app messages presentation
     */
    data class Whitelist(val includedActivities: Set<Class<out Activity>>) :
        BrazeInAppMessageRegistration()
}
