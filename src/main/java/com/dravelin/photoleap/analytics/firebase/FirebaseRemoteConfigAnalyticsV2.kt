/*
 * Sends A/B test delta events as AppAbTestAssignmentChangedStateEvent and inherits BaseAnalytics,
 * although neither method here creates a flow. logAbTestAssignment reports a non-default variant.
 * exposureEvent reports the value a flag holds, with the state "exposed". Both methods set
 * "remote" as the assignment source.
 */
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

    fun logAbTestAssignment(
        experiment: RemoteConfigExperiment,
        variantName: String
    ) {
        // With defaultValue "control" and variantName "control", the method returns before sending
        // anything.
        if (experiment.defaultValue == variantName) {
            return // we do not track the default variant
        }

        // The variant name fills both variantName and experimentState, so for variant "b" both
        // fields read "b".
        analytics.sendDeltaEvent(
            AppAbTestAssignmentChangedStateEvent(
                assignmentSource = "remote",
                variableKey = experiment.remoteKey,
                experimentName = experiment.analyticsName,
                variantName = variantName,
                experimentState = variantName
            )
        )
    }

    /**
     * The value a flag holds once fetched values are active.
     */
    fun exposureEvent(flagName: String, variant: Any) {
        // Any value is sent as its toString form, so a Boolean true becomes "true" and an Int 3
        // becomes "3".
        analytics.sendDeltaEvent(
            AppAbTestAssignmentChangedStateEvent(
                assignmentSource = "remote",
                variableKey = flagName,
                variableValue = variant.toString(),
                experimentState = "exposed"
            )
        )
    }

    /**
     * Declares a single constant, SubscriptionScreen, with the value "sub_screen".
     */
    enum class DisplayLocation(val value: String) {
        SubscriptionScreen("sub_screen")
    }
}
