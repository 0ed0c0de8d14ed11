/*
 * Sends a button press event for the settings flow, with the button location fixed to "middle".
 */
package com.dravelin.photoleap.analytics.home

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.photoleap.analytics.Analytics
import javax.inject.Inject

class SettingsAnalytics @Inject constructor(private val analytics: Analytics) {

    fun logSettingsButton(
        buttonIdentifier: String
    ) {
        // For "privacy", the event carries buttonIdentifier "settings.privacy" and screenName
        // "privacy".
        analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonIdentifier = "settings.$buttonIdentifier",
                buttonLocation = "middle",
                screenName = buttonIdentifier,
                flowName = "settings"
            )
        )
    }

    companion object

}
