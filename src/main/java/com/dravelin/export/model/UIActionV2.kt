/*
 * Closed set of UI actions: singleton objects carry no payload, data classes carry the Uri,
 * reason, id or package name needed, so a when over it can be exhaustive.
 */
package com.dravelin.export.model

import android.net.Uri

sealed interface UIActionV2 {

    object PopBack : UIActionV2

    object ShowRateUs : UIActionV2

    data class OpenSubscriptionScreen(val reason: PremiumRequestReason) : UIActionV2

    data class ShareMore(val uri: Uri) : UIActionV2

    /**
     * Both fields default to null, so ShareTwitter() is valid with neither set.
     */
    data class ShareTwitter(
        val uri: Uri? = null,
        val packageName: String? = null
    ): UIActionV2

    data class ShareInsta(
        val uri: Uri? = null,
        val packageName: String? = null
    ) : UIActionV2

    data class GoToEditor(val uri: Uri) : UIActionV2

    data class GoToAnimate(val uri: Uri): UIActionV2

    data class GoToBrowser(val uri: Uri): UIActionV2

    data class GoToEnhance(val interchangeId: String): UIActionV2

    object MediaSaved : UIActionV2

    object OpenAppSettings: UIActionV2
}
