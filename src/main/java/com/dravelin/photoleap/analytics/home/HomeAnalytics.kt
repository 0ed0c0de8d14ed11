/*
 * Sends home screen interaction events through Analytics: button presses and tapped UI items. Both
 * methods fill in fixed screen, flow or context literals, so callers supply only an identifier and
 * a location. The injected remote config analytics is a plain constructor parameter and is not
 * kept as a property.
 */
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
     * Screen name and flow name are fixed literals. Callers supply only the button id and its
     * location.
     */
    fun logButtonPressed(id: CharSequence, location: CharSequence) {
        analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonIdentifier = id,
                buttonLocation = location,
                screenName = "import_screen",
                flowName = "homescreen"
            )
        )
    }

    fun logItemInteracted(
        itemName: String,
        itemLocation: String
    ) {
        // The context is always "homescreen" and the interaction is always "tap", whatever item is
        // passed.
        analytics.sendDeltaEvent(
            GeneralUiItemInteractedEvent(
                context = "homescreen",
                uiItemName = itemName,
                uiItemLocation = itemLocation,
                uiInteractionName = "tap",
            )
        )
    }

    companion object

}
