/*
 * Holds six nullable text fields of an approval-bar item interaction and, through toLTBaseEvent,
 * copies them onto a new feature_approval_bar_item_interaction base event.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_approval_bar_item_interaction

/**
 * Only the empty no-argument constructor is public, so flowId, buttonName and the rest always
 * reach toLTBaseEvent as null.
 */
data class FeatureApprovalBarItemInteractionEvent private constructor(
    val assetType: CharSequence?,
    val buttonName: CharSequence?,
    val destination: CharSequence?,
    val featureName: CharSequence?,
    val featureState: CharSequence?,
    val flowId: CharSequence?
) : DeltaEvent {
    // Every field is empty.
    constructor() : this(null, null, null, null, null, null)

    override fun toLTBaseEvent(): LTBaseEvent {
        return feature_approval_bar_item_interaction().apply {
            // Target and source share names, so a bare assetType inside apply resolves to the
            // target; the this@ label reads this event's value, and dropping it on any of these
            // six lines makes a self-assignment.
            this.assetType = this@FeatureApprovalBarItemInteractionEvent.assetType
            this.buttonName = this@FeatureApprovalBarItemInteractionEvent.buttonName
            this.destination = this@FeatureApprovalBarItemInteractionEvent.destination
            this.featureName = this@FeatureApprovalBarItemInteractionEvent.featureName
            this.featureState = this@FeatureApprovalBarItemInteractionEvent.featureState
            this.flowId = this@FeatureApprovalBarItemInteractionEvent.flowId
        }
    }
}
