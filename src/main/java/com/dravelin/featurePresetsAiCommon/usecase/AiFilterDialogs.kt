package com.dravelin.featurePresetsAiCommon.usecase

import android.app.Application
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.RateLimitMessage
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel

class AiFilterDialogs @Inject constructor(
    private val analytics: PresetsAiAnalytics,
    private val featureFlags: FeatureFlags,
    private val context: Application
) {

    suspend fun showRateLimitDialog(
        views: Channel<DialogMessage>,
        filterItem: FilterItem,
        toolbarLaunchBus: ToolbarLaunchBus
    ) {
        analytics.logMessagePresented()

        // The flag value is truncated to an Int before it fills the localized format string.
        val description = context.getString(2131888187).format(featureFlags[FeatureFlags.FeatureFlagEntry.GlobalRateLimitPerHour].toInt())

        // Logs the dismissal before launching subscription; the launch source is the filter's
        // group analytics name suffixed with ".rate_limiting".
        val subscription: () -> Unit = {
            analytics.logMessageDismissed("subscription", "dismissed")
            toolbarLaunchBus.send(
                ToolbarLaunchEvent.LaunchOpenSubscription(
                    filterItem.groupAnalyticsName + ".rate_limiting"
                )
            )
        }

        val dismiss: () -> Unit = {
            analytics.logMessageDismissed(button = null, "dismissed")
        }

        // Suspends until the channel accepts the message, so this function returns only after
        // that.
        views.send(
            RateLimitMessage(
                2131888190,
                description,
                subscription,
                2131886841,
                dismiss,
                2131231829
            )
        )
    }

}
