package com.dravelin.photoleap.analytics.home

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeAnalytics @Inject constructor(
    val analytics: Analytics,
    remoteConfigAnalytics: FirebaseRemoteConfigAnalytics,
    val uuidProvider: UUIDProvider
) {

    var screenName: String = ""

    /**
     * Screen name and feature name are fixed literals. Callers supply only the button id and its
     * location.
     */
    fun logButtonPressed(id: CharSequence, location: CharSequence) {
        analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonId = id,
                buttonLocation = location,
                screenName = "import_screen",
                featureName = "homescreen"
            )
        )
    }

    /**
     * Every interaction is reported as a "tap" on "homescreen", whatever the caller's screen.
     */
    fun logItemInteracted(
        itemName: String,
        itemLocation: String
    ) {
        analytics.sendDeltaEvent(
            GeneralUiItemInteractedEvent(
                screenName = "homescreen",
                itemName = itemName,
                itemLocation = itemLocation,
                actionType = "tap",
            )
        )
    }

    companion object

}
