/*
 * Builds the dialog messages shown when an AI preset request cannot go ahead, and sends them into
 * a channel the caller owns. Two fixed error dialogs are held as fields for callers to send
 * themselves. The two suspend methods build a dialog and send it. The rate-limit path also reads a
 * feature flag for its text, and attaches callbacks that log analytics and post a subscription
 * launch event on the caller's bus. Beyond its injected dependencies the class keeps no state.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import android.app.Application
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.RateLimitMessage
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel

class AiFilterDialogs @Inject constructor(
    private val analytics: PresetsAiAnalytics,
    private val featureFlags: FeatureFlags,
    private val context: Application
) {

    // The messages sent when a fetch fails: no connection, or any other error.
    val noConnectionMessage: DialogMessage = RegularDialog(
        titleRes = R.string.no_connection_error_title,
        messageRes = R.string.no_connection_error_subtitle,
        onPositiveClick = {},
        positiveButtonTextRes = R.string.general_ok,
    )
    /**
     * Built once per instance, so every send of this field passes the same object, with a handler
     * that does nothing.
     */
    val generalErrorMessage: DialogMessage = RegularDialog(
        titleRes = R.string.generic_generation_error_title,
        messageRes = R.string.generic_generation_error_subtitle,
        onPositiveClick = {},
        positiveButtonTextRes = R.string.generic_generation_error_button_text,
    )

    // A photo that fails a preset's requirement is not sent: the one requirement is a face.
    suspend fun showValidationFailure(views: Channel<DialogMessage>, failure: AiFeature.ValidationRequired) {
        // Channel.send suspends while the channel cannot take the message, so the caller waits
        // until it is accepted.
        views.send(
            RegularDialog(
                titleRes = R.string.picker_face_error_title,
                messageRes = R.string.picker_face_error_single_message,
                onPositiveClick = {},
                positiveButtonTextRes = R.string.general_ok,
            )
        )
    }

    suspend fun showRateLimitDialog(
        views: Channel<DialogMessage>,
        filterItem: FilterItem,
        toolbarLaunchBus: ToolbarLaunchBus
    ) {
        // Presentation is logged before sending, so it is recorded even if the send then suspends
        // or is cancelled.
        analytics.logMessagePresented()

        // The flag value goes through toInt and fills the string resource's format placeholder, so
        // a limit of 5 puts 5 into the text.
        val description = context.getString(R.string.rate_limit_hourly_message).format(featureFlags[FeatureFlags.FeatureFlagEntry.GlobalRateLimitPerHour].toInt())

        // Logs a dismissal tagged subscription, then asks the bus to open subscription with source
        // groupAnalyticsName plus ".rate_limiting", such as "portraits.rate_limiting".
        val subscription: () -> Unit = {
            analytics.logMessageDismissed("subscription", "dismissed")
            toolbarLaunchBus.send(
                ToolbarLaunchEvent.LaunchOpenSubscription(
                    filterItem.groupAnalyticsName + ".rate_limiting"
                )
            )
        }

        // A null source marks a plain dismissal, apart from the subscription path.
        val dismiss: () -> Unit = {
            analytics.logMessageDismissed(null, "dismissed")
        }

        // The arguments are positional, so their order must follow RateLimitMessage's constructor.
        views.send(
            RateLimitMessage(
                R.string.error_heavy_traffic_title,
                description,
                subscription,
                R.string.rate_limit_go_pro,
                dismiss,
                R.drawable.rate_limit_icon
            )
        )
    }

}
