/*
 * Sends A/B test state events through Analytics, with "remote" as the assignment source for both
 * methods. logAbTestAssignment reports a variant assignment, and activateEvent reports that a
 * flag's fetched value became active. DisplayLocation maps screens to string values and is not
 * referenced in this class.
 */
package com.dravelin.photoleap.analytics.firebase

import com.dravelin.analytics.delta_events.AbTestAssignmentStateChangedEvent
import com.dravelin.libExperiment.RemoteConfigExperiment
import com.dravelin.photoleap.analytics.Analytics
import javax.inject.Inject

class FirebaseRemoteConfigAnalytics @Inject constructor(private val analytics: Analytics) {

    /**
     * Only non-default variants are reported.
     */
    fun logAbTestAssignment(
        experiment: RemoteConfigExperiment,
        variantName: String
    ) {
        // Plain string equality: with defaultValue "control" and variantName "control", nothing is
        // sent.
        if (experiment.defaultValue == variantName) {
            return // we do not track the default variant
        }

        analytics.sendDeltaEvent(
            AbTestAssignmentStateChangedEvent(
                assignmentSource = "remote",
                variableKey = experiment.remoteKey,
                experiment = experiment.analyticsName,
                variant = variantName
            )
        )
    }

    /**
     * A flag's fetched value became active.
     */
    fun activateEvent(flagName: String) {
        // Sets only the key and the "activated" state, leaving the other event fields to the
        // event's defaults.
        analytics.sendDeltaEvent(
            AbTestAssignmentStateChangedEvent(assignmentSource = "remote", variableKey = flagName, experimentState = "activated")
        )
    }

    enum class DisplayLocation(val value: String) {
        SubscriptionScreen("sub_screen"),
        ExportScreen("export_screen"),
        HomeScreen("home_screen"),
    }
}
