package com.dravelin.photoleap.analytics.firebase

import com.dravelin.analytics.delta_events.AppAbTestAssignmentChangedStateEvent
import com.dravelin.libExperiment.RemoteConfigExperiment
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import javax.inject.Inject

class FirebaseRemoteConfigAnalyticsV2 @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    /**
     * Same rule as the first version. The variant name is sent both as the variant and as the
     * state.
     */
    fun logAbTestAssignment(
        experiment: RemoteConfigExperiment,
        variantName: String
    ) {
        // The default variant is skipped, so only non-default assignments produce an event.
        if (experiment.defaultValue == variantName) {
            return // we do not track the default variant
        }

        analytics.sendDeltaEvent(
            AppAbTestAssignmentChangedStateEvent(
                provider = "remote",
                remoteKey = experiment.remoteKey,
                displayLocation = "displayed_sub_screen",
                abTestSegment = experiment.analyticsName,
                abTestVariant = variantName,
                state = variantName
            )
        )
    }

    enum class DisplayLocation(val value: String) {
        SubscriptionScreen("sub_screen")
    }
}
