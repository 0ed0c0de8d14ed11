package com.dravelin.export.model

import android.net.Uri

/**
 * Encapsulation of one-off events that should be executed once on the UI.
 */
sealed interface UIAction {

    /**
     * opens the URI in an app that can handle it.
     */
    data class GoToBrowser(val uri: Uri) : UIAction

    /**
     * Pops back to the previous screen.
     */
    object PopBack : UIAction

    /**
     * Redirects to the system app settings.
     */
    object OpenAppSettings : UIAction

    /**
     * Notifies that the media was saved.
     */
    object MediaSaved : UIAction

    /**
     * Navigates to the Enhance screen.
     */
    data class GoToEnhance(val interchangeId: String) : UIAction

    /**
     * share the image to instagram
     */
    data class ShareInsta(val uri: Uri, val packageName: String) : UIAction
    /**
     * ShareMore carries no packageName, so no single target app is named.
     */
    data class ShareMore(val uri: Uri) : UIAction
    /**
     * Like ShareInsta, and unlike ShareMore, this carries the target packageName.
     */
    data class ShareTwitter(val uri: Uri, val packageName: String) : UIAction
    /**
     * Takes a uri, whereas GoToEnhance takes an interchangeId.
     */
    data class GoToEditor(val uri: Uri) : UIAction

    /**
     * move to the premium screen of the app
     */
    data class OpenSubscriptionScreen(val reason: PremiumRequestReason) : UIAction

    /**
     * showing the rate-us dialog
     */
    object ShowRateUs : UIAction
}
