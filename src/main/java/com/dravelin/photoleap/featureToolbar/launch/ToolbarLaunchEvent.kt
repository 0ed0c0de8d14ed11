/*
 * A closed set of launch requests: objects carry no data and data classes hold their arguments, so
 * a `when` over the sealed interface can be checked for every case.
 */
package com.dravelin.photoleap.featureToolbar.launch

import android.net.Uri

sealed interface ToolbarLaunchEvent {
    /**
     * Both teaser fields default to null, so only analyticsReason is required.
     */
    data class LaunchOpenSubscription(
        val analyticsReason: String,
        val teaserAnalyticsReason: String? = null,
        val teaserInterchangeId: String? = null,
    ) : ToolbarLaunchEvent

    object LaunchColorize : ToolbarLaunchEvent

    object LaunchSuperRes : ToolbarLaunchEvent

    data class LaunchImagePickerRestartEditor(val deeplinkAfterRestart: Uri?) :
        ToolbarLaunchEvent

    object LaunchImagePickerForNewLayer : ToolbarLaunchEvent

    object LaunchFaceSwitchIntroOnly : ToolbarLaunchEvent

    object LaunchAiFilterIntroOnly : ToolbarLaunchEvent
}
