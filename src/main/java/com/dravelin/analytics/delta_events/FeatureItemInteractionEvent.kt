/*
 * Records a user's interaction with an item inside a feature and turns it into a
 * feature_item_interaction through toLTBaseEvent. Callers build it with the three-argument
 * secondary constructor. That constructor sets featureName, interactionDetails and
 * interactionLocation to fixed strings and every other optional field to null, so instances built
 * that way differ only in flowId, interactionId and itemName.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_item_interaction

/**
 * The primary constructor is private, so the fixed values can't be set from outside. For example,
 * FeatureItemInteractionEvent("f1", null, "x") holds featureName "tti_2", interactionDetails
 * "feature_navigation" and interactionLocation "feature_screen", with assetType,
 * eligibilityWaiver, featureStateOnInteraction, isRestrictedItem and previouslySelectedItem all
 * null.
 */
data class FeatureItemInteractionEvent private constructor(
    val assetType: CharSequence?,
    val eligibilityWaiver: CharSequence?,
    val featureName: CharSequence,
    val featureStateOnInteraction: CharSequence?,
    val flowId: CharSequence,
    val interactionDetails: CharSequence?,
    val interactionId: CharSequence?,
    val interactionLocation: CharSequence?,
    val isRestrictedItem: Boolean?,
    val itemName: CharSequence,
    val previouslySelectedItem: CharSequence?,
) : DeltaEvent {

    // All other fields are fixed for this event.
    constructor(
        flowId: CharSequence,
        interactionId: CharSequence?,
        itemName: CharSequence,
    ) : this(
        assetType = null,
        eligibilityWaiver = null,
        featureName = "tti_2",
        featureStateOnInteraction = null,
        flowId = flowId,
        interactionDetails = "feature_navigation",
        interactionId = interactionId,
        interactionLocation = "feature_screen",
        isRestrictedItem = null,
        itemName = itemName,
        previouslySelectedItem = null,
    )

    /**
     * Builds a new feature_item_interaction on each call and copies all eleven fields across one
     * to one, nulls included, with no reformatting.
     */
    override fun toLTBaseEvent(): LTBaseEvent =
        feature_item_interaction().apply {
            // Inside apply, an unqualified name resolves to the new object's property first, so
            // the this@ label is what reads the event's own value. Without it, each property would
            // be assigned to itself and the data would be lost.
            this.assetType = this@FeatureItemInteractionEvent.assetType
            this.eligibilityWaiver = this@FeatureItemInteractionEvent.eligibilityWaiver
            this.featureName = this@FeatureItemInteractionEvent.featureName
            this.featureStateOnInteraction = this@FeatureItemInteractionEvent.featureStateOnInteraction
            this.flowId = this@FeatureItemInteractionEvent.flowId
            this.interactionDetails = this@FeatureItemInteractionEvent.interactionDetails
            this.interactionId = this@FeatureItemInteractionEvent.interactionId
            this.interactionLocation = this@FeatureItemInteractionEvent.interactionLocation
            this.isRestrictedItem = this@FeatureItemInteractionEvent.isRestrictedItem
            this.itemName = this@FeatureItemInteractionEvent.itemName
            this.previouslySelectedItem = this@FeatureItemInteractionEvent.previouslySelectedItem
        }
}
